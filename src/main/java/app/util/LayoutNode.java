package app.util;

/**
 * A schema element declaration: its name and namespace, its scope (global 1), the substitutions it
 * blocks (extension 1, restriction 2, substitution 4), the head of its substitution group and its type.
 */
public class LayoutNode {
    public String name;
    public String namespace;
    public short kind;
    public short flags;
    public LayoutNode parent;
    public TypeNode scope;
}
