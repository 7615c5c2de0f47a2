/*
 * Collection of artifacts; each new element is an Artifact whose parent is the collection.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Artifacts extends XMLCollection {

	public Artifacts(XMLElement parent) {
		super(parent, "Artifacts", Artifact::new);
	}
}
