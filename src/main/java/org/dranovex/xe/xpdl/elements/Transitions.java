/*
 * A Transitions collection whose items are built by the Transition constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class Transitions extends XMLCollection {

	public Transitions(XMLElement parent) {
		super(parent, "Transitions", Transition::new);
	}
}
