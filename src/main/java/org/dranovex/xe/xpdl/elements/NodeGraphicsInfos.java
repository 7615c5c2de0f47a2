/*
 * A NodeGraphicsInfos collection whose items are built by the NodeGraphicsInfo constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class NodeGraphicsInfos extends XMLCollection {

	public NodeGraphicsInfos(XMLElement parent) {
		super(parent, "NodeGraphicsInfos", NodeGraphicsInfo::new);
	}
}
