package org.dranovex.xe.example;

import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.swing.handler.mxGraphTransferHandler;
import com.mxgraph.swing.util.mxGraphTransferable;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.dranovex.xe.YqXEManager;
import org.dranovex.xe.components.graphx.GraphX;
import org.dranovex.xe.components.graphx.GraphXComponent;
import org.dranovex.xe.components.graphx.GraphXController;

/**
 * Shows the graph of a new package in a window, with a pool, a lane and a small process dropped
 * on it as from a palette.
 */
public class GraphXExample {

	public static void main(String[] args) {
		// The frame and its cells are built on the Swing event thread.
		SwingUtilities.invokeLater(() -> {
			GraphXController controller = new GraphXController(YqXEManager.getInstance().getYqXEController().newPackage());
			GraphXComponent component = controller.getGraphComponent();
			JFrame frame = new JFrame("XPDL process");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.getContentPane().add(component);
			frame.setSize(900, 600);
			frame.setVisible(true);

			// Lane at 40,60 lies within the pool's 20..780 by 20..360; the events and task lie
			// within the lane, and the annotation at y 420 lies below the pool.
			drop(component, new mxGeometry(20, 20, 760, 340), "pool");
			drop(component, new mxGeometry(40, 60, 730, 290), "lane");
			Object start = drop(component, new mxGeometry(80, 160, 40, 40), "startEvent");
			Object task = drop(component, new mxGeometry(200, 150, 120, 60), "userTask");
			Object end = drop(component, new mxGeometry(400, 160, 40, 40), "endEvent");
			drop(component, new mxGeometry(80, 420, 160, 60), "annotation");
			GraphX graph = component.getGraph();
			// Edges are inserted directly at the default parent rather than dropped.
			graph.insertEdge(graph.getDefaultParent(), null, null, start, task);
			graph.insertEdge(graph.getDefaultParent(), null, null, task, end);
		});
	}

	/**
	 * Drops a template vertex of the given style and size at the geometry's point, as a palette
	 * does, and returns the cell that the drop made.
	 */
	public static Object drop(GraphXComponent component, mxGeometry geometry, String style) {
		// The template sits at 0,0; the handler's location decides where the copy lands.
		mxCell template = new mxCell(null, new mxGeometry(0, 0, geometry.getWidth(), geometry.getHeight()), style);
		template.setVertex(true);
		template.getGeometry().setRelative(geometry.isRelative());
		mxGraphTransferHandler handler = (mxGraphTransferHandler) component.getTransferHandler();
		// The geometry's double coordinates are cut to ints.
		handler.setLocation(new Point((int) geometry.getX(), (int) geometry.getY()));
		handler.importData(component, new mxGraphTransferable(new Object[] {template}, template.getGeometry()));
		// The import selects the cells it made, so this is the new cell.
		return component.getGraph().getSelectionCell();
	}
}
