/*
 * Writes a geometry value into an input target, such as a prepared statement, at an index or
 * label, and names the data source type it serves.
 */
package com.gartalix.resources.dialect;

import com.gartalix.resources.Constants;

public interface IResourcesDataInput<I, K> {
	Constants.DATA_SOURCE_TYPE getDataSourceType();

	void columnGeometry(I input, Object value, K indexOrLabelName) throws Exception;
}
