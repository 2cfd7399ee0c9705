package app.util;

/** {@link ConstructorConstructor} as its deque constructor ({@link ArrayDequeFactory}) holds it. */
public interface FactoryOwner {
}
