/*
 * A Lanes collection of Lane items; getLane looks up one item by id and casts it.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Lanes extends XMLCollection {

	public Lanes(XMLElement parent) {
		super(parent, "Lanes", Lane::new);
	}

	public Lane getLane(String id) {
		return (Lane) getCollectionElement(id);
	}
}
