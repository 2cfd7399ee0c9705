/*
 * Function that ignores its input and returns whatever its Factory supplies on each call. Two
 * instances are equal when their factories are equal, and the hash code and string form also come
 * from the factory.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SupplierFunction<T> implements Function2<Object, T>, Serializable {
    public final Factory<T> supplier;

    /**
     * The access argument is not used, and the raw Factory is passed on to the typed constructor.
     */
    public SupplierFunction(Factory supplier, AccessMarker access) {
        this(supplier);
    }

    public SupplierFunction(Factory<T> supplier) {
        this.supplier = Preconditions6.requireNonNull(supplier);
    }

    @Override public T apply(@NullableDecl Object input) {
        // The factory is asked on every call, so results are not cached. A null input behaves like
        // any other input.
        return supplier.get();
    }

    @Override public boolean equals(@NullableDecl Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (obj instanceof SupplierFunction) {
            SupplierFunction<?> that = (SupplierFunction<?>) obj;
            return supplier.equals(that.supplier);
        }
        return false;
    }

    @Override public int hashCode() {
        return supplier.hashCode();
    }

    @Override public String toString() {
        String v = String.valueOf(supplier);
        // The capacity is the supplier text length plus 23. StringBuilder grows if the appended
        // pieces turn out longer.
        int capacity = String.valueOf(v).length() + 23;
        StringBuilder builder = new StringBuilder(capacity)
            .append(JarVerifier.decodeWithOffset("", (short) (SeedGenerator.getSeed() ^ 0xffff91ec))).append(v);
        // decode the closing text
        short base = (short) (RandomBits.getSeed() ^ 0x5a3);
        short step = (short) (RandomBits.getSeed() ^ 0x1bcb);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output code point is the stored one plus the index times step, XORed with base.
            chars[n] = codec.encode((n * step ^ base) + codec.decode(codePoint));
            n++;
        }
        return builder.append(new String(chars, 0, n)).toString();
    }

    public static final long serialVersionUID = 0L;  }
