/*
 * Fills the inherited name, descriptor, declaring type and flag fields from its constructor. Its
 * other overrides do nothing, and getState reports null.
 */
package app.util;

public class ConcreteListener extends ElementInfo {

    public ConcreteListener(String name, String desc, MenuItem2 declaringClass,
            short access) {
        this.name = name;
        this.descriptor = desc;
        this.declaringType = declaringClass;
        // The access short is stored in extraFlags.
        this.extraFlags = access;
    }

    public void configure(String name, String desc, MenuItem2 declaringClass,
            short access, short version, TypeDescriptor context, TypeVisitor node) {

    }

    @Override
    public void reset() {
    }

    @Override
    public OptionSpec getState() {
        return null;
    }
}
