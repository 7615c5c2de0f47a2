/*
 * A NestedLanes collection whose items are built by the NestedLane constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class NestedLanes extends XMLCollection {

	public NestedLanes(XMLElement parent) {
		super(parent, "NestedLanes", NestedLane::new);
	}
}
