/*
 * Builds new XPDL elements through each collection's own element kind, names collection elements
 * from one running counter, and adds them to the collection only on request. The typed overloads
 * call the generic one, then set an activity's type id or an artifact's ArtifactType. The style
 * helpers turn a palette style into an activity type id. The factory is shared through the
 * manager, so its counter runs across every collection.
 */
package org.dranovex.xe.base.xpdlobjectfactory;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLCollectionElement;
import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.elements.Activities;
import org.dranovex.xe.xpdl.elements.Activity;
import org.dranovex.xe.xpdl.elements.Artifact;
import org.dranovex.xe.xpdl.elements.Artifacts;
import org.dranovex.xe.xpdl.elements.PartnerLinkType;
import org.dranovex.xe.xpdl.elements.PartnerLinkTypes;

/**
 * Creates XPDL elements; each collection element gets an Id unique in the program, its kind and a
 * running number, and the same Name.
 */
public class XPDLObjectFactory {

	/**
	 * Counts up from 0 over all calls and is never reset, so the first Id made ends in 1.
	 */
	private int lastId;

	/** The type is ignored: these elements have one type. */
	public XMLElement createXPDLObject(XMLCollection col, String type, boolean addToCollection) {
		XMLElement element = col.generateNewElement();
		if (element instanceof XMLCollectionElement) {
			// The element's kind name plus the counter; for example, the third element made, if it
			// is an activity, gets Activity_3.
			String id = element.toName() + "_" + (++lastId);
			((XMLCollectionElement) element).setId(id);
			((XMLCollectionElement) element).setName(id);
		}
		// With false, the element already has the collection as its parent but is not in its list,
		// so the caller can add it later.
		if (addToCollection) {
			col.add(element);
		}
		return element;
	}

	public Activity createXPDLObject(Activities col, String typeId, boolean addToCollection) {
		Activity activity = (Activity) createXPDLObject((XMLCollection) col, typeId, addToCollection);
		activity.setActivityTypeId(typeId);
		return activity;
	}

	/** The ArtifactType is the style with a capital first letter, e.g. dataObject gives DataObject. */
	public Artifact createXPDLObject(Artifacts col, String style, boolean addToCollection) {
		Artifact artifact = (Artifact) createXPDLObject((XMLCollection) col, style, addToCollection);
		// An empty style fails here, since charAt(0) throws.
		artifact.get("ArtifactType").setValue(Character.toUpperCase(style.charAt(0)) + style.substring(1));
		return artifact;
	}

	public PartnerLinkType createXPDLObject(PartnerLinkTypes col, String type, boolean addToCollection) {
		return (PartnerLinkType) createXPDLObject((XMLCollection) col, type, addToCollection);
	}

	/** startEvent, intermediateEvent or endEvent. */
	public Activity createEventXPDLObject(Activities col, String style, boolean addToCollection) {
		// For example, intermediateEvent loses Event and becomes ACTIVITY_EVENT_INTERMEDIATE, a
		// type id that Activity knows.
		return createXPDLObject(col, "ACTIVITY_EVENT_" + style.replace("Event", "").toUpperCase(), addToCollection);
	}

	/** serviceTask, scriptTask, userTask or manualTask. */
	public Activity createTaskXPDLObject(Activities col, String style, boolean addToCollection) {
		return createXPDLObject(col, "ACTIVITY_TASK_" + style.replace("Task", "").toUpperCase(), addToCollection);
	}

	/**
	 * The style is ignored: every gateway gets ACTIVITY_ROUTE.
	 */
	public Activity createGatewayXPDLObject(Activities col, String style, boolean addToCollection) {
		return createXPDLObject(col, "ACTIVITY_ROUTE", addToCollection);
	}

	public Activity createSubflowXPDLObject(Activities col, String style, boolean addToCollection) {
		return createXPDLObject(col, "ACTIVITY_SUBFLOW", addToCollection);
	}

	public Activity createEmbeddedSubflowXPDLObject(Activities col, String style, boolean addToCollection) {
		return createXPDLObject(col, "ACTIVITY_BLOCK", addToCollection);
	}

	public Activity createReferenceXPDLObject(Activities col, boolean addToCollection) {
		return createXPDLObject(col, "ACTIVITY_REFERENCE", addToCollection);
	}
}
