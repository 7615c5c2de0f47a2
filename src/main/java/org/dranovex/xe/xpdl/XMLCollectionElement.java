/*
 * Complex element that always has Id and Name attributes, which are read and written by value
 * through its map of named children.
 */
package org.dranovex.xe.xpdl;

/**
 * An element of a collection, known by its Id.
 */
public class XMLCollectionElement extends XMLComplexElement {

	public XMLCollectionElement(XMLElement parent, String name) {
		super(parent, name);
		addAttributes("Id", "Name");
	}

	public String getId() {
		// Empty until it is set.
		return get("Id").toValue();
	}

	public void setId(String id) {
		set("Id", id);
	}

	public String getName() {
		return get("Name").toValue();
	}

	public void setName(String name) {
		set("Name", name);
	}
}
