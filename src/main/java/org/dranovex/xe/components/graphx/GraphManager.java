package org.dranovex.xe.components.graphx;

import java.io.Serializable;

public class GraphManager implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The graph whose drops and pastes postImportCells hears of.
	 */
	protected GraphX graph;

	public GraphManager(GraphX graph) {
		this.graph = graph;
	}

	/** Called with the cells that a drop or a paste has just imported into target. */
	public void postImportCells(Object[] cells, double dx, double dy, Object target) {
	}
}
