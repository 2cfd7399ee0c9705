/*
 * Holds one element's name, descriptor, declaring type, flags, annotations, parameters and value,
 * and serves them through the SessionData getters. setAll assigns every field. reset sets the
 * name, descriptor, declaring type, flags, value and parameters back to their empty state. Getters
 * that read value check getFlags() first: when modifiers equals KIND_ZERO they return null or the
 * fixed code 45 and never touch value.
 */
package app.util;

public class ElementInfo implements SessionData {

    public static final short KIND_ZERO = 0;
    public static final short KIND_ONE = 1;
    public static final short KIND_TWO = 2;

    public String name;
    public String descriptor;
    public MenuItem2 declaringType;
    public short modifiers;
    public short extraFlags;
    public TypeVisitor annotations;
    public IndexedSequence parameters;
    public TypeDescriptor value;

    public ElementInfo() {
        name = null;
        descriptor = null;
        declaringType = null;
        modifiers = KIND_ZERO;
        extraFlags = KIND_ZERO;
        value = null;
        annotations = null;
        parameters = null;
    }

    public TypeDescriptor getValueState() {
        return value;
    }

    @Override
    public Object getPayload() {
        // value is dereferenced whenever modifiers is non-zero, so a caller of setAll that passes
        // non-zero modifiers must also pass a non-null value.
        return getFlags() == KIND_ZERO ? null : value.value;
    }

    @Override
    public short getLevel() {
        return extraFlags;
    }

    @Override
    public MediaMetadata2 getHeader() {
        return declaringType;
    }

    @Override
    public OptionSpec getState() {
        // parameters must be set, and its first element must be an OptionSpec, or the cast throws
        // ClassCastException.
        return (OptionSpec) parameters.elementAt(KIND_ZERO);
    }

    @Override
    public PlayerStateSource getOwner() {
        return annotations;
    }

    @Override
    public IndexedSequence getScope() {
        return parameters;
    }

    @Override
    public short getFlags() {
        return modifiers;
    }

    @Override
    public short getCode() {
        // Always reports KIND_ONE, whatever flags are stored.
        return KIND_ONE;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return descriptor;
    }

    @Override
    public String getName2() {
        return getFlags() == KIND_ZERO ? null : value.getName();
    }

    @Override
    public short getCode2() {
        // Falls back to 45 when the flags are KIND_ZERO and otherwise uses the value's typeCode.
        return getFlags() == KIND_ZERO ? (short) 45 : value.typeCode;
    }

    @Override
    public ShortSequence getToken() {
        return getFlags() == KIND_ZERO ? null : value.dimensions;
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    public void setAll(String name, String descriptor, MenuItem2 declaringType, short modifiers, short extraFlags, TypeDescriptor value,
            TypeVisitor annotations, IndexedSequence parameters) {
        this.name = name;
        this.descriptor = descriptor;
        this.declaringType = declaringType;
        this.modifiers = modifiers;
        this.extraFlags = extraFlags;
        this.value = value;
        this.annotations = annotations;
        this.parameters = parameters;
    }

    public void reset() {
        this.name = null;
        this.descriptor = null;
        this.declaringType = null;
        this.modifiers = KIND_ZERO;
        this.extraFlags = KIND_ZERO;
        this.value = null;
        this.parameters = null;
    }

}
