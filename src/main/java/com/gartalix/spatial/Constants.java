/*
 * Enum of geometry encodings; hexwkb marks geometry carried as hex WKB text.
 */
package com.gartalix.spatial;

public class Constants {
	public enum SPATIAL_TYPE {
		hexwkb
	}
}
