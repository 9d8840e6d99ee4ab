/*
 * Named value type backed by a Java class; toString gives the name, and isType is an instanceof
 * test, so null never matches and subclasses of the value class do.
 */
package com.gartalix.type;

public class Type {
	protected String name;
	protected Class<?> valueClass;

	public Type(String name, Class<?> valueClass) {
		this.name = name;
		this.valueClass = valueClass;
	}

	public boolean isType(Object value) {
		return this.valueClass.isInstance(value);
	}

	@Override
	public String toString() {
		return this.name;
	}
}
