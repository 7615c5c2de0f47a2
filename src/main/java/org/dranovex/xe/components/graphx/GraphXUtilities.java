/*
 * Keeps one graphics info for each node or connector, marked with this graph's tool id. The
 * creators build it from the collection's element kind and stamp the id on it, the getters find
 * the first entry with that id, and the updaters rewrite the bounds or the points of that entry.
 * The updaters need an existing entry, so a create with add set to true must come first.
 */
package org.dranovex.xe.components.graphx;

import com.mxgraph.util.mxPoint;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLConnectorElement;
import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.XMLNodeElement;
import org.dranovex.xe.xpdl.elements.ConnectorGraphicsInfo;
import org.dranovex.xe.xpdl.elements.Coordinates;
import org.dranovex.xe.xpdl.elements.NodeGraphicsInfo;

/**
 * Reads and writes the graphics info that this graph keeps under its own tool id.
 */
public class GraphXUtilities {

	public static NodeGraphicsInfo createNodeGraphicsInfo(XMLNodeElement node, Rectangle bounds, boolean add) {
		// With add false, the info is filled in but left out of the node's list, so a later get
		// will not find it.
		NodeGraphicsInfo info = (NodeGraphicsInfo) createGraphicsInfo(node.getNodeGraphicsInfos(), add);
		info.setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
		return info;
	}

	public static void updateNodeGraphicsInfo(XMLNodeElement node, Rectangle bounds) {
		// Throws NullPointerException when the node has no info with this tool id.
		getNodeGraphicsInfo(node).setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	public static NodeGraphicsInfo getNodeGraphicsInfo(XMLNodeElement node) {
		return (NodeGraphicsInfo) getGraphicsInfo(node.getNodeGraphicsInfos());
	}

	public static String getLaneId(XMLNodeElement node) {
		return getNodeGraphicsInfo(node).getLaneId();
	}

	public static ConnectorGraphicsInfo createConnectorGraphicsInfo(XMLConnectorElement connector, String style,
			List<Point> points, boolean add) {
		ConnectorGraphicsInfo info = (ConnectorGraphicsInfo) createGraphicsInfo(connector.getConnectorGraphicsInfos(), add);
		info.setStyle(style);
		// Null leaves the points as they are; an empty list clears them.
		if (points != null) {
			setPoints(info, points);
		}
		return info;
	}

	public static ConnectorGraphicsInfo getConnectorGraphicsInfo(XMLConnectorElement connector) {
		return (ConnectorGraphicsInfo) getGraphicsInfo(connector.getConnectorGraphicsInfos());
	}

	public static void updateConnectorGraphicsInfo(XMLConnectorElement connector, List<Point> points) {
		setPoints(getConnectorGraphicsInfo(connector), points);
	}

	public static List<Point> convertToPointList(List<mxPoint> points) {
		List<Point> list = new ArrayList<>();
		for (mxPoint point : points) {
			list.add(point.getPoint());
		}
		return list;
	}

	private static XMLComplexElement createGraphicsInfo(XMLCollection infos, boolean add) {
		XMLComplexElement info = (XMLComplexElement) infos.generateNewElement();
		// The tool id is how getGraphicsInfo tells this graph's entry from those of other tools.
		info.get("ToolId").setValue(GraphXConstants.YXE_GRAPH_TOOLID);
		if (add) {
			infos.add(info);
		}
		return info;
	}

	private static XMLComplexElement getGraphicsInfo(XMLCollection infos) {
		for (XMLElement info : infos.toElements()) {
			// The first match wins, so a second entry with the same id is never read.
			if (((XMLComplexElement) info).get("ToolId").toValue().equals(GraphXConstants.YXE_GRAPH_TOOLID)) {
				return (XMLComplexElement) info;
			}
		}
		return null;
	}

	private static void setPoints(ConnectorGraphicsInfo info, List<Point> points) {
		XMLCollection coordinates = info.getPoints();
		// Removes from the front until the list is empty, so it ends holding exactly the given
		// points in their order.
		while (coordinates.size() > 0) {
			coordinates.remove(0);
		}
		for (Point point : points) {
			Coordinates c = (Coordinates) coordinates.generateNewElement();
			// A Point holds int coordinates, so the graph positions are already whole numbers when
			// they reach this line.
			c.setCoordinates(point.x, point.y);
			coordinates.add(c);
		}
	}
}
