/*
 * Models an EventTypes element that starts with one IntermediateEvent child, added at construction
 * and returned, cast, by the getter through its element name.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class EventTypes extends XMLComplexElement {

	public EventTypes(XMLElement parent) {
		super(parent, "EventTypes");
		add(new IntermediateEvent(this));
	}

	public IntermediateEvent getIntermediateEvent() {
		return (IntermediateEvent) get("IntermediateEvent");
	}
}
