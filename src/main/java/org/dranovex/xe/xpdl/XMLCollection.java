package org.dranovex.xe.xpdl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list of elements of one kind; the kind builds a new element with this collection as its parent.
 */
public class XMLCollection extends XMLElement {

	private final List<XMLElement> elements = new ArrayList<>();
	/** Not copied by serialization: a copy is not given new elements. */
	private final transient Function<XMLCollection, XMLElement> kind;

	public XMLCollection(XMLElement parent, String name, Function<XMLCollection, XMLElement> kind) {
		super(parent, name);
		this.kind = kind;
	}

	public void add(XMLElement element) {
		elements.add(element);
	}

	public void remove(int index) {
		// Later elements shift down by one.
		elements.remove(index);
	}

	public void remove(XMLElement element) {
		elements.remove(element);
	}

	public XMLElement get(int index) {
		return elements.get(index);
	}

	public int size() {
		return elements.size();
	}

	public List<XMLElement> toElements() {
		// A copy: changing it leaves the collection as it was.
		return new ArrayList<>(elements);
	}

	/** Builds a new element of this collection's kind, not yet added. */
	public XMLElement generateNewElement() {
		return kind.apply(this);
	}

	public XMLCollectionElement getCollectionElement(String id) {
		for (XMLElement element : elements) {
			// Every element must be an XMLCollectionElement; the first with the id wins, and null
			// means none.
			if (((XMLCollectionElement) element).getId().equals(id)) {
				return (XMLCollectionElement) element;
			}
		}
		return null;
	}
}
