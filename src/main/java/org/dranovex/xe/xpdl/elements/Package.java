/*
 * Builds the root of the model tree with no parent. It carries Id and Name attributes and seven
 * child collections: pools, message flows, associations, artifacts, processes, partner link types
 * and pages. Each getter fetches one child by its element name and casts it, and
 * getWorkflowProcess goes one level further to find a process by id.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;

/**
 * The root of the XPDL model. A transient package is shown but never written to.
 */
public class Package extends XMLComplexElement {

	/**
	 * Fixed at construction; the test shows that connecting two pools of a transient package adds
	 * no message flow.
	 */
	private final boolean isTransient;

	public Package(boolean isTransient) {
		super(null, "Package");
		this.isTransient = isTransient;
		addAttributes("Id", "Name");
		add(new Pools(this), new MessageFlows(this), new Associations(this), new Artifacts(this),
				new WorkflowProcesses(this), new PartnerLinkTypes(this), new Pages(this));
	}

	public boolean isTransient() {
		return isTransient;
	}

	public Pools getPools() {
		return (Pools) get("Pools");
	}

	public MessageFlows getMessageFlows() {
		return (MessageFlows) get("MessageFlows");
	}

	public Associations getAssociations() {
		return (Associations) get("Associations");
	}

	public Artifacts getArtifacts() {
		return (Artifacts) get("Artifacts");
	}

	public WorkflowProcesses getWorkflowProcesses() {
		return (WorkflowProcesses) get("WorkflowProcesses");
	}

	public PartnerLinkTypes getPartnerLinkTypes() {
		return (PartnerLinkTypes) get("PartnerLinkTypes");
	}

	public Pages getPages() {
		return (Pages) get("Pages");
	}

	public WorkflowProcess getWorkflowProcess(String id) {
		return (WorkflowProcess) getWorkflowProcesses().getCollectionElement(id);
	}
}
