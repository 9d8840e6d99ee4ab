package com.gartalix.commons.util;

public class Functions {
	/**
	 * value 是否含有 mask，不分大小写
	 */
	public static boolean hasMask(String value, String mask) {
		return value != null && value.toUpperCase().contains(mask.toUpperCase());
	}
}
