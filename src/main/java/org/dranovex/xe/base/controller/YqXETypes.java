package org.dranovex.xe.base.controller;

import org.dranovex.xe.xpdl.XMLElement;

public class YqXETypes {

	/** The default type id of an XPDL class, e.g. WORKFLOWPROCESS_DEFAULT. */
	public String getDefaultType(Class<?> xpdlClass, XMLElement parent) {
		// The parent is not used; e.g. Activity.class gives ACTIVITY_DEFAULT.
		return xpdlClass.getSimpleName().toUpperCase() + "_DEFAULT";
	}
}
