/*
 * Singleton type named geometry whose values are Geom objects.
 */
package com.gartalix.type;

public class TypeKingbaseGeometry extends Type {
	public static final TypeKingbaseGeometry INSTANCE = new TypeKingbaseGeometry();

	private TypeKingbaseGeometry() {
		super("geometry", com.gartalix.spatial.Geom.class);
	}
}
