package app.util;

import java.util.Iterator;

/** The nodes of {@link Traverser#depthFirstPreOrder}, walked anew by each iterator. */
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
