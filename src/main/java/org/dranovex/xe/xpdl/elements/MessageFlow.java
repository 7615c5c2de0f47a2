/*
 * Models a MessageFlow connector, adding Source and Target attributes to what XMLConnectorElement
 * provides, with one setter for each.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLConnectorElement;
import org.dranovex.xe.xpdl.XMLElement;

public class MessageFlow extends XMLConnectorElement {

	public MessageFlow(XMLElement parent) {
		super(parent, "MessageFlow");
		addAttributes("Source", "Target");
	}

	public void setSource(String source) {
		set("Source", source);
	}

	public void setTarget(String target) {
		set("Target", target);
	}
}
