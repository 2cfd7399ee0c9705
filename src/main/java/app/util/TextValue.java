/*
 * Wraps one string as a Labeled value whose label is that string, with equality and hash code
 * taken from the string alone.
 */
package app.util;

public final class TextValue implements Labeled{

    public final String value;

    public TextValue(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        return value;
    }

    @Override
    public String toString() {
        // The string is shown after a fixed prefix.
        return LabelDecoder.decodeWithDoubleKey("",
                (short) (SaltSeed
                        .getSeedDirect() ^ 0xffffa281)) + value + "";
    }

    @Override
    public boolean equals(Object o) {
        // Any other type, null included, is unequal.
        if(o instanceof TextValue) return value.equals(((TextValue) o).value);
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
