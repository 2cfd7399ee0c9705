/*
 * Chains two value converters so that a forward conversion passes the first converter's result
 * into the second, and a backward conversion runs the second's inverse before the first's. Both
 * directions work only through the corrected methods, which call the inner converters' corrected
 * methods. Equality and hashing depend on both inner converters and on their order. The text form
 * joins the two converters' strings around a decoded separator and decoded closing text.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A converter that applies two converters in sequence, forward through the first then the second,
 * and backward through the second then the first.
 */
public final class ComposedConverter<A, B, C> extends ValueConverter<A, C> implements Serializable {

    public static final long serialVersionUID = 0L;
    public final ValueConverter<A, B> firstConverter;
    public final ValueConverter<B, C> secondConverter;

    public ComposedConverter(ValueConverter<A, B> firstConverter, ValueConverter<B, C> secondConverter) {
        this.firstConverter = firstConverter;
        this.secondConverter = secondConverter;
    }

    @Override
    public C doForward(A a) {
        // Conversion here goes through correctedDoForward, which never calls this method, so
        // reaching it throws AssertionError.
        throw new AssertionError(); // should never be called
    }

    @Override
    public A doBackward(C c) {
        throw new AssertionError(); // should never be called
    }

    @Override
    @NullableDecl
    public C correctedDoForward(@NullableDecl A a) {
        // Null handling is left to the inner converters, since a null input goes straight to the
        // first converter and its result, null or not, goes to the second.
        return secondConverter.correctedDoForward(firstConverter.correctedDoForward(a));
    }

    @Override
    @NullableDecl
    public A correctedDoBackward(@NullableDecl C c) {
        // The order is the reverse of forward so that backward undoes forward: A to B to C on the
        // way forward, then C to B to A on the way back.
        return firstConverter.correctedDoBackward(secondConverter.correctedDoBackward(c));
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        // instanceof is false for null, so equals(null) returns false. Type arguments are erased
        // and are not compared.
        if (object instanceof ComposedConverter) {
            ComposedConverter<?, ?, ?> that = (ComposedConverter<?, ?, ?>) object;
            return this.firstConverter.equals(that.firstConverter)
                    && this.secondConverter.equals(that.secondConverter);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Order matters: hashes 1 and 2 give 31*1+2 = 33, but swapped they give 31*2+1 = 63.
        return 31 * firstConverter.hashCode() + secondConverter.hashCode();
    }

    @Override
    public String toString() {
        String first = String.valueOf(firstConverter);
        String second = String.valueOf(secondConverter);
        // The size given here is only a starting capacity, both lengths plus 10 for the separator;
        // the builder grows if the separator is longer.
        StringBuilder builder = new StringBuilder(String.valueOf(first).length() + 10 + String.valueOf(second).length())
                .append(first)
                .append(StringCipher.decodeMasked("", (short) (KeyShift.value() ^ 0x7b68)))
                .append(second);
        // Decodes the closing text of the description.
        short mask = (short) (KeySalt.value() ^ 0xffffdec0);
        // The array is sized to the encoded text's length, which is enough because each char
        // yields at most one code point; index counts the filled slots.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int encoded = decoder.encode(codePoint);
            short[] table = KeyTable.values;
            // The key table is reused cyclically through index modulo its length, so any text
            // length works.
            codePoints[index] = decoder.decode((table[index % table.length] ^ mask + mask + index) + encoded);
            index++;
        }
        return builder.append(new String(codePoints, 0, index)).toString();
    }
}
