/*
 * A Pools collection whose items are built by the Pool constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Pools extends XMLCollection {

	public Pools(XMLElement parent) {
		super(parent, "Pools", Pool::new);
	}
}
