/*
 * Describes Kingbase to the resource layer: the JDBC driver and URL prefix, how database type
 * names and Java classes map to value types, and the spatial predicates available in SQL. It also
 * decides how serial, sequence and current-timestamp defaults are recognised and how sequences are
 * named and created. One shared data input object and one shared data output object handle
 * geometry parameters and columns for every use of this dialect.
 */
package com.gartalix.resources.dialect.db.kingbase;

import com.gartalix.commons.util.StringUtility;
import com.gartalix.resources.Constants;
import com.gartalix.resources.datatable.operate.ColumnBean;
import com.gartalix.resources.dialect.ADialect;
import com.gartalix.resources.dialect.ICreateTableFieldRefDialect;
import com.gartalix.resources.dialect.IResourcesDataInput;
import com.gartalix.resources.dialect.IResourcesDataOutput;
import com.gartalix.resources.dialect.function.sql.SQLSpatialRelateFunction;
import com.gartalix.resources.dialect.function.sql.SpatialFilterExpression;
import com.gartalix.resources.dialect.sql.AbstractSQLDialect;
import com.gartalix.resources.dialect.sql.ISQLDialect;
import com.gartalix.spatial.geofeature.GeoBuffer;
import com.gartalix.type.Type;
import com.gartalix.type.TypeBytes;
import com.gartalix.type.TypeKingbaseGeometry;
import com.gartalix.type.Types;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.locationtech.jts.geom.Geometry;

@ADialect( name = "kingbase" , type = Constants.DATA_SOURCE_TYPE.kingbase)
public class KingbaseDialect extends AbstractSQLDialect implements ISQLDialect{
	public static KingbaseDialect INSTANCE = new KingbaseDialect();
	public static final String KEY_WORD_SERIAL = "serial";
	/**
	 * 以此表达式的结果作为默认值
	 */
	public static final String KEY_WORD_NOW_DATE = "current_timestamp";
	/**
	 * 以此表达式的结果作为默认值
	 */
	public static final String KEY_WORD_CURRENT_TIMESTAMP = "current_timestamp";

	/**
	 * Default schema; sequence names for tables in it get no schema prefix.
	 */
	public static final String KET_WORD_DEFAULT_SCHEMA = "public";
	/**
	 * Single converter instances returned by the data input and data output getters below.
	 */
	public static final KingBaseResourcesDataInput resourcesDataInput = new KingBaseResourcesDataInput();
	public static final KingBaseResourcesDataOutput resourcesDataOutput = new KingBaseResourcesDataOutput();
	
	
	public KingbaseDialect(){
		this.name  = Constants.DATA_SOURCE_TYPE.kingbase.name();
	}

	@Override
	public Constants.DATA_SOURCE_TYPE getDataSourceType() {
		return Constants.DATA_SOURCE_TYPE.kingbase;
	}

	@Override//字段类型校验
	protected void registerTypes() {
		// Each value type is registered by database type names and by Java classes; serial maps to
		// integer, while int8 maps to long.
		this.registerType(Types.INTEGER,new String[]{"serial","int","int2","int4","integer"});
		this.registerClassType(Types.INTEGER, new Class[]{Integer.class,Short.class});
		// Geometry columns accept both JTS geometries and GeoBuffer values.
		this.registerType(TypeKingbaseGeometry.INSTANCE, new String[]{"geometry"});
		this.registerClassType(TypeKingbaseGeometry.INSTANCE, new Class[]{Geometry.class,GeoBuffer.class});
		this.registerType(Types.STRING, new String[]{"varchar","bpchar","character varying","text","json","jsonb","path"});
		this.registerClassType(Types.STRING, new Class[]{String.class});
		this.registerType(Types.DOUBLE, new String[]{"float","float4","float8","double"});
		this.registerClassType(Types.DOUBLE, new Class[]{Double.class,Float.class});
		// KingBaseColumn assigns NUMBER and NUMERIC column types itself and does not consult this
		// name mapping.
		this.registerType(Types.BIGDECIMAL, new String[]{"numeric","number"});
		this.registerClassType(Types.BIGDECIMAL, new Class[]{BigDecimal.class,BigInteger.class});
		this.registerType(Types.TIME_STAMP, new String[]{"timestamp","date"});
		this.registerClassType(Types.TIME_STAMP, new Class[]{Date.class});
		this.registerType(Types.BOOLEAN, new String[]{"boolean","bool"});
		this.registerClassType(Types.BOOLEAN, new Class[]{Boolean.class});
		this.registerType(Types.LONG, new String[]{"long","int8"});
		this.registerClassType(Types.LONG, new Class[]{Long.class});
		this.registerType(TypeBytes.INSTANCE, new String[]{"bytea","byte[]"});
		this.registerClassType(TypeBytes.INSTANCE, new Class[]{byte[].class});
	}

	@Override//方言自述
	public String getSelfDesc() {
		return "Kingbase方言";
	}

	@Override//注册方言方法
	protected void registerFunctions() {
		// Every predicate below takes two geometry arguments and returns boolean.
		Type[] typeIn = new Type[] { TypeKingbaseGeometry.INSTANCE,
				TypeKingbaseGeometry.INSTANCE };
		// Each entry registers a generic name against the st_ SQL function it is rendered as.
		this.registerFunction("intersects", new SQLSpatialRelateFunction(
				"st_intersects", Types.BOOLEAN, typeIn));
		this.registerFunction("equals",
				new SQLSpatialRelateFunction("st_equals", Types.BOOLEAN, typeIn));
		this.registerFunction("contains", new SQLSpatialRelateFunction(
				"st_contains", Types.BOOLEAN, typeIn));
		this.registerFunction("crosses", new SQLSpatialRelateFunction(
				"st_crosses", Types.BOOLEAN, typeIn));
		this.registerFunction("disjoint", new SQLSpatialRelateFunction(
				"st_disjoint", Types.BOOLEAN, typeIn));
		this.registerFunction("touches", new SQLSpatialRelateFunction(
				"st_touches", Types.BOOLEAN, typeIn));
		this.registerFunction("within", new SQLSpatialRelateFunction(
				"st_within", Types.BOOLEAN, typeIn));
		this.registerFunction("overlaps", new SQLSpatialRelateFunction(
				"st_overlaps", Types.BOOLEAN, typeIn));
		// mbr_intersects is registered as a filter expression, not as a named st_ function.
		this.registerFunction("mbr_intersects", new SpatialFilterExpression(
				Types.BOOLEAN, typeIn));

	}

	@Override//方言的驱动类
	public String getJDBCDriver() {
		return "com.kingbase8.Driver";
	}

	@Override//方言的连接类
	public String createConnectUrl(String url) {
		return "jdbc:kingbase8://" + url;
	}

	@Override
	public Boolean markForTableNameAndColumnName() {
		return true;
	}
	
	/**
	 * Switching off auto-commit changes the caller's connection, which afterwards must commit or
	 * roll back itself.
	 */
	@Override
	public void setFetchSize(Connection connection,
			PreparedStatement preparedStatement, Integer fetchSize)
			throws SQLException {
		// 如果不加这一句,fetchSize将无效
        connection.setAutoCommit(false);
        // 每次采集的数量
        preparedStatement.setFetchSize(fetchSize);
        // 每次采集的方向,向前滚动
        preparedStatement.setFetchDirection(ResultSet.FETCH_FORWARD);
	}
	
	@Override
	public String getDefaultSchema() {
		return KET_WORD_DEFAULT_SCHEMA;
	}
	
	@Override
	public Boolean isFieldSerial(String columnTypeName) {
		// The comparison ignores case, so SERIAL also matches; a null type name returns false.
		if(KEY_WORD_SERIAL.equalsIgnoreCase(columnTypeName)){
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	protected boolean defaultValueIsSequence(String columnTypeName,
			String defaultValue) {
		// A serial column never reports its default as a sequence, even if that default is a
		// nextval call.
		if(this.isFieldSerial(columnTypeName)){
			return false;
		}else{
			//判断是否为序列插值，
			if(defaultValue == null) return false;
			// Only all-lower-case or all-upper-case forms match, such as
			// nextval('t_id_seq'::regclass); a mixed-case default like
			// Nextval('t_id_seq'::regclass) returns false.
			if( defaultValue.startsWith("nextval(") 
					&& defaultValue.endsWith("::regclass)") ){
				return true;
			}else if( defaultValue.startsWith("nextval(".toUpperCase()) 
					&& defaultValue.endsWith("::regclass)".toUpperCase()) ){
				return true;
			}
			return false;
		}
	}

	@Override
	protected boolean defaultValueIsFuntion(String columnTypeName,
			String defaultValue) {
		//判断是否为函数判断
		if(this.isFieldSerial(columnTypeName)){
			return false;
		}
		return StringUtility.isFunction(defaultValue);
	}

	/**
	 * Both constants hold the same text, so only current_timestamp, in any case, counts as the
	 * current date; a value such as now() does not.
	 */
	@Override
	protected boolean defaultValueIsNowDate(String columnTypeName,
			String defaultValue) {
		//判断是否为数据库当前日期
		if(KEY_WORD_NOW_DATE.equalsIgnoreCase(defaultValue) 
				|| KEY_WORD_CURRENT_TIMESTAMP.equalsIgnoreCase(defaultValue)){
			return true;
		}
		return false;
	}
	
	@Override
	public String createSequenceName(String schema, String tableName,
			String fieldName) {
		StringBuilder seqName = new StringBuilder();
		// The schema is lower-cased and prefixed unless it is null or public, so (GIS, roads, id)
		// gives gis_roads_id_seq and (public, roads, id) gives roads_id_seq; table and field names
		// keep their case.
		if(schema != null && !KET_WORD_DEFAULT_SCHEMA.equalsIgnoreCase(schema)){
			seqName.append(schema.toLowerCase()).append("_");
		}
		seqName.append(tableName).append("_");
		seqName.append(fieldName).append("_seq");
		return seqName.toString();
	}

	@Override
	public String hasSequenceSql(String sequenceName) {
		// The name is not embedded in the SQL, so the caller must bind it to the single
		// placeholder; a match on any pg_class relation with that name counts.
		return "select relname from pg_class where relname = ?";
	}
	
	@Override
	public String getCreateSequenceSQL(String sequenceName) {
		// For roads_id_seq this builds "CREATE SEQUENCE roads_id_seq INCREMENT 1 MINVALUE 0
		// MAXVALUE 9223372036854775807 START 0 CACHE 1", so numbering starts at 0 and tops out at
		// Long.MAX_VALUE; the name goes in unquoted.
		StringBuilder sql = new StringBuilder(
				"CREATE SEQUENCE ").append(sequenceName).append(" ");
		sql.append("INCREMENT 1 ");
		sql.append("MINVALUE 0 ");
		sql.append("MAXVALUE 9223372036854775807 ");
		sql.append("START 0 ");
		sql.append("CACHE 1 ");
		return sql.toString();
	}
	
	@Override
	public ICreateTableFieldRefDialect<List<String>, String> getCreateTableFieldRefDialect() {
		return KingBaseFieldRefDialect.INSTANCE;
	}

	@Override
	public boolean isColumnSerial(ColumnBean columnBean, String columnTypeName) {
		if(KEY_WORD_SERIAL.equalsIgnoreCase(columnTypeName)){//如果为自增的serial类型
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public String processTableNameAndSchema(String tableName) {
		return tableName;
	}
	@Override
	public IResourcesDataInput<PreparedStatement, Integer> getResourcesDataDataInput() {
		return resourcesDataInput;
	}

	@Override
	public IResourcesDataOutput<ResultSet, Integer> getResourcesDataOutput() {
		return resourcesDataOutput;
	} 
}
