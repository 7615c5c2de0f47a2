/*
 * A MessageFlows collection whose items are built by the MessageFlow constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class MessageFlows extends XMLCollection {

	public MessageFlows(XMLElement parent) {
		super(parent, "MessageFlows", MessageFlow::new);
	}
}
