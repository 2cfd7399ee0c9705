package app.util;

/** A type definition of a schema; its category tells simple from complex types. */
public interface ConnectionSpec extends Described {
    /** The category of the type definition (the component type code of the schema API). */
    short cipherCount();
}
