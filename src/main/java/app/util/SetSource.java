package app.util;

/** {@link ConstructorConstructor} as its sorted-set constructor ({@link SortedSetFactory}) holds it. */
public interface SetSource {
}
