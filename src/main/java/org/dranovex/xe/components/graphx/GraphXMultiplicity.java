package org.dranovex.xe.components.graphx;

import com.mxgraph.view.mxGraph;
import com.mxgraph.view.mxMultiplicity;

import java.util.Collection;

import org.dranovex.xe.xpdl.elements.Activity;
import org.dranovex.xe.xpdl.elements.Artifact;

/**
 * A connection rule on XPDL values: the type is the value's class name, and the rule's value, where
 * given, an artifact's ArtifactType or an activity's type id.
 */
public class GraphXMultiplicity extends mxMultiplicity {

	public GraphXMultiplicity(boolean source, String type, String attr, String value, int min, String max,
			Collection<String> validNeighbors, String countError, String typeError, boolean validNeighborsAllowed) {
		super(source, type, attr, value, min, max, validNeighbors, countError, typeError, validNeighborsAllowed);
	}

	@Override
	public boolean checkType(mxGraph graph, Object value, String type, String attr, String attrValue) {
		// An exact simple class name, so a subclass does not match; a null value never matches.
		if (value == null || !value.getClass().getSimpleName().equals(type)) {
			return false;
		}
		// A null rule value matches any artifact.
		if (value instanceof Artifact && attrValue != null) {
			return attrValue.equals(((Artifact) value).get("ArtifactType").toValue());
		}
		if (value instanceof Activity && attrValue != null) {
			// An activity with a null type id fails any rule that gives a value.
			return attrValue.equals(((Activity) value).getActivityTypeId());
		}
		return true;
	}
}
