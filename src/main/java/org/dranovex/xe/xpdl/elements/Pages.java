/*
 * A Pages collection whose items are built by the Page constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Pages extends XMLCollection {

	public Pages(XMLElement parent) {
		super(parent, "Pages", Page::new);
	}
}
