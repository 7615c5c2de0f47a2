package org.dranovex.xe.base.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.elements.Package;

/**
 * Holds the main package and the selection, and tells its listeners which elements each change
 * touched.
 */
public class YqXEController {

	private final SelectionManager selectionManager = new SelectionManager();
	private final YqXETypes yqXETypes = new YqXETypes();
	/**
	 * Called in the order they were added, once for each change.
	 */
	private final List<Consumer<List<XMLElement>>> listeners = new ArrayList<>();
	/**
	 * Null until newPackage runs.
	 */
	private Package mainPackage;

	/** Makes a new, empty main package and returns it. */
	public Package newPackage() {
		// Replaces the previous main package; a graph built on the old one keeps it.
		mainPackage = new Package(false);
		return mainPackage;
	}

	public Package getMainPackage() {
		return mainPackage;
	}

	public SelectionManager getSelectionManager() {
		return selectionManager;
	}

	public YqXETypes getYqXETypes() {
		return yqXETypes;
	}

	public void addListener(Consumer<List<XMLElement>> listener) {
		listeners.add(listener);
	}

	/** Opens a change; this part of the program keeps no undo history. */
	public void startUndouableChange() {
	}

	/** Ends the change: the changed elements become the selection, unless there are none. */
	public void endUndouableChange(List<XMLElement> elements) {
		// An empty list leaves the selection as it was, but the listeners still hear of it.
		if (!elements.isEmpty()) {
			// Cleared first, so the selection is exactly the changed elements.
			selectionManager.setSelection(null, false);
			for (XMLElement element : elements) {
				selectionManager.setSelection(element, true);
			}
		}
		for (Consumer<List<XMLElement>> listener : listeners) {
			listener.accept(elements);
		}
	}
}
