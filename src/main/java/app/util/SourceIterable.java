/*
 * An edge-set view of one node whose iteration is taken from the given store's incidentEdges for
 * that node, fetched anew on each iterator() call.
 */
package app.util;

import java.util.Iterator;

public class SourceIterable extends EdgeSetView {
    public final NodeValueStore source;

    public SourceIterable(MapBackedGraph mapBackedGraph, GraphView2 view, Object node, NodeValueStore store) {
        super(view, node);
        this.source = store;
    }

    @Override
    public Iterator iterator() {
        return this.source.incidentEdges(this.node);
    }
}
