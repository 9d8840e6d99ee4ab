/*
 * Singleton type for Integer values, named integer; Types.INTEGER is this same instance.
 */
package com.gartalix.type;

public class TypeInteger extends Type {
	public static final TypeInteger INSTANCE = new TypeInteger();

	private TypeInteger() {
		super("integer", Integer.class);
	}
}
