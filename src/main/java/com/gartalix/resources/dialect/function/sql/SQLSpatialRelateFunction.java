/*
 * Spatial predicate rendered as an SQL function call on two operands.
 */
package com.gartalix.resources.dialect.function.sql;

import com.gartalix.type.Type;

public class SQLSpatialRelateFunction extends SpatialFilterExpression {
	protected String name;

	public SQLSpatialRelateFunction(String name, Type returnType, Type[] typeIn) {
		super(returnType, typeIn);
		this.name = name;
	}

	@Override
	public String render(String left, String right) {
		// E.g. with name st_intersects, render("g", "?") gives st_intersects(g,?), with no space
		// after the comma.
		return this.name + "(" + left + "," + right + ")";
	}
}
