/*
 * Tells whether a whole string looks like a call, such as random() or pkg.f(a, b); a null string
 * gives false.
 */
package com.gartalix.commons.util;

import java.util.regex.Pattern;

public class StringUtility {
	private static final Pattern FUNCTION = Pattern.compile("[A-Za-z_][\\w.]*\\s*\\(.*\\)");

	public static boolean isFunction(String value) {
		return value != null && FUNCTION.matcher(value).matches();
	}
}
