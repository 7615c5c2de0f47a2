/*
 * Models a Lane node that holds a Performers collection and a NestedLanes collection, created with
 * it and returned by the two typed getters through element name.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.XMLNodeElement;

public class Lane extends XMLNodeElement {

	public Lane(XMLElement parent) {
		super(parent, "Lane");
		add(new Performers(this), new NestedLanes(this));
	}

	public Performers getPerformers() {
		return (Performers) get("Performers");
	}

	public NestedLanes getNestedLanes() {
		return (NestedLanes) get("NestedLanes");
	}
}
