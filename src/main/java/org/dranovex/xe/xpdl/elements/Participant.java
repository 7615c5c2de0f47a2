/*
 * A collection element named Participant that adds nothing to XMLCollectionElement beyond its
 * name.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollectionElement;
import org.dranovex.xe.xpdl.XMLElement;

public class Participant extends XMLCollectionElement {

	public Participant(XMLElement parent) {
		super(parent, "Participant");
	}
}
