/*
 * A collection element named Page that adds nothing to XMLCollectionElement.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollectionElement;
import org.dranovex.xe.xpdl.XMLElement;

public class Page extends XMLCollectionElement {

	public Page(XMLElement parent) {
		super(parent, "Page");
	}
}
