package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLElement;

/**
 * A simple element whose value names a participant.
 */
public class Performer extends XMLElement {

	/**
	 * Read through toValue. It has no attributes or children of its own.
	 */
	public Performer(XMLElement parent) {
		super(parent, "Performer");
	}
}
