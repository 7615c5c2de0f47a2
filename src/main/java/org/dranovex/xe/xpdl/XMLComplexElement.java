package org.dranovex.xe.xpdl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element made of named children, kept in order.
 */
public class XMLComplexElement extends XMLElement {

	private final Map<String, XMLElement> children = new LinkedHashMap<>();

	public XMLComplexElement(XMLElement parent, String name) {
		super(parent, name);
	}

	protected void add(XMLElement... elements) {
		for (XMLElement element : elements) {
			// Keyed by name: a second child of the same name replaces the first and keeps its
			// place.
			children.put(element.toName(), element);
		}
	}

	protected void addAttributes(String... names) {
		for (String name : names) {
			add(new XMLElement(this, name));
		}
	}

	public XMLElement get(String name) {
		// Null for an unknown name, so set then throws NullPointerException.
		return children.get(name);
	}

	protected void set(String name, String value) {
		get(name).setValue(value);
	}

	public List<XMLElement> toElements() {
		return new ArrayList<>(children.values());
	}

	/** The Name where the element has one: the cell's label in the graph. */
	@Override
	public String toString() {
		XMLElement name = get("Name");
		// Without a Name child, the element name shows, e.g. Activities.
		return name != null ? name.toValue() : toName();
	}
}
