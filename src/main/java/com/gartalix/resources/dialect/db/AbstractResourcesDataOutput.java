/*
 * Declares an abstract class with no fields or methods.
 */
package com.gartalix.resources.dialect.db;

public abstract class AbstractResourcesDataOutput {
}
