/*
 * Activity node with performers, a block activity and an event as its children, plus a type id
 * kept in a field rather than as an attribute. Because the type id is not a child, toElements
 * leaves it out and the attribute editor never shows it.
 */
package org.dranovex.xe.xpdl.elements;

import java.util.Arrays;
import java.util.List;
import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.XMLNodeElement;

public class Activity extends XMLNodeElement {

	/** The type ids, each at the index of its code. */
	private static final List<String> TYPE_CODES = Arrays.asList("ACTIVITY_ROUTE", "ACTIVITY_NO", "",
			"ACTIVITY_SUBFLOW", "ACTIVITY_BLOCK", "ACTIVITY_REFERENCE", "ACTIVITY_EVENT_START",
			"ACTIVITY_EVENT_END", "ACTIVITY_TASK_SERVICE", "", "", "", "ACTIVITY_TASK_SCRIPT", "", "",
			"ACTIVITY_EVENT_INTERMEDIATE", "ACTIVITY_TASK_USER", "ACTIVITY_TASK_MANUAL");

	private String activityTypeId;

	public Activity(XMLElement parent) {
		super(parent, "Activity");
		add(new Performers(this), new BlockActivity(this), new ActivityEvent(this));
	}

	public String getActivityTypeId() {
		return activityTypeId;
	}

	public void setActivityTypeId(String activityTypeId) {
		this.activityTypeId = activityTypeId;
	}

	/** The code of the type id, -1 for none. */
	public int getActivityType() {
		// indexOf returns the first match: ACTIVITY_TASK_USER gives 16, null gives -1, and an
		// empty type id gives 2, the first blank slot.
		return TYPE_CODES.indexOf(activityTypeId);
	}

	public Performers getPerformers() {
		return (Performers) get("Performers");
	}

	public BlockActivity getBlockActivity() {
		return (BlockActivity) get("BlockActivity");
	}

	public ActivityEvent getActivityEvent() {
		// The child's name is Event, not ActivityEvent.
		return (ActivityEvent) get("Event");
	}
}
