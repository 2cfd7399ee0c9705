package app.util;

/** {@link ConstructorConstructor} as its sorted-map constructor ({@link TreeMapFactory}) holds it. */
public interface MapOwner {
}
