/*
 * Models an IntermediateEvent with Trigger and Target attributes; only Target has a setter, which
 * stores the given string.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class IntermediateEvent extends XMLComplexElement {

	public IntermediateEvent(XMLElement parent) {
		super(parent, "IntermediateEvent");
		addAttributes("Trigger", "Target");
	}

	public void setTarget(String target) {
		set("Target", target);
	}
}
