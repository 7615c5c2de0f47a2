/*
 * A Participants collection whose items are built by the Participant constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Participants extends XMLCollection {

	public Participants(XMLElement parent) {
		super(parent, "Participants", Participant::new);
	}
}
