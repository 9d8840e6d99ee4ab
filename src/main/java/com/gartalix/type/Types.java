/*
 * Constants for common value types; INTEGER and BIGDECIMAL reuse their singleton instances, so
 * identity checks against them and against the INSTANCE fields agree.
 */
package com.gartalix.type;

import java.util.Date;

public class Types {
	public static final Type INTEGER = TypeInteger.INSTANCE;
	public static final Type BIGDECIMAL = TypeBigDecimal.INSTANCE;
	public static final Type STRING = new Type("string", String.class);
	public static final Type DOUBLE = new Type("double", Double.class);
	public static final Type LONG = new Type("long", Long.class);
	public static final Type BOOLEAN = new Type("boolean", Boolean.class);
	/**
	 * Backed by java.util.Date, so java.sql.Timestamp values, being a subclass, also pass isType.
	 */
	public static final Type TIME_STAMP = new Type("timestamp", Date.class);
}
