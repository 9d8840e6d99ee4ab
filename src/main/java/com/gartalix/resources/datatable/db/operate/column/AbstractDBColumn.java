/*
 * Base for a database column description. The constructor stores the metadata values, then hands
 * off to the subclass's initAttType to work out the column's Type and spatial flag. getType and
 * isSpatial only report what initAttType set. The dialect is assigned before that call, so
 * initAttType can use it for type lookups.
 */
package com.gartalix.resources.datatable.db.operate.column;

import com.gartalix.resources.datatable.operate.IColumn;
import com.gartalix.resources.dialect.sql.ISQLDialect;
import com.gartalix.type.Type;

public abstract class AbstractDBColumn implements IColumn {
	protected String columnName;
	protected int columnSize;
	protected int digits;
	protected String columnTypeName;
	protected boolean nullable;
	protected String defaultValue;
	protected String remarks;
	protected ISQLDialect dialect;
	protected Type type;
	protected boolean isSpatial;

	public AbstractDBColumn(String columnName, int columnSize, int digits,
			String columnTypeName, boolean nullable,
			String defaultValue, String remarks,
			ISQLDialect dialect) {
		this.columnName = columnName;
		this.columnSize = columnSize;
		this.digits = digits;
		this.columnTypeName = columnTypeName;
		this.nullable = nullable;
		this.defaultValue = defaultValue;
		this.remarks = remarks;
		this.dialect = dialect;
		// Runs inside this constructor, before any subclass field initializers, so an override may
		// read only the fields assigned above; type and isSpatial stay null and false unless it
		// sets them.
		this.initAttType();
	}

	protected abstract void initAttType();

	@Override
	public Type getType() {
		return this.type;
	}

	@Override
	public boolean isSpatial() {
		return this.isSpatial;
	}
}
