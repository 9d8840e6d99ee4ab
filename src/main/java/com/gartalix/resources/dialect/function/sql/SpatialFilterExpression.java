/*
 * Base spatial filter that renders two operands as an SQL expression and keeps the declared return
 * and input types.
 */
package com.gartalix.resources.dialect.function.sql;

import com.gartalix.type.Type;

public class SpatialFilterExpression {
	protected Type returnType;
	protected Type[] typeIn;

	public SpatialFilterExpression(Type returnType, Type[] typeIn) {
		this.returnType = returnType;
		this.typeIn = typeIn;
	}

	public String render(String left, String right) {
		// The default form is the && operator, e.g. g && ?, which the test expects for
		// mbr_intersects.
		return left + " && " + right;
	}
}
