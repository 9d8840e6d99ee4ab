/*
 * Integration tests for the Kingbase dialect against a live local database. Class setup connects
 * once and builds kb_test from BEANS. The tests then check lookups, default-value kinds, driver
 * and fetch-size handling, sequence SQL, field definitions, and geometry writing and reading. All
 * tests share one connection, and only writeGeometry inserts rows.
 */
package com.gartalix.resources.dialect.db.kingbase;

import com.gartalix.resources.Constants.DEFAULT_VALUE_TYPE;
import com.gartalix.resources.datatable.operate.ColumnBean;
import com.gartalix.resources.datatablebuilder.column.KingBaseColumn;
import com.gartalix.resources.dialect.IResourcesDataInput;
import com.gartalix.resources.dialect.ResourcesDataInputException;
import com.gartalix.spatial.Constants.SPATIAL_TYPE;
import com.gartalix.spatial.Geom;
import com.gartalix.type.*;
import com.gartalix.type.Types;
import org.junit.BeforeClass;
import org.junit.Test;
import org.locationtech.jts.io.ParseException;

import java.sql.*;
import java.util.*;

import static org.junit.Assert.*;

public class KingbaseDialectTest {
	static final KingbaseDialect DIALECT = KingbaseDialect.INSTANCE;
	static final String URL = DIALECT.createConnectUrl("localhost:5432/kingbase");
	/**
	 * Hex WKB geometry that writeGeometry expects to read back as POINT(1 2).
	 */
	static final String POINT = "0101000000000000000000F03F0000000000000040";
	/**
	 * The serial id has size 10, which the field-ref test shows is dropped for serial columns;
	 * geometry has size 0 and gets no suffix.
	 */
	static final ColumnBean[] BEANS = { new ColumnBean("id", "serial", 10),
			new ColumnBean("name", "varchar", 40), new ColumnBean("g", "geometry", 0) };
	static Connection connection;

	@BeforeClass
	public static void connect() throws Exception {
		Class.forName(DIALECT.getJDBCDriver());
		connection = DriverManager.getConnection(URL, "kingbase", "kingbase");
		// Both statements run in one execute call, so kb_test starts empty on every run.
		execute("drop table if exists kb_test; create table kb_test ("
				+ String.join(", ", DIALECT.getCreateTableFieldRefDialect().getFieldRefs(BEANS)) + ")");
	}

	/**
	 * Returns null when the statement produced no result set, as for DDL.
	 */
	static ResultSet execute(String sql) throws SQLException {
		Statement statement = connection.createStatement();
		statement.execute(sql);
		return statement.getResultSet();
	}

	@Test
	public void typesByNameAndClass() {
		// Type-name lookup ignores case, and an unregistered name returns null instead of failing.
		assertSame(Types.INTEGER, DIALECT.getTypeByName("int4"));
		assertSame(TypeKingbaseGeometry.INSTANCE, DIALECT.getTypeByName("GEOMETRY"));
		assertNull(DIALECT.getTypeByName("money"));
		assertSame(Types.LONG, DIALECT.getTypeByClass(Long.class));
	}

	@Test
	public void columnTypesFromMetadata() throws Exception {
		// getColumns returns columns in ordinal order, so indexes 0 to 2 are id, name and g.
		ResultSet rs = connection.getMetaData().getColumns(null, "public", "kb_test", null);
		List<KingBaseColumn> columns = new ArrayList<>();
		while (rs.next()) {
			columns.add(new KingBaseColumn(rs.getString("COLUMN_NAME"), rs.getInt("COLUMN_SIZE"), 0,
					rs.getString("TYPE_NAME"), true, null, null, DIALECT));
		}
		assertSame(Types.INTEGER, columns.get(0).getType());
		assertSame(Types.STRING, columns.get(1).getType());
		assertSame(TypeKingbaseGeometry.INSTANCE, columns.get(2).getType());
		assertTrue(columns.get(2).isSpatial());
		// For numeric with no fraction digits, precision 9 maps to the integer type and 10 to
		// BigDecimal; any fraction digits give BigDecimal.
		assertSame(TypeInteger.INSTANCE, new KingBaseColumn("n", 9, 0, "numeric", true, null, null, DIALECT).getType());
		assertSame(TypeBigDecimal.INSTANCE, new KingBaseColumn("n", 10, 0, "numeric", true, null, null, DIALECT).getType());
		assertSame(TypeBigDecimal.INSTANCE, new KingBaseColumn("n", 8, 2, "numeric", true, null, null, DIALECT).getType());
	}

	@Test
	public void defaultValueTypes() {
		String nextval = "nextval('t_id_seq'::regclass)";
		// Sequence detection depends on the column type: the same nextval default is a sequence on
		// int4 but a plain value on serial.
		assertSame(DEFAULT_VALUE_TYPE.sequence, DIALECT.getDefaultValueType("int4", nextval));
		assertSame(DEFAULT_VALUE_TYPE.value, DIALECT.getDefaultValueType("serial", nextval));
		assertSame(DEFAULT_VALUE_TYPE.nowDate, DIALECT.getDefaultValueType("timestamp", "CURRENT_TIMESTAMP"));
		assertSame(DEFAULT_VALUE_TYPE.function, DIALECT.getDefaultValueType("float8", "random()"));
		assertSame(DEFAULT_VALUE_TYPE.value, DIALECT.getDefaultValueType("varchar", "'x'::character varying"));
	}

	@Test
	public void spatialFunctionsRenderAndRun() throws Exception {
		// mbr_intersects renders as the && operator; the other eight render as st_ plus their
		// name.
		for (String name : "intersects equals contains crosses disjoint touches within overlaps mbr_intersects".split(" ")) {
			assertEquals(name.startsWith("mbr") ? "g && ?" : "st_" + name + "(g,?)", DIALECT.getFunction(name).render("g", "?"));
			// The select always returns one row, so this checks that the rendered SQL runs, not
			// the predicate's result.
			assertTrue(execute("select " + DIALECT.getFunction(name).render("st_point(1,2)", "st_point(1,2)")).next());
		}
	}

	@Test
	public void connectsThroughKingbaseDriver() throws Exception {
		assertEquals("com.kingbase8.Driver", DriverManager.getDriver(URL).getClass().getName());
	}

	@Test
	public void streamsInFetchSizeBatches() throws Exception {
		// Five rows with fetch size 2: every row must still arrive across batches, and the result
		// set keeps the requested size.
		PreparedStatement ps = connection.prepareStatement("select generate_series(1, 5)");
		DIALECT.setFetchSize(connection, ps, 2);
		ResultSet rs = ps.executeQuery();
		int rows = 0;
		while (rs.next()) {
			rows++;
		}
		assertEquals(5, rows);
		assertEquals(2, rs.getFetchSize());
		// Sets autocommit back on so that later tests on the shared connection run in autocommit
		// mode, whatever setFetchSize changed.
		connection.setAutoCommit(true);
	}

	@Test
	public void sequenceIsCreatedAndFound() throws Exception {
		// The schema is lowercased into a prefix, while public is left out of the name.
		assertEquals("s_t_id_seq", DIALECT.createSequenceName("S", "t", "id"));
		String name = DIALECT.createSequenceName("public", "t", "id");
		assertEquals("t_id_seq", name);
		// Dropped first so creation cannot fail on a sequence left by an earlier run.
		execute("drop sequence if exists " + name + "; " + DIALECT.getCreateSequenceSQL(name));
		PreparedStatement ps = connection.prepareStatement(DIALECT.hasSequenceSql(name));
		ps.setString(1, name);
		assertTrue(ps.executeQuery().next());
	}

	@Test
	public void createTableFieldRefs() {
		assertEquals(Arrays.asList("\"id\" serial", "\"name\" varchar(40)", "\"g\" geometry"),
				DIALECT.getCreateTableFieldRefDialect().getFieldRefs(BEANS));
	}

	@Test
	public void writeGeometry() throws Exception {
		IResourcesDataInput<PreparedStatement, Integer> input = DIALECT.getResourcesDataDataInput();
		PreparedStatement ps = connection.prepareStatement("insert into kb_test (g) values (?)");
		// Binds parameter 1 to the point; the second write passes null, storing an SQL null in the
		// next row.
		input.columnGeometry(ps, new Geom(SPATIAL_TYPE.hexwkb, POINT), 1);
		ps.executeUpdate();
		input.columnGeometry(ps, null, 1);
		ps.executeUpdate();
		// Rows are aggregated in serial id order, with nulls shown as the text null, so the first
		// insert comes first.
		ResultSet rs = execute("select string_agg(coalesce(st_astext(g), 'null'), ',' order by id) from kb_test");
		rs.next();
		assertEquals("POINT(1 2),null", rs.getString(1));
		// A bare hex string instead of a Geom is rejected with ResourcesDataInputException, and
		// truncated hex fails with ParseException.
		assertThrows(ResourcesDataInputException.class, () -> input.columnGeometry(ps, POINT, 1));
		assertThrows(ParseException.class, () -> input.columnGeometry(ps, new Geom(SPATIAL_TYPE.hexwkb, "0101000000"), 1));
	}

	@Test
	public void readGeometry() throws Exception {
		ResultSet rs = execute("select '" + POINT + "'::geometry, null::geometry");
		rs.next();
		// Reading gives a Geom holding the same hex text, and a null geometry column gives null
		// rather than a Geom.
		assertEquals(POINT, DIALECT.getResourcesDataOutput().columnGeometry(rs, 1).getOriginGeom());
		assertNull(DIALECT.getResourcesDataOutput().columnGeometry(rs, 2));
	}
}
