/*
 * Converts enum constants to their declared names and back for one enum class, with equality and
 * hashing based only on that class. doForward uses name() and doBackward uses Enum.valueOf, so a
 * value survives the round trip exactly.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EnumNameConverter<T extends Enum<T>> extends TwoWayConverter<String, T>
        implements Serializable {
    public static final long SERIAL_VERSION = 0L;

    public final Class<T> enumClass;

    public EnumNameConverter(Class<T> enumClass) {
        // enumClass is read by every conversion and by equals and hashCode.
        this.enumClass = Preconditions6.checkNotNull(enumClass);
    }

    @Override
    public T doBackward(String name) {
        // Enum.valueOf throws IllegalArgumentException for a name with no matching constant and
        // NullPointerException for null.
        return Enum.valueOf(enumClass, name);
    }

    @Override
    public String doForward(T value) {
        return value.name();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object instanceof EnumNameConverter) {
            EnumNameConverter<?> that = (EnumNameConverter<?>) object;
            // Two converters for the same enum class behave identically, so only the class is
            // compared.
            return this.enumClass.equals(that.enumClass);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return enumClass.hashCode();
    }

    @Override
    public String toString() {
        String name = enumClass.getName();
        // Presizes the builder from the class name length; the text on either side of the name
        // comes from the decode calls.
        int capacity = String.valueOf(name).length() + 29;
        return new StringBuilder(capacity)
                .append(LabelDecoder.decode("", (short) (MaskSource.getMask() ^ 0xffffa7f9)))
                .append(name)
                .append(DualKeyDecoder.decode("", (short) (SeedSource.getSeedInt() ^ 0xfffff0db), (short) (SeedSource.getSeedInt() ^ 0xffffd9d4)))
                .toString();
    }
}
