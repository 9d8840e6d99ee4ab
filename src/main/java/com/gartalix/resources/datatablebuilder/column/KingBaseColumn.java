/*
 * Maps a Kingbase column's reported type name to a value type and flags geometry columns as
 * spatial, on top of the shared database column base class. NUMBER and NUMERIC names are
 * classified here by size and scale, and every other name is resolved through the SQL dialect
 * given to the constructor.
 */
package com.gartalix.resources.datatablebuilder.column;

import com.gartalix.commons.util.Functions;
import com.gartalix.resources.datatable.db.operate.column.AbstractDBColumn;
import com.gartalix.resources.datatable.kingbase.operate.KingbaseTableOperator;
import com.gartalix.resources.datatable.operate.IColumn;
import com.gartalix.resources.dialect.sql.ISQLDialect;
import com.gartalix.spatial.Constants;
import com.gartalix.type.TypeBigDecimal;
import com.gartalix.type.TypeInteger;

public class KingBaseColumn extends AbstractDBColumn implements
		IColumn {

	protected KingbaseTableOperator kingbaseTableOperator;

	public KingBaseColumn(String columnName, int columnSize, int digits,
			String columnTypeName, boolean nullable,
			String defaultValue, String remarks,
			ISQLDialect sqlDialect) {
		super(columnName, columnSize, digits, columnTypeName, nullable, defaultValue, remarks, sqlDialect);
	}

	@Override
	protected void initAttType() {
		if( Functions.hasMask(columnTypeName,"NUMBER")  || Functions.hasMask(columnTypeName,"NUMERIC") ){
			// Numerics under 10 digits with no scale fit in an int: NUMERIC(9,0) becomes integer,
			// while NUMERIC(10,0) or NUMERIC(9,2) becomes BigDecimal.
			if( this.columnSize < 10 && this.digits == 0){
				this.type = TypeInteger.INSTANCE;
			}else{
				this.type = TypeBigDecimal.INSTANCE;
			}
		}else{
			this.type =  this.dialect.getTypeByName(columnTypeName);
		}
		
		// The spatial check is separate from the type lookup above, so a geometry column keeps
		// whatever type the dialect maps its name to.
		if( Functions.hasMask(columnTypeName,"GEOMETRY") ) {
			this.isSpatial = true;
		}
	}

	@Override
	public Constants.SPATIAL_TYPE getSpatialType() {
		// Matches the hex WKB strings that the Kingbase data output wraps when reading geometry
		// columns.
		return Constants.SPATIAL_TYPE.hexwkb;
	}
	
}
