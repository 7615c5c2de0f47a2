/*
 * A Performers collection whose items are built by the Performer constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Performers extends XMLCollection {

	public Performers(XMLElement parent) {
		super(parent, "Performers", Performer::new);
	}
}
