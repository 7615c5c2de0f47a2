/*
 * Collection of activities; each new element is an Activity whose parent is the collection.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Activities extends XMLCollection {

	public Activities(XMLElement parent) {
		super(parent, "Activities", Activity::new);
	}
}
