/*
 * Converts hex WKB text into a JTS geometry wrapped in a GeoBuffer, creating a new WKBReader on
 * each call so the shared DECODER keeps no reader state.
 */
package com.gartalix.spatial.postgresql;

import com.gartalix.spatial.geofeature.GeoBuffer;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBReader;

public class HexWkbDecoder {
	public static final HexWkbDecoder DECODER = new HexWkbDecoder();

	public GeoBuffer toGeoBuffer(String hexWkb) throws ParseException {
		// The hex text is turned into bytes first, then parsed; bytes that do not form a complete
		// geometry raise ParseException.
		return new GeoBuffer(new WKBReader().read(WKBReader.hexToBytes(hexWkb)));
	}
}
