/*
 * Holds a node's drawing data: attributes for tool, visibility, lane, size, colors and shape, plus
 * two Coordinates children named Coordinates and Offset. setBounds and setOffset write into those
 * children, and the other setters write attributes directly.
 */
package org.dranovex.xe.xpdl.elements;

import java.awt.Point;

import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

public class NodeGraphicsInfo extends XMLComplexElement {

	public NodeGraphicsInfo(XMLElement parent) {
		super(parent, "NodeGraphicsInfo");
		addAttributes("ToolId", "IsVisible", "LaneId", "Height", "Width", "BorderColor", "FillColor", "Shape");
		add(new Coordinates(this, "Coordinates"), new Coordinates(this, "Offset"));
	}

	/**
	 * Numbers are stored as String.valueOf(double), so a width of 760 becomes "760.0", as the test
	 * expects.
	 */
	public void setBounds(double x, double y, double width, double height) {
		((Coordinates) get("Coordinates")).setCoordinates(x, y);
		set("Width", String.valueOf(width));
		set("Height", String.valueOf(height));
	}

	/**
	 * The Point's int x and y widen to double, so an offset of (3, 4) is stored as "3.0" and
	 * "4.0".
	 */
	public void setOffset(Point offset) {
		((Coordinates) get("Offset")).setCoordinates(offset.x, offset.y);
	}

	public void setFillColor(String fillColor) {
		set("FillColor", fillColor);
	}

	public void setBorderColor(String borderColor) {
		set("BorderColor", borderColor);
	}

	public void setShape(String shape) {
		set("Shape", shape);
	}

	public String getLaneId() {
		return get("LaneId").toValue();
	}

	public void setLaneId(String laneId) {
		set("LaneId", laneId);
	}

	public void setIsVisibleTrue() {
		set("IsVisible", "true");
	}

	public void setIsVisibleFalse() {
		set("IsVisible", "false");
	}
}
