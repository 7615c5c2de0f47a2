package org.dranovex.xe.base.controller;

import java.util.ArrayList;
import java.util.List;

import org.dranovex.xe.xpdl.XMLElement;

public class SelectionManager {

	/**
	 * Kept in the order of adding; adding an element already selected lists it twice.
	 */
	private final List<XMLElement> selectedElements = new ArrayList<>();

	/** A copy of the selection, free to change. */
	public List<XMLElement> getSelectedElements() {
		return new ArrayList<>(selectedElements);
	}

	/** Adds the element, or replaces the selection with it; a null element is not added. */
	public void setSelection(XMLElement element, boolean add) {
		if (!add) {
			// Replacing clears first, so the new element is then the only one.
			selectedElements.clear();
		}
		if (element != null) {
			selectedElements.add(element);
		}
	}
}
