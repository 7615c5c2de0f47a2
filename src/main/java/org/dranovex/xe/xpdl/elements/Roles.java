/*
 * A Roles collection whose items are built by the Role constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Roles extends XMLCollection {

	public Roles(XMLElement parent) {
		super(parent, "Roles", Role::new);
	}
}
