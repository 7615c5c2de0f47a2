/*
 * Drives the graph editor end to end through JGraphX calls and checks the XPDL model that the
 * manager keeps in step with it. Each test starts from a fresh package with one pool and one lane
 * dropped into it. It then drops, connects, moves, folds or edits cells and reads the resulting
 * elements back through the model getters or the string path helper. Cells are untyped Objects;
 * value and info turn them into their model element and its node graphics info. The double-click
 * test answers the edit dialog from a Swing timer started before the clicks.
 */
package org.dranovex.xe.components.graphx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.util.mxPoint;
import com.mxgraph.util.mxRectangle;
import com.mxgraph.view.mxCellState;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.dranovex.xe.YqXEManager;
import org.dranovex.xe.example.GraphXExample;
import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLConnectorElement;
import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.XMLNodeElement;
import org.dranovex.xe.xpdl.elements.Activity;
import org.dranovex.xe.xpdl.elements.ActivitySet;
import org.dranovex.xe.xpdl.elements.Lane;
import org.dranovex.xe.xpdl.elements.Package;
import org.dranovex.xe.xpdl.elements.PartnerLinkType;
import org.dranovex.xe.xpdl.elements.Pool;
import org.dranovex.xe.xpdl.elements.WorkflowProcess;
import org.junit.Before;
import org.junit.Test;

public class GraphXManagerTest {

	private Package pkg;
	private GraphXComponent component;
	private GraphX graph;
	/**
	 * Cells of the pool and lane dropped in setUp.
	 */
	private Object pool;
	private Object lane;
	/**
	 * The process created by the pool drop; tests add activities and transitions to it.
	 */
	private WorkflowProcess process;
	/**
	 * Title of the dialog found by the timer in doubleClick, kept for the test to check.
	 */
	private String editorTitle;

	@Before
	public void setUp() {
		pkg = YqXEManager.getInstance().getYqXEController().newPackage();
		component = new GraphXController(pkg).getGraphComponent();
		graph = component.getGraph();
		// The pool spans x 20 to 780 and y 20 to 360, so the lane at x 40 to 770 and y 60 to 350
		// drops inside it.
		pool = drop("pool", 20, 20, 760, 340);
		lane = drop("lane", 40, 60, 730, 290);
		// Read after the pool drop, since dropPoolCreatesProcess shows that this drop creates the
		// process the pool refers to.
		process = (WorkflowProcess) pkg.getWorkflowProcesses().get(0);
	}

	/**
	 * Drops a cell of the given style name through the example's drop path and returns the new
	 * cell.
	 */
	private Object drop(String style, double x, double y, double width, double height) {
		return GraphXExample.drop(component, new mxGeometry(x, y, width, height), style);
	}

	private XMLElement value(Object cell) {
		return (XMLElement) graph.getModel().getValue(cell);
	}

	/**
	 * Only for node cells, because the value is cast to XMLNodeElement.
	 */
	private XMLElement info(Object cell) {
		return GraphXUtilities.getNodeGraphicsInfo((XMLNodeElement) value(cell));
	}

	/** The value at the path of child names below element. */
	private static String get(XMLElement element, String... path) {
		// Each name steps one child down, so every element before the last must be an
		// XMLComplexElement. For example, info, Coordinates, XCoordinate yields the X attribute of
		// the Coordinates child, and an empty path returns the element's own value.
		for (String name : path) {
			element = ((XMLComplexElement) element).get(name);
		}
		return element.toValue();
	}

	/**
	 * Passes no id or value; the tests then expect the edge's value to be a model element such as
	 * a transition.
	 */
	private Object connect(Object source, Object target) {
		return graph.insertEdge(graph.getDefaultParent(), null, null, source, target);
	}

	@Test
	public void dropPoolCreatesProcess() {
		// The pool's element is the package's first pool; it shares its id with the new process
		// and names that process in Process.
		assertEquals(value(pool), pkg.getPools().get(0));
		assertEquals(process.getId(), ((Pool) value(pool)).getId());
		assertEquals(process.getId(), ((Pool) value(pool)).getProcess());
		// The dropped x of 20 and width of 760 come back as "20.0" and "760.0" because
		// NodeGraphicsInfo stores String.valueOf of doubles.
		assertEquals(Arrays.asList(GraphXConstants.YXE_GRAPH_TOOLID, "20.0", "760.0", "#C3D9FF", "#6482B9", "pool"),
				Arrays.asList(get(info(pool), "ToolId"), get(info(pool), "Coordinates", "XCoordinate"),
						get(info(pool), "Width"), get(info(pool), "FillColor"), get(info(pool), "BorderColor"),
						get(info(pool), "Shape")));
	}

	@Test
	public void dropLanes() {
		// At x 60 to 660 and y 120 to 320, this lane lies inside the setUp lane and so nests under
		// it.
		Object nested = drop("lane", 60, 120, 600, 200);
		Lane outer = (Lane) value(lane);
		// Both lanes are listed flat in the pool's Lanes in drop order; nesting is recorded
		// separately as a NestedLane whose LaneId is the inner lane's id.
		assertEquals(Arrays.asList(outer, value(nested)), ((Pool) value(pool)).getLanes().toElements());
		// The outer lane's performer is the text of the process's first participant.
		assertEquals(process.getParticipants().get(0).toString(), outer.getPerformers().get(0).toValue());
		assertEquals(((Lane) value(nested)).getId(), get(outer.getNestedLanes().get(0), "LaneId"));
	}

	@Test
	public void dropActivities() {
		Activity user = (Activity) value(drop("userTask", 80, 160, 100, 60));
		Activity service = (Activity) value(drop("serviceTask", 200, 160, 100, 60));
		assertEquals(Arrays.asList(user, service), process.getActivities().toElements());
		// Pins the activity type of a user task to 16.
		assertEquals(16, user.getActivityType());
		// Both tasks lie inside the setUp lane, yet only the user task gets the lane's performer.
		assertEquals(((Lane) value(lane)).getPerformers().get(0).toValue(), user.getPerformers().get(0).toValue());
		assertEquals(0, service.getPerformers().size());

		// The subflow spans x 350 to 650 and y 120 to 320; dropping it adds an ad hoc activity set
		// that its block activity points to by id.
		Object subflow = drop("adHocEmbeddedSubflow", 350, 120, 300, 200);
		ActivitySet set = (ActivitySet) process.getActivitySets().get(0);
		assertEquals("true", get(set, "AdHoc"));
		assertEquals(set.getId(), ((Activity) value(subflow)).getBlockActivity().getActivitySetId());
		// A task dropped inside the subflow goes into the set's activities rather than the
		// process's.
		assertEquals(value(drop("userTask", 400, 200, 80, 40)), set.getActivities().get(0));

		// A relative geometry marks the event as attached to a boundary; the test expects its
		// Target to be the subflow's id.
		mxGeometry boundary = new mxGeometry(600, 250, 30, 30);
		boundary.setRelative(true);
		Activity attached = (Activity) value(GraphXExample.drop(component, boundary, "intermediateEvent"));
		assertEquals(((Activity) value(subflow)).getId(),
				get(attached.getActivityEvent(), "EventTypes", "IntermediateEvent", "Target"));

		// An event on the boundary of a task in the subflow belongs to the subflow too.
		mxCell onTask = new mxCell(null, new mxGeometry(1, 1, 30, 30), "intermediateEvent");
		onTask.setVertex(true);
		onTask.getGeometry().setRelative(true);
		onTask.getGeometry().setOffset(new mxPoint(-15, -15));
		Object task = graph.getModel().getChildAt(subflow, 0);
		graph.addCell(onTask, task);
		// The event is added to the model directly rather than dropped, so postImportCells is
		// called by hand with no shift and the task as parent.
		manager().postImportCells(new Object[] {onTask}, 0, 0, task);
		assertEquals(value(onTask), set.getActivities().get(1));
	}

	@Test
	public void dropArtifacts() {
		Object annotation = drop("annotation", 80, 160, 100, 60);
		Object dataObject = drop("dataObject", 200, 160, 40, 60);
		// Annotation and data object join the package's artifacts in drop order.
		assertEquals(Arrays.asList(value(annotation), value(dataObject)), pkg.getArtifacts().toElements());
		assertEquals("Annotation", get(value(annotation), "ArtifactType"));
		// Both drops lie inside the setUp lane, yet the annotation gets an empty LaneId while the
		// data object gets the lane's id.
		assertEquals("", get(info(annotation), "LaneId"));
		assertEquals(((Lane) value(lane)).getId(), get(info(dataObject), "LaneId"));
	}

	@Test
	public void connectCells() {
		Object task = drop("userTask", 80, 160, 100, 60);
		Object end = drop("endEvent", 300, 160, 40, 40);
		// A task-to-end edge becomes the process's first transition, whose To resolves back to the
		// end event by id.
		Object edge = connect(task, end);
		XMLElement transition = value(edge);
		assertEquals(transition, process.getTransitions().get(0));
		assertEquals(value(end), process.getActivities().getCollectionElement(get(transition, "To")));

		// Moving either end of the edge replaces its transition under the same name; a loose end
		// leaves none.
		((XMLConnectorElement) transition).setName("Approve");
		Object start = drop("startEvent", 80, 260, 40, 40);
		Object manual = drop("manualTask", 300, 260, 100, 60);
		// Passing null detaches the target end; true in the later call moves the source end
		// instead.
		graph.connectCell(edge, null, false);
		assertEquals(0, process.getTransitions().size());
		graph.connectCell(edge, manual, false);
		graph.connectCell(edge, start, true);
		// The result is again a single transition, now from start to manual, keeping the name
		// Approve.
		assertEquals(Arrays.asList(value(edge)), process.getTransitions().toElements());
		assertEquals(Arrays.asList(((Activity) value(start)).getId(), ((Activity) value(manual)).getId(), "Approve"),
				Arrays.asList(get(value(edge), "From"), get(value(edge), "To"), get(value(edge), "Name")));

		// The second pool spans y 400 to 550, below the first pool, which ends at 360, so the
		// service task at y 460 lies in it.
		Object otherPool = drop("pool", 20, 400, 760, 150);
		Object service = drop("serviceTask", 100, 460, 100, 60);
		// Pool-to-task and cross-pool task-to-task edges make message flows; the first also adds a
		// partner link type with one role named after the second pool.
		assertEquals(value(connect(otherPool, task)), pkg.getMessageFlows().get(0));
		PartnerLinkType partnerLinkType = (PartnerLinkType) pkg.getPartnerLinkTypes().get(0);
		assertEquals(1, partnerLinkType.getRoles().size());
		assertEquals(((Pool) value(otherPool)).getName(), get(partnerLinkType.getRoles().get(0), "Name"));
		assertEquals(value(connect(task, service)), pkg.getMessageFlows().get(1));

		Object dataObject = drop("dataObject", 500, 160, 40, 60);
		Object annotation = drop("annotation", 20, 600, 100, 60);
		// Direction follows the data object's end: From when it is the source, To when it is the
		// target, and None for an annotation.
		assertEquals(Arrays.asList("From", "To", "None"), Arrays.asList(
				get(value(connect(dataObject, task)), "AssociationDirection"),
				get(value(connect(task, dataObject)), "AssociationDirection"),
				get(value(connect(annotation, task)), "AssociationDirection")));
		assertEquals(3, pkg.getAssociations().size());
	}

	@Test
	public void connectionRules() {
		Object start = drop("startEvent", 80, 160, 40, 40);
		Object task = drop("userTask", 200, 160, 100, 60);
		Object end = drop("endEvent", 400, 160, 40, 40);
		Object dataObject = drop("dataObject", 500, 160, 40, 60);
		// A null error means the edge is allowed; rejections come back as text ending in a
		// newline.
		assertNull(graph.getEdgeValidationError(null, start, task));
		assertEquals("Lane Can Only Connect to Text Annotation\n", graph.getEdgeValidationError(null, lane, task));
		assertEquals("End Event Can Only Connect to Artifact\n", graph.getEdgeValidationError(null, end, task));
		assertEquals("DataObject Can Only Connect to Activity or Transition\n",
				graph.getEdgeValidationError(null, dataObject, pool));
	}

	@Test
	public void moveResizeAndFold() throws Exception {
		Object task = drop("userTask", 80, 160, 100, 60);
		// A drag copies the cells it moves by serialization.
		new ObjectOutputStream(OutputStream.nullOutputStream())
				.writeObject(new GraphXTransferHandler().createTransferable(component));
		graph.moveCells(new Object[] {task}, 10, 0);
		// The resize bounds replace the moved x of 90, so the info ends at x 50 with width 150.
		graph.resizeCell(task, new mxRectangle(50, 100, 150, 60));
		assertEquals(Arrays.asList("50.0", "150.0"),
				Arrays.asList(get(info(task), "Coordinates", "XCoordinate"), get(info(task), "Width")));

		Object subflow = drop("embeddedSubflow", 350, 120, 300, 200);
		drop("userTask", 400, 200, 80, 40);
		// The arguments are collapse, recurse and cells; collapsing the subflow sets View to
		// COLLAPSED.
		graph.foldCells(true, false, new Object[] {subflow});
		assertEquals("COLLAPSED", get(value(subflow), "BlockActivity", "View"));

		// Collapsing the pool marks its lane IsVisible false, and expanding it sets true again.
		graph.foldCells(true, false, new Object[] {pool});
		assertEquals("false", get(info(lane), "IsVisible"));
		graph.foldCells(false, false, new Object[] {pool});
		assertEquals("true", get(info(lane), "IsVisible"));
	}

	@Test
	public void updateStyleViewEdgeAndPages() {
		Object task = drop("userTask", 80, 160, 100, 60);
		Object subflow = drop("embeddedSubflow", 350, 120, 300, 200);
		// The style is set on the model directly, then updateStyle is called to copy it into
		// Shape.
		graph.getModel().setStyle(task, "manualTask");
		manager().updateStyle(task);
		assertEquals("manualTask", get(info(task), "Shape"));
		// Passing false yields EXPANDED in the block activity's View.
		manager().updateBlockActivityView(subflow, false);
		assertEquals("EXPANDED", get(value(subflow), "BlockActivity", "View"));

		Object edge = connect(task, subflow);
		// The stored points end up with four entries: the two set here with X 10 and 30, followed
		// by two with X 0.
		graph.getModel().getGeometry(edge).setPoints(Arrays.asList(new mxPoint(10, 20), new mxPoint(30, 40)));
		manager().updateEdgePosition(edge);
		assertEquals(Arrays.asList("10.0", "30.0", "0.0", "0.0"), GraphXUtilities.getConnectorGraphicsInfo(
				(XMLConnectorElement) value(edge)).getPoints().toElements().stream()
				.map(point -> get(point, "XCoordinate")).collect(Collectors.toList()));

		// insertPage(true) adds one page and insertPage(false) takes it away again.
		manager().insertPage(true);
		assertEquals(1, pkg.getPages().size());
		manager().insertPage(false);
		assertEquals(0, pkg.getPages().size());
	}

	@Test
	public void doubleClickEditsElement() throws Exception {
		Object task = drop("userTask", 80, 160, 100, 60);
		// The view state gives the task's center on screen, where the double-click lands.
		mxCellState state = graph.getView().getState(task);
		doubleClick((int) state.getCenterX(), (int) state.getCenterY(), "Review", JOptionPane.OK_OPTION);
		assertEquals("Activity", editorTitle);
		assertEquals("Review", ((Activity) value(task)).getName());
		assertEquals("Review", graph.getView().getState(task).getLabel());

		// The point (780, 580) lies below the pool, so the click opens the package editor;
		// cancelling leaves its Name empty.
		doubleClick(780, 580, "Unsaved", JOptionPane.CANCEL_OPTION);
		assertEquals("Package", editorTitle);
		assertEquals("", get(pkg, "Name"));
	}

	@Test
	public void transientPackageIsNeverWritten() {
		// Two pools are inserted straight into the model with generated elements, 9 pixels apart,
		// and joined by an edge; neither package gets a message flow.
		Package shown = new Package(true);
		GraphX shownGraph = new GraphXController(shown).getGraphComponent().getGraph();
		Object parent = shownGraph.getDefaultParent();
		Object first = shownGraph.insertVertex(parent, null, shown.getPools().generateNewElement(), 0, 0, 90, 90, "pool");
		Object second = shownGraph.insertVertex(parent, null, shown.getPools().generateNewElement(), 0, 99, 90, 90, "pool");
		shownGraph.insertEdge(parent, null, null, first, second);
		assertEquals(0, pkg.getMessageFlows().size() + shown.getMessageFlows().size());
	}

	private GraphXManager manager() {
		return graph.getController().getGraphManager();
	}

	/** Double-clicks at the point, types the name into the editor and closes it with the option. */
	private void doubleClick(int x, int y, String name, int option) throws Exception {
		// Started before the clicks because dispatching them can open the editor dialog and keep
		// invokeAndWait from returning until the dialog closes; after 500 ms the timer looks for a
		// showing window that holds a JOptionPane.
		Timer timer = new Timer(500, e -> {
			for (Window window : Window.getWindows()) {
				JOptionPane pane = window.isShowing() ? (JOptionPane) find(window, JOptionPane.class::isInstance) : null;
				if (pane != null) {
					// Records the title, types into the field named Name, and sets the pane's
					// value, which ends the dialog with that option.
					editorTitle = ((JDialog) window).getTitle();
					((JTextField) find(pane, field -> "Name".equals(field.getName()))).setText(name);
					pane.setValue(option);
				}
			}
		});
		timer.setRepeats(false);
		timer.start();
		SwingUtilities.invokeAndWait(() -> {
			Component control = component.getGraphControl();
			// A press and a release with a click count of 2 on button 1 at (x, y) are dispatched
			// straight to the graph control on the event thread.
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
				control.dispatchEvent(new MouseEvent(control, id, 0, 0, x, y, 2, false, MouseEvent.BUTTON1));
			}
		});
	}

	/**
	 * Searches depth first over the children in order, returning a matching child before searching
	 * its own children, and returns null when nothing matches.
	 */
	private static Component find(Container container, Predicate<Component> match) {
		for (Component child : container.getComponents()) {
			Component found = match.test(child) ? child : child instanceof Container ? find((Container) child, match) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
