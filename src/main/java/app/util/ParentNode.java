package app.util;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.impl.xs.SchemaSymbols;
import org.apache.xerces.xs.XSConstants;

/**
 * The grammar of one schema target namespace: its name (the namespace, null for none) and the
 * grammars it imports.
 */
public class ParentNode {
    /** The ur-type anyType, where every chain of base types ends: it restricts itself. */
    public static final TypeVisitor ROOT = new TypeVisitor();

    static {
        ROOT.name = SchemaSymbols.ATTVAL_ANYTYPE;
        ROOT.kind = SchemaSymbols.URI_SCHEMAFORSCHEMA;
        ROOT.flags = XSConstants.DERIVATION_RESTRICTION;
        ROOT.self = ROOT;
    }

    public final String name;
    private final Vector dependencies;
    private final Hashtable constraints = new Hashtable();
    private final Hashtable elements = new Hashtable();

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

    /** Adds a global element declaration. */
    public void addGlobal(LayoutNode element) {
        elements.put(element.name, element);
    }

    /** The global element declaration of that name, or null. */
    public LayoutNode findMethod(String name) {
        return (LayoutNode) elements.get(name);
    }
}
