package org.dranovex.xe.components.graphx;

import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.swing.handler.mxGraphTransferHandler;
import com.mxgraph.swing.util.mxGraphTransferable;

/**
 * Hands the cells of each drop or paste to the graph's manager, which adds them to the XPDL model.
 */
public class GraphXTransferHandler extends mxGraphTransferHandler {

	private static final long serialVersionUID = 1L;

	@Override
	protected Object[] importCells(mxGraphComponent graphComponent, mxGraphTransferable gt, double dx, double dy) {
		// The cells are already in the model, moved by dx and dy.
		Object[] cells = super.importCells(graphComponent, gt, dx, dy);
		GraphX graph = (GraphX) graphComponent.getGraph();
		// The first cell's parent stands as the target of all of them.
		graph.getController().getGraphManager().postImportCells(cells, dx, dy, graph.getModel().getParent(cells[0]));
		// The manager gives the cells their XPDL values: show their names.
		graph.refresh();
		return cells;
	}
}
