/*
 * Binds a geometry value to a Kingbase prepared statement parameter. The value is sent as a driver
 * object tagged "geometry" that holds the Geom's hex WKB string. A null value becomes SQL NULL of
 * JDBC type OTHER, and any value that is not a Geom raises a data-input exception naming the data
 * source, the expected geometry type and the rejected value.
 */
package com.gartalix.resources.dialect.db.kingbase;

import com.kingbase8.util.KBobject;
import com.gartalix.resources.Constants;
import com.gartalix.resources.dialect.IResourcesDataInput;
import com.gartalix.resources.dialect.ResourcesDataInputException;
import com.gartalix.resources.dialect.db.AbstractResourcesDataInput;
import com.gartalix.spatial.Geom;
import com.gartalix.spatial.postgresql.HexWkbDecoder;
import com.gartalix.type.TypeKingbaseGeometry;

import java.sql.PreparedStatement;
import java.sql.Types;

public class KingBaseResourcesDataInput extends AbstractResourcesDataInput implements
		IResourcesDataInput<PreparedStatement,Integer> {
	/**
	 * Type tag set on every driver object built for a geometry parameter.
	 */
	static final String KINGGIS_GEOMETRY_NAME = "geometry";

	@Override
	public Constants.DATA_SOURCE_TYPE getDataSourceType() {
		return Constants.DATA_SOURCE_TYPE.kingbase;
	}
	
	@Override
	public void columnGeometry(PreparedStatement input, Object value, Integer indexOrLabelName) throws Exception {
		if (value == null) {
			input.setNull(indexOrLabelName, Types.OTHER);
			return;
		}
		if (value instanceof Geom) {
			Geom geom = (Geom) value;
			TypeKingbaseGeometry.INSTANCE.isType(geom);
			
			KBobject kbObject = new KBobject();
			kbObject.setType(KINGGIS_GEOMETRY_NAME);
			// The cast assumes the Geom was built from a hex WKB string; any other origin object
			// throws ClassCastException here, before anything is bound.
			String hexWkb = (String) geom.getOriginGeom();
			HexWkbDecoder.DECODER.toGeoBuffer(hexWkb);
			kbObject.setValue(hexWkb);
			input.setObject(indexOrLabelName, kbObject);
		} else {
			throw new ResourcesDataInputException(this.getDataSourceType(), 
					TypeKingbaseGeometry.INSTANCE, value, 
					"值类型不符");
		}
	}

}
