/*
 * Field descriptor for one element that keeps a short code, a text and a flag, with its type
 * stored as the first item of a container list.
 */
package app.util;

public final class ParameterizedElement implements FieldInfo2 {
    public IndexedSequence container = null;
    public final short code;
    public final String text;
    public final boolean optional;

    public ParameterizedElement(short code, String desc, boolean nullable, OptionSpec parentType) {
        this.code = code;
        this.text = desc;
        this.optional = nullable;
        // With a parent type the container is a new list holding only that type; without one it is
        // NodeList2.EMPTY, which getType then indexes at 0.
        if (parentType != null) {
            container = new NodeList2();
            NodeList2 array = (NodeList2) container;
            array.add(parentType);
        } else {
            container = NodeList2.EMPTY;
        }
    }

    @Override
    public short getCode() {
        // Returns the constant 13 for every instance; the code passed to the constructor is
        // exposed through getIndex.
        return 13;
    }

    @Override
    public String getFullName() {
        return text;
    }

    @Override
    public OptionSpec getType() {
        return (OptionSpec) container.elementAt(0);
    }

    @Override
    public IndexedSequence getContainingType() {
        return container;
    }

    @Override
    public boolean isRequired() {
        return optional;
    }

    @Override
    public Annotations getParent() {
        // No parent, name or label is kept, so these accessors give null.
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public short getIndex() {
        return code;
    }
}
