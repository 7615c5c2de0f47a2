/*
 * The event part of an activity, stored under the name Event, whose only child is its collection
 * of event types.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class ActivityEvent extends XMLComplexElement {

	public ActivityEvent(XMLElement parent) {
		super(parent, "Event");
		add(new EventTypes(this));
	}

	public EventTypes getEventTypes() {
		return (EventTypes) get("EventTypes");
	}
}
