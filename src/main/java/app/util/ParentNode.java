package app.util;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The grammar of one schema target namespace: its name (the namespace, null for none) and the
 * grammars it imports.
 */
public class ParentNode {
    public final String name;
    private final Vector dependencies;
    private final Hashtable constraints = new Hashtable();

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

    /** Adds an element's identity constraint (key or unique) to the grammar's global ones, by name. */
    public void addChild(LayoutNode element, MethodInfo constraint) {
        constraints.put(constraint.getRawName(), constraint);
    }

    /** Adds an element's keyref to the grammar's global identity constraints. */
    public void addDefinition(LayoutNode element, MethodInfo keyref) {
        addChild(element, keyref);
    }

    /** The identity constraint of that name, or null. */
    public MethodInfo getConstraint(String name) {
        return (MethodInfo) constraints.get(name);
    }
}
