/*
 * Declares a class with no fields or methods.
 */
package com.gartalix.resources.datatable.kingbase.operate;

public class KingbaseTableOperator {
}
