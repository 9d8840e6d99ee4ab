/*
 * Contract a database dialect fulfils. It covers connection setup (driver class, URL, fetch size),
 * naming and sequence SQL, and create-table field definitions. It also supplies geometry writers
 * and readers, plus lookups of types, spatial functions and default-value kinds.
 */
package com.gartalix.resources.dialect.sql;

import com.gartalix.resources.Constants;
import com.gartalix.resources.datatable.operate.ColumnBean;
import com.gartalix.resources.dialect.ICreateTableFieldRefDialect;
import com.gartalix.resources.dialect.IResourcesDataInput;
import com.gartalix.resources.dialect.IResourcesDataOutput;
import com.gartalix.resources.dialect.function.sql.SpatialFilterExpression;
import com.gartalix.type.Type;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public interface ISQLDialect {
	Constants.DATA_SOURCE_TYPE getDataSourceType();

	String getSelfDesc();

	String getJDBCDriver();

	String createConnectUrl(String url);

	Boolean markForTableNameAndColumnName();

	/**
	 * Receives both the connection and the statement; callers invoke it before executeQuery, and
	 * the test sets autocommit back on afterwards.
	 */
	void setFetchSize(Connection connection, PreparedStatement preparedStatement, Integer fetchSize)
			throws SQLException;

	String getDefaultSchema();

	Boolean isFieldSerial(String columnTypeName);

	String createSequenceName(String schema, String tableName, String fieldName);

	/**
	 * The returned SQL takes the sequence name as its first parameter, bound by the caller; any
	 * returned row means the sequence exists.
	 */
	String hasSequenceSql(String sequenceName);

	String getCreateSequenceSQL(String sequenceName);

	ICreateTableFieldRefDialect<List<String>, String> getCreateTableFieldRefDialect();

	boolean isColumnSerial(ColumnBean columnBean, String columnTypeName);

	String processTableNameAndSchema(String tableName);

	IResourcesDataInput<PreparedStatement, Integer> getResourcesDataDataInput();

	IResourcesDataOutput<ResultSet, Integer> getResourcesDataOutput();

	Type getTypeByName(String typeName);

	Type getTypeByClass(Class<?> clazz);

	SpatialFilterExpression getFunction(String functionName);

	Constants.DEFAULT_VALUE_TYPE getDefaultValueType(String columnTypeName, String defaultValue);
}
