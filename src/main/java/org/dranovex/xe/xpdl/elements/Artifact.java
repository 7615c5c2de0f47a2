/*
 * Node element with an ArtifactType attribute, which the factory sets from the palette style.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.XMLNodeElement;

public class Artifact extends XMLNodeElement {

	public Artifact(XMLElement parent) {
		super(parent, "Artifact");
		addAttributes("ArtifactType");
	}
}
