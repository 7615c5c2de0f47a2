/*
 * Models a connector's graphics info with ToolId and Style attributes, plus a Points collection
 * whose factory builds each point as a Coordinates element named Coordinates.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class ConnectorGraphicsInfo extends XMLComplexElement {

	public ConnectorGraphicsInfo(XMLElement parent) {
		super(parent, "ConnectorGraphicsInfo");
		addAttributes("ToolId", "Style");
		add(new XMLCollection(this, "Points", points -> new Coordinates(points, "Coordinates")));
	}

	public void setStyle(String style) {
		set("Style", style);
	}

	public XMLCollection getPoints() {
		return (XMLCollection) get("Points");
	}
}
