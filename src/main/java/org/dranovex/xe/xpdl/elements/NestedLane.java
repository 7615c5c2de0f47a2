/*
 * Models a NestedLane entry whose only attribute, LaneId, names another lane; the test checks that
 * it holds the inner lane's id.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class NestedLane extends XMLComplexElement {

	public NestedLane(XMLElement parent) {
		super(parent, "NestedLane");
		addAttributes("LaneId");
	}

	public void setLaneId(String laneId) {
		set("LaneId", laneId);
	}
}
