/*
 * A ConnectorGraphicsInfos collection whose items are built by the ConnectorGraphicsInfo
 * constructor.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class ConnectorGraphicsInfos extends XMLCollection {

	public ConnectorGraphicsInfos(XMLElement parent) {
		super(parent, "ConnectorGraphicsInfos", ConnectorGraphicsInfo::new);
	}
}
