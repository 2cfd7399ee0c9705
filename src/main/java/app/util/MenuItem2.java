package app.util;

/** A simple type of a schema as the built-in type registries create it (xercesImpl's XSSimpleType). */
public interface MenuItem2 extends SimpleType {
    /** Whether values of this type are IDs. */
    boolean isActive();
}
