package app.util;

/** A schema attribute's value read as a number (a form, a set of derivation flags). */
public final class Attribute2 {
    private final int value;

    public Attribute2(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public short shortValue() {
        return (short) value;
    }
}
