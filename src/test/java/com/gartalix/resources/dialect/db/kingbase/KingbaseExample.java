/*
 * Runnable walk-through of the Kingbase dialect. It connects, recreates kb_example from column
 * beans and inserts two hex WKB points. It then queries the rows that intersect a 2 by 2 envelope
 * and prints their geometry. Finally it prints each column's mapped type, spatial flag and
 * default-value kind, read from metadata.
 */
package com.gartalix.resources.dialect.db.kingbase;

import com.gartalix.resources.datatable.operate.ColumnBean;
import com.gartalix.resources.datatablebuilder.column.KingBaseColumn;
import com.gartalix.spatial.Constants.SPATIAL_TYPE;
import com.gartalix.spatial.Geom;

import java.sql.*;

public class KingbaseExample {
	public static void main(String[] args) throws Exception {
		KingbaseDialect dialect = KingbaseDialect.INSTANCE;
		Class.forName(dialect.getJDBCDriver());
		Connection connection = DriverManager.getConnection(
				dialect.createConnectUrl("localhost:5432/kingbase"), "kingbase", "kingbase");
		connection.createStatement().execute("drop table if exists kb_example; create table kb_example (" + String.join(", ",
				dialect.getCreateTableFieldRefDialect().getFieldRefs(new ColumnBean("id", "serial", 0),
						new ColumnBean("name", "varchar", 40), new ColumnBean("g", "geometry", 0))) + ")");
		PreparedStatement insert = connection.prepareStatement("insert into kb_example (g) values (?)");
		// POINT(1 2) and POINT(5 5)
		for (String hex : new String[] { "0101000000000000000000F03F0000000000000040", "010100000000000000000014400000000000001440" }) {
			// One prepared statement is reused; parameter 1 is rebound before each executeUpdate.
			dialect.getResourcesDataDataInput().columnGeometry(insert, new Geom(SPATIAL_TYPE.hexwkb, hex), 1);
			insert.executeUpdate();
		}
		PreparedStatement select = connection.prepareStatement("select id, g from kb_example where "
				+ dialect.getFunction("intersects").render("g", "st_makeenvelope(0, 0, 2, 2)"));
		// Applied before executeQuery, in the same order the test uses.
		dialect.setFetchSize(connection, select, 10);
		ResultSet rs = select.executeQuery();
		while (rs.next()) {
			// getOriginGeom prints the hex WKB text, as readGeometry in the test expects.
			System.out.println("id " + rs.getInt(1) + " intersects: " + dialect.getResourcesDataOutput().columnGeometry(rs, 2).getOriginGeom());
		}
		// Columns come back in ordinal order: id, name, then g.
		rs = connection.getMetaData().getColumns(null, "public", "kb_example", null);
		while (rs.next()) {
			String typeName = rs.getString("TYPE_NAME");
			// Unlike the test, decimal digits and the default expression come from metadata, so
			// types and default kinds reflect the real table.
			KingBaseColumn column = new KingBaseColumn(rs.getString("COLUMN_NAME"), rs.getInt("COLUMN_SIZE"), rs.getInt("DECIMAL_DIGITS"),
					typeName, true, rs.getString("COLUMN_DEF"), null, dialect);
			System.out.println(rs.getString("COLUMN_NAME") + " " + typeName + ": " + column.getType() + ", spatial "
					+ column.isSpatial() + ", default " + dialect.getDefaultValueType(typeName, rs.getString("COLUMN_DEF")));
		}
		// Closing the connection releases the statements and result sets created on it.
		connection.close();
	}
}
