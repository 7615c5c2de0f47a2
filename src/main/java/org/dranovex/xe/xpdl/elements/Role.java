/*
 * Models a Role with a single Name attribute; the test expects it to carry the connected pool's
 * name.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class Role extends XMLComplexElement {

	public Role(XMLElement parent) {
		super(parent, "Role");
		addAttributes("Name");
	}

	public void setName(String name) {
		set("Name", name);
	}
}
