/*
 * Singleton type for BigDecimal values, named bigdecimal.
 */
package com.gartalix.type;

public class TypeBigDecimal extends Type {
	public static final TypeBigDecimal INSTANCE = new TypeBigDecimal();

	private TypeBigDecimal() {
		super("bigdecimal", java.math.BigDecimal.class);
	}
}
