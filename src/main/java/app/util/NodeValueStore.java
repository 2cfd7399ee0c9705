/*
 * Generic contract pairing N keys with V values: per-key get, put, set and remove, node, edge and
 * adjacent sets, and incident-edge iteration; getValue may return null.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface NodeValueStore<N, V> {
	@NullableDecl
	V getValue(N edge);
	void removeNode(N edge);
    Set<N> nodes();
    Set<N> edges();
	V removeEdgeValue(N nbr);
	V putValue(N nbr, V value);
	void setValue(N node, V newValue);
	Iterator<IncidentEdge<N>> incidentEdges(N node);
	Set<N> adjacentNodes();
}
