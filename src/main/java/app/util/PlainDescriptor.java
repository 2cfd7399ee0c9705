/*
 * Holds an access value, a StringList and an IndexedSequence from the constructor and returns them
 * from readVersion, readSection and readTable. Every instance reports code 14 and null for parent,
 * label and name.
 */
package app.util;

public final class PlainDescriptor implements ConfigSource2 {
    public final short access;
    public StringList type;
    public IndexedSequence descriptor;

    public PlainDescriptor(short access, StringList type, IndexedSequence descriptor) {
        this.access = access;
        this.type = type;
        this.descriptor = descriptor;
    }

    @Override
    public short getCode() {
        // The constant 14 is the same for every instance.
        return (short) 14;
    }

    @Override
    public Annotations getParent() {
        // Always null here, so callers of getParent, getLabel and getName must handle null.
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public short readVersion() {
        return access;
    }

    @Override
    public StringList readSection() {
        return type;
    }

    @Override
    public IndexedSequence readTable() {
        return descriptor;
    }

}
