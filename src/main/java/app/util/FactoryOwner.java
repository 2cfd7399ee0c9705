package app.util;

/** Owns the factory that makes the deques of its multi-valued entries. */
public final class FactoryOwner {
    public final ObjectFactory dequeFactory = new ArrayDequeFactory(this);
}
