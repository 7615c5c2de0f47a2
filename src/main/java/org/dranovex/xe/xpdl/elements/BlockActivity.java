/*
 * Models a BlockActivity element: an ActivitySetId attribute read and written as a string, and a
 * View attribute that the two setters set to COLLAPSED or EXPANDED.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class BlockActivity extends XMLComplexElement {

	public BlockActivity(XMLElement parent) {
		super(parent, "BlockActivity");
		addAttributes("ActivitySetId", "View");
	}

	public String getActivitySetId() {
		return get("ActivitySetId").toValue();
	}

	public void setActivitySetId(String activitySetId) {
		set("ActivitySetId", activitySetId);
	}

	public void setViewCOLLAPSED() {
		set("View", "COLLAPSED");
	}

	public void setViewEXPANDED() {
		set("View", "EXPANDED");
	}
}
