package org.dranovex.xe.xpdl;

import org.dranovex.xe.xpdl.elements.ConnectorGraphicsInfos;

/**
 * An element drawn as an edge of the graph.
 */
public abstract class XMLConnectorElement extends XMLCollectionElement {

	public XMLConnectorElement(XMLElement parent, String name) {
		super(parent, name);
		// Every connector has its graphics infos after Id and Name.
		add(new ConnectorGraphicsInfos(this));
	}

	public ConnectorGraphicsInfos getConnectorGraphicsInfos() {
		return (ConnectorGraphicsInfos) get("ConnectorGraphicsInfos");
	}
}
