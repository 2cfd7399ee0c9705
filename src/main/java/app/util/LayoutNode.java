package app.util;

/** A schema element declaration, as its identity constraints name it: its namespace and name. */
public class LayoutNode {
    public String namespace;
    /** The declared element's name. */
    public String nodeContext;
}
