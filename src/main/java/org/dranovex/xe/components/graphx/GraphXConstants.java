/*
 * Holds one public string constant, YXE_GRAPH_TOOLID, for other classes.
 */
package org.dranovex.xe.components.graphx;

public class GraphXConstants {
	
	public static final String YXE_GRAPH_TOOLID = "Dranovex_XE";
}
