package org.dranovex.xe.components.graphx;

import com.mxgraph.util.mxEvent;

import org.dranovex.xe.YqXEManager;
import org.dranovex.xe.base.controller.SelectionManager;
import org.dranovex.xe.base.controller.YqXEController;
import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.elements.Package;

/**
 * Joins the graph of a package to its manager, its component and the editor: the graph's selection
 * becomes the editor's, and a change made outside the graph refreshes it.
 */
public class GraphXController {

	private final GraphX graph;
	private final GraphXManager graphManager;
	private final GraphXComponent graphComponent;
	private boolean updateInProgress;

	public GraphXController(Package xpdlObject) {
		// Built first, because the manager and the component both take it.
		graph = new GraphX(this, xpdlObject);
		graphManager = new GraphXManager(graph);
		graphComponent = new GraphXComponent(graph);
		// Every graph's selection feeds the one shared selection manager.
		YqXEController yqXEController = YqXEManager.getInstance().getYqXEController();
		// Each selection change rebuilds the editor's selection from scratch.
		graph.getSelectionModel().addListener(mxEvent.CHANGE, (sender, evt) -> {
			SelectionManager selectionManager = yqXEController.getSelectionManager();
			selectionManager.setSelection(null, false);
			for (Object cell : graph.getSelectionCells()) {
				// Cells with no XPDL value, such as a fresh drop, are left out.
				if (graph.getModel().getValue(cell) instanceof XMLElement) {
					selectionManager.setSelection((XMLElement) graph.getModel().getValue(cell), true);
				}
			}
		});
		yqXEController.addListener(elements -> {
			// While the graph writes its own changes, it does not redraw itself again.
			if (!updateInProgress) {
				graph.refresh();
			}
		});
	}

	/** Set while the graph writes its own changes into the model. */
	public void setUpdateInProgress(boolean updateInProgress) {
		this.updateInProgress = updateInProgress;
	}

	public GraphXManager getGraphManager() {
		return graphManager;
	}

	public GraphXComponent getGraphComponent() {
		return graphComponent;
	}
}
