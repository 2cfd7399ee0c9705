package app.util;

/** A type definition as a chain of derivations: its category (complex 15, simple 16) and its base type. */
public interface TypeNode {
    short getNodeType();

    /** The base type, or null when it is no type of this schema. */
    TypeNode getEnclosing();
}
