/*
 * Handler that moves and drops cells in this graph as its base class does.
 */
package org.dranovex.xe.components.graphx;

import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.swing.handler.mxGraphHandler;

public class GraphXHandler extends mxGraphHandler {

	public GraphXHandler(mxGraphComponent graphComponent) {
		super(graphComponent);
	}
}
