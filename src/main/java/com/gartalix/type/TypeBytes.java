/*
 * Singleton type for byte arrays, named bytes.
 */
package com.gartalix.type;

public class TypeBytes extends Type {
	public static final TypeBytes INSTANCE = new TypeBytes();

	private TypeBytes() {
		super("bytes", byte[].class);
	}
}
