/*
 * Models a Transition connector with From and To attributes; the test shows that they hold the ids
 * of the source and target activities.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLConnectorElement;
import org.dranovex.xe.xpdl.XMLElement;

public class Transition extends XMLConnectorElement {

	public Transition(XMLElement parent) {
		super(parent, "Transition");
		addAttributes("From", "To");
	}

	public void setFrom(String from) {
		set("From", from);
	}

	public void setTo(String to) {
		set("To", to);
	}
}
