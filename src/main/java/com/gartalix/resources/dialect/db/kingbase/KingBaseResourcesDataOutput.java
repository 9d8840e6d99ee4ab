/*
 * Reads a Kingbase geometry column as text and wraps it in a Geom marked as hex WKB, the same form
 * the input side binds.
 */
package com.gartalix.resources.dialect.db.kingbase;

import com.gartalix.resources.Constants;
import com.gartalix.resources.dialect.IResourcesDataOutput;
import com.gartalix.resources.dialect.db.AbstractResourcesDataOutput;
import com.gartalix.spatial.Geom;

import java.sql.ResultSet;

public class KingBaseResourcesDataOutput extends AbstractResourcesDataOutput implements
IResourcesDataOutput<ResultSet,Integer>{
	@Override
	public Constants.DATA_SOURCE_TYPE getDataSourceType() {
		return Constants.DATA_SOURCE_TYPE.kingbase;
	}

	@Override
	public Geom columnGeometry(ResultSet output, Integer indexOrLabelName) throws Exception {
		String hex = output.getString(indexOrLabelName);
		// SQL NULL gives a null Geom rather than one wrapping an empty string.
		if (hex == null) {
			return  null;
		}
		return new Geom(com.gartalix.spatial.Constants.SPATIAL_TYPE.hexwkb, hex);
	}
}
