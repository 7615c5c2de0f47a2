/*
 * Sets up a graph editing component whose constructor installs connection rules and a double-click
 * listener that opens the XPDL element editor, either for the current selection or for the graph's
 * own XPDL object. The rules come in pairs of GraphXMultiplicity entries per element kind and
 * value, one with the first flag false and one with it true. They are handed to the graph as a
 * single array. Mouse-driven in-place editing is switched off, so double-clicks go only to the
 * listener. Factory overrides pick cell handlers by cell kind and edge style and supply GraphX
 * transfer and graph handlers.
 */
package org.dranovex.xe.components.graphx;

import com.mxgraph.model.mxCell;
import com.mxgraph.swing.handler.mxCellHandler;
import com.mxgraph.swing.handler.mxEdgeHandler;
import com.mxgraph.swing.handler.mxVertexHandler;
import com.mxgraph.view.mxCellState;
import com.mxgraph.view.mxEdgeStyle;
import com.mxgraph.view.mxMultiplicity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.dranovex.xe.YqXEManager;
import org.dranovex.xe.base.controller.YqXEController;
import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class GraphXComponent extends GraphComponent {
	
	private static final long serialVersionUID = 1L;

	public GraphXComponent(GraphX graph) {
		super(graph);

		// Runs after super(graph) so the graph field is already set, and replaces the graph's
		// rules with the list built there.
		initMultiplicities();
		
		graphControl.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// Acts only on an unconsumed double-click release; single clicks and events
				// already consumed elsewhere are ignored.
				if (!e.isConsumed() && e.getClickCount() == 2) {
					Object cell = getCellAt(e.getX(), e.getY(), false);
					YqXEController yqXEController = YqXEManager.getInstance().getYqXEController();
					if (cell != null
							&& ((mxCell) cell).getValue() instanceof XMLComplexElement
							&& getGraph().isCellEditable(cell)) {
						Collection selectedElements = yqXEController.getSelectionManager().getSelectedElements();
						// If the selection does not hold exactly one element, the graph's XPDL
						// object is added and made the selection. For example, with nothing
						// selected the count becomes one, so the check below opens the editor on
						// that object.
						if (selectedElements.size() != 1) {
							selectedElements.add(getGraph().getXPDLObject());
							yqXEController.getSelectionManager().setSelection(
									getGraph().getXPDLObject(), false);
						}
						if (selectedElements.size() == 1) {
							YqXEManager.getInstance().getXPDLElementEditor().editXPDLElement(
									(XMLElement) selectedElements.iterator().next());
						}
					} else { // Edit the graph's own XPDL object.
						YqXEManager.getInstance().getXPDLElementEditor().editXPDLElement(getGraph().getXPDLObject());
					}
				}
			}
		});
	}

	public GraphX getGraph() {
		// The cast holds because the constructor only accepts a GraphX.
		return (GraphX) graph;
	}
	
	/**
	 * Every entry must be a GraphXMultiplicity, because the list is copied into a
	 * GraphXMultiplicity array and any other mxMultiplicity would raise ArrayStoreException.
	 */
	public void initMultiplicities(){
		List<mxMultiplicity> list = new ArrayList<mxMultiplicity>();
		
		list.add(new GraphXMultiplicity(false, "Pool", null, null, 0, null,
				Arrays.asList("Pool","Artifact","Activity"), "", "Pool Can Connect to Other Pool, Activity or Text Annotation",true));
		list.add(new GraphXMultiplicity(true, "Pool", null, null, 0, null,
				Arrays.asList("Pool","Artifact","Activity"), "", "Pool Can Connect to Other Pool, Activity or Text Annotation",true));

		list.add(new GraphXMultiplicity(false, "Lane", null, null, 0, null,
				Arrays.asList("Artifact"), "", "Lane Can Only Connect to Text Annotation",true));
		list.add(new GraphXMultiplicity(true, "Lane", null, null, 0, null,
				Arrays.asList("Artifact"), "", "Lane Can Only Connect to Text Annotation",true));

		list.add(new GraphXMultiplicity(false, "Artifact", null, "Annotation", 0, null,
				Arrays.asList("Pool","Lane","Artifact","Activity","Transition"), "", "Only Text Annotation Can Connect to Pool",true));
		list.add(new GraphXMultiplicity(true, "Artifact", null, "Annotation", 0, null,
				Arrays.asList("Pool","Lane","Artifact","Activity","Transition"), "", "Only Text Annotation Can Connect to Pool",true));
		
		list.add(new GraphXMultiplicity(false, "Artifact", null, "DataObject", 0, null,
				Arrays.asList("Artifact","Activity","Transition"), "", "Only Artifact, Activity or Transition Can Connect to DataObject",true));
		list.add(new GraphXMultiplicity(true, "Artifact", null, "DataObject", 0, null,
				Arrays.asList("Activity","Transition"), "", "DataObject Can Only Connect to Activity or Transition",true));
		
		list.add(new GraphXMultiplicity(false, "Artifact", null, "Group", 0, null,
				Arrays.asList("Artifact"), "", "Only Text Annotation Can Connect to Group",true));
		list.add(new GraphXMultiplicity(true, "Artifact", null, "Group", 0, null,
				Arrays.asList(""), "", "Only Text Annotation Can Connect to Group",true));
		
		// Event pairs differ in the integer argument: 0 then 1 for start, 1 for both intermediate
		// entries, and 1 then 0 for end.
		list.add(new GraphXMultiplicity(false, "Activity", null, "ACTIVITY_EVENT_START", 0, null,
				Arrays.asList("Artifact"), "", "Start Event Can Connect to Other Activity or Artifact",true));
		list.add(new GraphXMultiplicity(true, "Activity", null, "ACTIVITY_EVENT_START", 1, null,
				Arrays.asList("Activity", "Artifact"), "", "Start Event Can Connect to Other Activity or Artifact",true));

		list.add(new GraphXMultiplicity(false, "Activity", null, "ACTIVITY_EVENT_INTERMEDIATE", 1, null,
				Arrays.asList("Activity", "Artifact", "Pool"), "", "Intermediate Event Can Connect to Other Activity, Pool or Artifact",true));
		list.add(new GraphXMultiplicity(true, "Activity", null, "ACTIVITY_EVENT_INTERMEDIATE", 1, null,
				Arrays.asList("Activity", "Artifact", "Pool"), "", "Intermediate Event Can Connect to Other Activity, Pool or Artifact",true));

		list.add(new GraphXMultiplicity(false, "Activity", null, "ACTIVITY_EVENT_END", 1, null,
				Arrays.asList("Activity","Artifact"), "", "End Event Can Only Connect to Artifact",true));
		list.add(new GraphXMultiplicity(true, "Activity", null, "ACTIVITY_EVENT_END", 0, null,
				Arrays.asList("Artifact"), "", "End Event Can Only Connect to Artifact",true));

		list.add(new GraphXMultiplicity(false, "Transition", null, null, 0, null,
				Arrays.asList("Artifact"), "", "Transition Can Only Connect to Artifact",true));
		list.add(new GraphXMultiplicity(true, "Transition", null, null, 0, null,
				Arrays.asList("Artifact"), "", "Transition Can Only Connect to Artifact",true));
		
		graph.setMultiplicities(list.toArray(new GraphXMultiplicity[0]));
	}

	@Override
	public boolean isEditEvent(MouseEvent event)
	{
		// Returning false keeps the base component from starting in-place label editing on mouse
		// events, leaving double-clicks to the listener above.
		return false;
	}

	@Override
	public mxCellHandler createHandler(mxCellState state){
		
		if (graph.getModel().isVertex(state.getCell()))
		{
			return new mxVertexHandler(this, state);
		}
		else if (graph.getModel().isEdge(state.getCell()))
		{
			// Resolves the edge style function from the state alone, with no points or terminals
			// passed.
			mxEdgeStyle.mxEdgeStyleFunction edgeStyle = graph.getView().getEdgeStyle(state, null, null, null);
			
			// Loops and elbow, side-to-side or top-to-bottom edges get the GraphX edge handler;
			// all other edges use the stock mxEdgeHandler.
			if (graph.isLoop(state) || edgeStyle == mxEdgeStyle.ElbowConnector
				|| edgeStyle == mxEdgeStyle.SideToSide
				|| edgeStyle == mxEdgeStyle.TopToBottom)
			{
				return new GraphXEdgeHandler(this, state);
			}
			else
			{
				return new mxEdgeHandler(this, state);
			}
		}
		
		// Cells that are neither vertex nor edge fall back to the generic handler.
		return new mxCellHandler(this, state);
	}

	/**
	 * These superclass factory hooks are overridden so the component uses the GraphX transfer and
	 * graph handlers.
	 */
	@Override
	protected GraphXTransferHandler createTransferHandler(){
		return new GraphXTransferHandler();
	}

	@Override
	protected GraphXHandler createGraphHandler(){
		return new GraphXHandler(this);
	}
}
