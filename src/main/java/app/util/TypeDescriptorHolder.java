/*
 * Pairs a Class with the SchemaLoader that SchemaLoader.ofClasses builds for it; construction may
 * throw NestedException.
 */
package app.util;

public final class TypeDescriptorHolder {
    public final SchemaLoader descriptor;
    public final Class type;

    public TypeDescriptorHolder(Class cls) throws NestedException {
        this.type = cls;
        this.descriptor = SchemaLoader.ofClasses(cls);
    }
}
