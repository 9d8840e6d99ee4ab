/*
 * Reads a geometry from an output source, such as a result set, at an index or label and wraps it
 * as a Geom; it also names the data source type it serves.
 */
package com.gartalix.resources.dialect;

import com.gartalix.resources.Constants;
import com.gartalix.spatial.Geom;

public interface IResourcesDataOutput<O, K> {
	Constants.DATA_SOURCE_TYPE getDataSourceType();

	Geom columnGeometry(O output, K indexOrLabelName) throws Exception;
}
