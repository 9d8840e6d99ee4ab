/*
 * Enums for the one supported data source type and for the four categories that column default
 * values are sorted into.
 */
package com.gartalix.resources;

public class Constants {
	public enum DATA_SOURCE_TYPE {
		kingbase
	}

	public enum DEFAULT_VALUE_TYPE {
		sequence, nowDate, function, value
	}
}
