/*
 * Wraps a JTS Geometry, as produced by HexWkbDecoder.
 */
package com.gartalix.spatial.geofeature;

import org.locationtech.jts.geom.Geometry;

public class GeoBuffer {
	protected Geometry geometry;

	public GeoBuffer(Geometry geometry) {
		this.geometry = geometry;
	}
}
