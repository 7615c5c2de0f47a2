package org.dranovex.xe.xpdl;

import org.dranovex.xe.xpdl.elements.NodeGraphicsInfos;

/**
 * An element drawn as a node of the graph.
 */
public abstract class XMLNodeElement extends XMLCollectionElement {

	public XMLNodeElement(XMLElement parent, String name) {
		super(parent, name);
		// Every node has its graphics infos after Id and Name.
		add(new NodeGraphicsInfos(this));
	}

	public NodeGraphicsInfos getNodeGraphicsInfos() {
		return (NodeGraphicsInfos) get("NodeGraphicsInfos");
	}
}
