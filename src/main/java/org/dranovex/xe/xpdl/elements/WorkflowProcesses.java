/*
 * A WorkflowProcesses collection whose items are built by the WorkflowProcess constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class WorkflowProcesses extends XMLCollection {

	public WorkflowProcesses(XMLElement parent) {
		super(parent, "WorkflowProcesses", WorkflowProcess::new);
	}
}
