/*
 * Collection element for a set of activities and transitions with AdHoc and AdHocOrdering
 * attributes. The setters write only the fixed values true and Parallel, and none of them resets
 * these values.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollectionElement;
import org.dranovex.xe.xpdl.XMLElement;

public class ActivitySet extends XMLCollectionElement {

	public ActivitySet(XMLElement parent) {
		super(parent, "ActivitySet");
		addAttributes("AdHoc", "AdHocOrdering");
		add(new Activities(this), new Transitions(this));
	}

	public void setAdHocTrue() {
		set("AdHoc", "true");
	}

	public void setAdHocOrderingParallel() {
		set("AdHocOrdering", "Parallel");
	}

	public Activities getActivities() {
		return (Activities) get("Activities");
	}

	public Transitions getTransitions() {
		return (Transitions) get("Transitions");
	}
}
