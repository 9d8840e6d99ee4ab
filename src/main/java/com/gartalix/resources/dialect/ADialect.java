/*
 * Annotation for dialect classes that gives a name and a data source type; runtime retention keeps
 * it readable by reflection, and it can only be placed on types.
 */
package com.gartalix.resources.dialect;

import com.gartalix.resources.Constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ADialect {
	String name();

	Constants.DATA_SOURCE_TYPE type();
}
