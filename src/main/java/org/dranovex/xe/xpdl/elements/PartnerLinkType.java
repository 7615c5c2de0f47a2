/*
 * A collection element that holds a Roles collection, created with it and returned by getRoles
 * through its element name.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollectionElement;
import org.dranovex.xe.xpdl.XMLElement;

public class PartnerLinkType extends XMLCollectionElement {

	public PartnerLinkType(XMLElement parent) {
		super(parent, "PartnerLinkType");
		add(new Roles(this));
	}

	public Roles getRoles() {
		return (Roles) get("Roles");
	}
}
