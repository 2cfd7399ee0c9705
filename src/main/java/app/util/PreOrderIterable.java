package app.util;

import java.util.Iterator;

/** The nodes of a {@link Traverser}'s graph depth first, each before its successors. */
public class PreOrderIterable implements Iterable {
    public final Traverser source;
    public final ElementFilter startNodes;

    public PreOrderIterable(Traverser source, ElementFilter startNodes) {
        this.source = source;
        this.startNodes = startNodes;
    }

    @Override
    public Iterator iterator() {
        return this.source.createTraversal().preOrder(this.startNodes.iterator());
    }
}
