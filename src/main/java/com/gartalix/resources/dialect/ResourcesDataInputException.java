/*
 * Checked exception for a value that cannot be written to a data source. The message joins source,
 * type name, value and reason, e.g. kingbase geometry [abc]: reason.
 */
package com.gartalix.resources.dialect;

import com.gartalix.resources.Constants;
import com.gartalix.type.Type;

public class ResourcesDataInputException extends Exception {
	public ResourcesDataInputException(Constants.DATA_SOURCE_TYPE dataSourceType, Type type,
			Object value, String message) {
		super(dataSourceType + " " + type + " [" + value + "]: " + message);
	}
}
