/*
 * An edge-set view for one node. Each call to iterator reads that node's incident edges from the
 * graph's delegate and maps them through a ResultMapper bound to this view.
 */
package app.util;

import java.util.Iterator;

public class FilteredIterable3 extends EdgeSetView {
	public final NetworkGraph graph;

	public FilteredIterable3(
			NetworkGraph graph, IncidentEdgeMap incidentEdges, Object node) {
		super(incidentEdges, node);
		this.graph = graph;
	}

	@Override
	public Iterator iterator() {
		return IteratorSupport.transform(graph.delegate().incidentEdges(node).iterator(),
				new ResultMapper(this));
	}
}
