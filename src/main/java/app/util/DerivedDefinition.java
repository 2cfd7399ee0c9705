package app.util;

/** A keyref identity constraint: its fields must match those of the key or unique constraint it refers to. */
public class DerivedDefinition extends MethodInfo {
    /** The key or unique constraint referred to. */
    public final CodedException3 key;

    public DerivedDefinition(String namespace, String name, String elementName, CodedException3 key) {
        super(namespace, name, elementName);
        this.accessFlags = 2;
        this.key = key;
    }
}
