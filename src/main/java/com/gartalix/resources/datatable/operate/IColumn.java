/*
 * Contract for a column that reports its value Type, whether it holds geometry, and which spatial
 * encoding it uses.
 */
package com.gartalix.resources.datatable.operate;

import com.gartalix.spatial.Constants;
import com.gartalix.type.Type;

public interface IColumn {
	Type getType();

	boolean isSpatial();

	Constants.SPATIAL_TYPE getSpatialType();
}
