/*
 * Turns column beans into column-definition fragments for CREATE TABLE, one bean or many at once,
 * with result types chosen by the implementer.
 */
package com.gartalix.resources.dialect;

import com.gartalix.resources.datatable.operate.ColumnBean;

public interface ICreateTableFieldRefDialect<T, R> {
	T getFieldRefs(ColumnBean... columnBeans);

	R getFieldRef(ColumnBean columnBean);
}
