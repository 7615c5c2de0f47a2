/*
 * A collection element holding four child collections (participants, activity sets, activities and
 * transitions), each added at construction and returned by element name. getActivitySet finds one
 * activity set by id through the ActivitySets collection.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollectionElement;
import org.dranovex.xe.xpdl.XMLElement;

public class WorkflowProcess extends XMLCollectionElement {

	public WorkflowProcess(XMLElement parent) {
		super(parent, "WorkflowProcess");
		add(new Participants(this), new ActivitySets(this), new Activities(this), new Transitions(this));
	}

	public Participants getParticipants() {
		return (Participants) get("Participants");
	}

	public ActivitySets getActivitySets() {
		return (ActivitySets) get("ActivitySets");
	}

	public Activities getActivities() {
		return (Activities) get("Activities");
	}

	public Transitions getTransitions() {
		return (Transitions) get("Transitions");
	}

	public ActivitySet getActivitySet(String id) {
		return (ActivitySet) getActivitySets().getCollectionElement(id);
	}
}
