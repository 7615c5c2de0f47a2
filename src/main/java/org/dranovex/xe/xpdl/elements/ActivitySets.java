/*
 * Collection of activity sets; each new element is an ActivitySet whose parent is the collection.
 */
package org.dranovex.xe.xpdl.elements;

import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLElement;

public class ActivitySets extends XMLCollection {

	public ActivitySets(XMLElement parent) {
		super(parent, "ActivitySets", ActivitySet::new);
	}
}
