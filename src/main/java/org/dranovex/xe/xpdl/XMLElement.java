package org.dranovex.xe.xpdl;

import java.io.Serializable;

/**
 * A named node of the XPDL tree holding a String value; a plain XMLElement is a simple element or
 * an attribute. Serializable, since the graph's drag and drop copies the values of its cells.
 */
public class XMLElement implements Serializable {

	private static final long serialVersionUID = 1L;

	private final XMLElement parent;
	private final String name;
	/**
	 * Starts empty; the value is never null.
	 */
	private String value = "";

	public XMLElement(XMLElement parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	public XMLElement getParent() {
		return parent;
	}

	public String toName() {
		return name;
	}

	public String toValue() {
		return value;
	}

	public void setValue(String value) {
		// Null is stored as the empty string.
		this.value = value != null ? value : "";
	}
}
