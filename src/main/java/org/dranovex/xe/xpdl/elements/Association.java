/*
 * Connector with Source and Target attributes and an AssociationDirection that the setters fix to
 * None, To or From. Each setter overwrites the last one, and all three attributes stay empty
 * strings until they are set.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLConnectorElement;
import org.dranovex.xe.xpdl.XMLElement;

public class Association extends XMLConnectorElement {

	public Association(XMLElement parent) {
		super(parent, "Association");
		addAttributes("Source", "Target", "AssociationDirection");
	}

	public void setSource(String source) {
		set("Source", source);
	}

	public void setTarget(String target) {
		set("Target", target);
	}

	public void setAssociationDirectionNone() {
		set("AssociationDirection", "None");
	}

	public void setAssociationDirectionTo() {
		set("AssociationDirection", "To");
	}

	public void setAssociationDirectionFrom() {
		set("AssociationDirection", "From");
	}
}
