package app.util;

/**
 * Reads the type hierarchy of values of type K: the raw class of one, the interfaces it implements and its
 * superclass (null at the top).
 */
public abstract class NodeTraverser<K> {
    /** The subclasses pass the marker of their synthetic access constructor (null). */
    public NodeTraverser(Object accessMarker) {
    }

    public abstract Class<?> getType(K k);

    public abstract Iterable<? extends K> getChildren(K k);

    public abstract K getRoot(K k);
}
