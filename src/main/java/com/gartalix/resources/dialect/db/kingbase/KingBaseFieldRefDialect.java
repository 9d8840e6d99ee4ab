/*
 * Builds Kingbase column definitions for CREATE TABLE. Each bean becomes the double-quoted column
 * name, a space, the type name, and a (size) suffix when the size is positive and the dialect does
 * not treat the column as serial. getFieldRefs maps getFieldRef over the beans, keeping their
 * order.
 */
package com.gartalix.resources.dialect.db.kingbase;

import com.gartalix.resources.datatable.operate.ColumnBean;
import com.gartalix.resources.dialect.ICreateTableFieldRefDialect;

import java.util.ArrayList;
import java.util.List;

public class KingBaseFieldRefDialect implements ICreateTableFieldRefDialect<List<String>, String> {
	public static final KingBaseFieldRefDialect INSTANCE = new KingBaseFieldRefDialect();

	@Override
	public List<String> getFieldRefs(ColumnBean... columnBeans) {
		List<String> fieldRefs = new ArrayList<>();
		for (ColumnBean columnBean : columnBeans) {
			fieldRefs.add(this.getFieldRef(columnBean));
		}
		return fieldRefs;
	}

	@Override
	public String getFieldRef(ColumnBean columnBean) {
		String columnTypeName = columnBean.getColumnTypeName();
		// Only the name is quoted, so its case is kept; the type name is emitted exactly as given.
		String fieldRef = "\"" + columnBean.getColumnName() + "\" " + columnTypeName;
		// E.g. (name, varchar, 40) gives "name" varchar(40), (id, serial, 10) gives "id" serial,
		// and a size of 0 adds nothing.
		if (columnBean.getColumnSize() > 0 && !KingbaseDialect.INSTANCE.isColumnSerial(columnBean, columnTypeName)) {
			return fieldRef + "(" + columnBean.getColumnSize() + ")";
		}
		return fieldRef;
	}
}
