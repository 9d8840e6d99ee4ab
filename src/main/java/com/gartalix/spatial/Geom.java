/*
 * Pairs a raw geometry value with its encoding; for hexwkb the raw value is hex WKB text, as the
 * Kingbase dialect reads and writes it.
 */
package com.gartalix.spatial;

public class Geom {
	protected Constants.SPATIAL_TYPE spatialType;
	protected Object originGeom;

	public Geom(Constants.SPATIAL_TYPE spatialType, Object originGeom) {
		this.spatialType = spatialType;
		this.originGeom = originGeom;
	}

	public Object getOriginGeom() {
		return this.originGeom;
	}
}
