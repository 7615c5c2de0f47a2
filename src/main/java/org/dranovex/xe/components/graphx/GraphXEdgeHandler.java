/*
 * Edge handler for this graph that keeps the elbow edge behaviour of its base class and adds
 * nothing.
 */
package org.dranovex.xe.components.graphx;

import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.swing.handler.mxElbowEdgeHandler;
import com.mxgraph.view.mxCellState;

public class GraphXEdgeHandler extends mxElbowEdgeHandler {

	public GraphXEdgeHandler(mxGraphComponent graphComponent, mxCellState state) {
		super(graphComponent, state);
	}
}
