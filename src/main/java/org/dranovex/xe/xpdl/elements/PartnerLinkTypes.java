/*
 * A PartnerLinkTypes collection whose items are built by the PartnerLinkType constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class PartnerLinkTypes extends XMLCollection {

	public PartnerLinkTypes(XMLElement parent) {
		super(parent, "PartnerLinkTypes", PartnerLinkType::new);
	}
}
