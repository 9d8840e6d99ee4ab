/*
 * Holder of a column's name, type name and size, exposed only through getters and used as input
 * when building CREATE TABLE column definitions.
 */
package com.gartalix.resources.datatable.operate;

public class ColumnBean {
	protected String columnName;
	protected String columnTypeName;
	/**
	 * A positive size is appended as (n) by KingBaseFieldRefDialect unless the column is serial;
	 * zero adds nothing.
	 */
	protected int columnSize;

	public ColumnBean(String columnName, String columnTypeName, int columnSize) {
		this.columnName = columnName;
		this.columnTypeName = columnTypeName;
		this.columnSize = columnSize;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public String getColumnTypeName() {
		return this.columnTypeName;
	}

	public int getColumnSize() {
		return this.columnSize;
	}
}
