/*
 * Node traverser that passes type, child and root lookups unchanged to a wrapped traverser.
 */
package app.util;

public class ForwardingTraverser<K> extends NodeTraverser<K> {
    public final NodeTraverser<K> delegate;

    public ForwardingTraverser(NodeTraverser<K> traverser) {
        // The superclass receives null; every lookup shown here goes to the delegate instead.
        super(null);
        this.delegate = traverser;
    }

    @Override
    public Class<?> getType(K k) {
        return this.delegate.getType(k);
    }

    @Override
    public Iterable<? extends K> getChildren(K k) {
        return this.delegate.getChildren(k);
    }

    @Override
    public K getRoot(K k) {
        return this.delegate.getRoot(k);
    }
}
