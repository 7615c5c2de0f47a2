package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

/**
 * A point: a node's Coordinates or Offset, or one of a connector's points.
 */
public class Coordinates extends XMLComplexElement {

	public Coordinates(XMLElement parent, String name) {
		super(parent, name);
		addAttributes("XCoordinate", "YCoordinate");
	}

	/**
	 * Both values are stored as Java double text, so 20 is written as "20.0".
	 */
	public void setCoordinates(double x, double y) {
		set("XCoordinate", String.valueOf(x));
		set("YCoordinate", String.valueOf(y));
	}
}
