package com.gartalix.commons.util;

import java.util.regex.Pattern;

public class StringUtility {
	private static final Pattern FUNCTION = Pattern.compile("^\\s*[A-Za-z_][\\w.]*\\s*\\(.*\\)\\s*$", Pattern.DOTALL);

	public static boolean isFunction(String value) {
		return value != null && FUNCTION.matcher(value).matches();
	}
}
