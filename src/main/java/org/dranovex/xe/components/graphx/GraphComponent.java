/*
 * Swing component that shows and edits a GraphX, taken as its graph.
 */
package org.dranovex.xe.components.graphx;

import com.mxgraph.swing.mxGraphComponent;

public class GraphComponent extends mxGraphComponent {

	private static final long serialVersionUID = 1L;

	public GraphComponent(GraphX graph) {
		super(graph);
	}
}
