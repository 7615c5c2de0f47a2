/*
 * Extends the mxGraph with a link to its controller and its package, with swimlane styles for the
 * container cells, and with tests that sort a cell by comparing its whole style string with fixed
 * names. The ancestor lookups walk the model's parent chain to find the enclosing pool or lane.
 */
package org.dranovex.xe.components.graphx;

import com.mxgraph.model.mxGeometry;
import com.mxgraph.util.mxConstants;
import com.mxgraph.view.mxGraph;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.dranovex.xe.xpdl.elements.Package;

/**
 * The graph of one XPDL package. The kind of a cell is read from its style.
 */
public class GraphX extends mxGraph {

	private final GraphXController controller;
	private final Package xpdlObject;
	/** True only while cells are built from an existing model. */
	protected boolean initialInsert;

	public GraphX(GraphXController controller, Package xpdlObject) {
		this.controller = controller;
		this.xpdlObject = xpdlObject;
		// An annotation can connect to a transition.
		setConnectableEdges(true);
		// Cells can be dropped into these.
		Map<String, Object> swimlane = new HashMap<>();
		swimlane.put(mxConstants.STYLE_SHAPE, mxConstants.SHAPE_SWIMLANE);
		for (String style : new String[] {"pool", "lane", "embeddedSubflow", "adHocEmbeddedSubflow"}) {
			getStylesheet().putCellStyle(style, swimlane);
		}
	}

	public GraphXController getController() {
		return controller;
	}

	public Package getXPDLObject() {
		return xpdlObject;
	}

	public boolean isInitialInsert() {
		return initialInsert;
	}

	private boolean hasStyle(Object cell, String... styles) {
		// The style must equal a name exactly: a style with extra keys, such as
		// lane;fillColor=red, matches none of them, and neither does a null style.
		return Arrays.asList(styles).contains(model.getStyle(cell));
	}

	public boolean isPool(Object cell) {
		return hasStyle(cell, "pool");
	}

	public boolean isLane(Object cell) {
		return hasStyle(cell, "lane");
	}

	public boolean isEvent(Object cell) {
		return hasStyle(cell, "startEvent", "intermediateEvent", "endEvent");
	}

	public boolean isTask(Object cell) {
		return hasStyle(cell, "serviceTask", "scriptTask", "userTask", "manualTask");
	}

	public boolean isGateway(Object cell) {
		return hasStyle(cell, "gateway");
	}

	public boolean isReferenceActivity(Object cell) {
		return hasStyle(cell, "reference");
	}

	public boolean isSubFlow(Object cell) {
		return hasStyle(cell, "subflow");
	}

	public boolean isEmbeddedSubFlow(Object cell) {
		return hasStyle(cell, "embeddedSubflow", "adHocEmbeddedSubflow");
	}

	public boolean isNoImplActivity(Object cell) {
		return hasStyle(cell, "activity");
	}

	public boolean isActivity(Object cell) {
		// Gateway, subflow and plain activity styles count as activities too; pools, lanes,
		// artifacts and data objects do not.
		return isEvent(cell) || isTask(cell) || isGateway(cell) || isReferenceActivity(cell) || isSubFlow(cell)
				|| isEmbeddedSubFlow(cell) || isNoImplActivity(cell);
	}

	/** An annotation or a group. */
	public boolean isArtifact(Object cell) {
		return hasStyle(cell, "annotation", "group");
	}

	public boolean isAnnotation(Object cell) {
		return hasStyle(cell, "annotation");
	}

	public boolean isDataObject(Object cell) {
		return hasStyle(cell, "dataObject");
	}

	/** An event placed on its parent's boundary. */
	public boolean isAttachedEvent(Object cell) {
		mxGeometry geometry = model.getGeometry(cell);
		// A relative geometry places the cell in proportion to its parent's bounds, and that is
		// how an event sits on its parent's border.
		return isEvent(cell) && geometry != null && geometry.isRelative();
	}

	public boolean isFoldedSubFlow(Object cell) {
		// Only the embedded subflow styles count, so a collapsed pool or task is not a folded
		// subflow.
		return isEmbeddedSubFlow(cell) && isCellCollapsed(cell);
	}

	public Object getParentPool(Object cell) {
		return getAncestor(cell, this::isPool);
	}

	public Object getParentLane(Object cell) {
		return getAncestor(cell, this::isLane);
	}

	public boolean hasSameParentPool(Object cell1, Object cell2) {
		// Two cells with no pool ancestor both give null, so they count as being in the same pool.
		return getParentPool(cell1) == getParentPool(cell2);
	}

	private Object getAncestor(Object cell, Predicate<Object> kind) {
		// The walk starts at the parent, so a pool's own parent pool is the one above it, not
		// itself; it returns null once the root is passed without a match.
		Object parent = model.getParent(cell);
		while (parent != null && !kind.test(parent)) {
			parent = model.getParent(parent);
		}
		return parent;
	}
}
