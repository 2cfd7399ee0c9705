package app.util;

import java.util.Vector;

/**
 * The grammar of one schema target namespace: its name (the namespace, null for none) and the
 * grammars it imports.
 */
public class ParentNode {
    public final String name;
    private final Vector dependencies;

    public ParentNode(String name, Vector dependencies) {
        this.name = name;
        this.dependencies = dependencies;
    }

    /** The grammar's key in a registry: its namespace. */
    public String getKey() {
        return name;
    }

    /** The imported grammars, or null when there are none. */
    public Vector getDependencies() {
        return dependencies;
    }
}
