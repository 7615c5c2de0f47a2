/*
 * Collection of associations; each new element is an Association whose parent is the collection.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Associations extends XMLCollection {

	public Associations(XMLElement parent) {
		super(parent, "Associations", Association::new);
	}
}
