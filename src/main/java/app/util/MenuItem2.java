package app.util;

/** A simple type of a schema as the built-in type registries create it (xercesImpl's XSSimpleType). */
public interface MenuItem2 extends SimpleType {
    /** Whether values of this type are IDs. */
    boolean isActive();

    /** The same, as a type info provider asks it. */
    default boolean isId() {
        return isActive();
    }
}
