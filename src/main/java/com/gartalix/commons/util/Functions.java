/*
 * Case-insensitive contains check; a null value yields false rather than throwing.
 */
package com.gartalix.commons.util;

public class Functions {
	public static boolean hasMask(String value, String mask) {
		return value != null && value.toUpperCase().contains(mask.toUpperCase());
	}
}
