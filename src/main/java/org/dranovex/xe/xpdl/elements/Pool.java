/*
 * Models a Pool node whose Process attribute refers to a workflow process and whose Lanes
 * collection holds its lanes; the test expects Process to equal the pool's own id.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.XMLNodeElement;

public class Pool extends XMLNodeElement {

	public Pool(XMLElement parent) {
		super(parent, "Pool");
		addAttributes("Process");
		add(new Lanes(this));
	}

	public String getProcess() {
		return get("Process").toValue();
	}

	public void setProcess(String process) {
		set("Process", process);
	}

	public Lanes getLanes() {
		return (Lanes) get("Lanes");
	}
}
