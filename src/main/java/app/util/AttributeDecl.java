package app.util;

/** A declared attribute of a node model. */
public interface AttributeDecl {
}
