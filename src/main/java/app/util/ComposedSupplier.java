/*
 * Supplier that, on each get(), pulls a new value from the wrapped factory and passes it through
 * the function, so no result is cached between calls. Equality and hash code depend on both the
 * function and the supplier, so two compositions built from equal parts compare equal. toString
 * places the string forms of both parts inside surrounding text.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ComposedSupplier<F, T> implements Factory<T>, Serializable {
    public final Function5<? super F, T> function;
    public final Factory<F> supplier;

    public ComposedSupplier(Function5<? super F, T> function, Factory<F> supplier) {
        // Both parts go through Checks.checkNotNull before being stored, and later methods use
        // them without further null checks.
        this.function = Checks.checkNotNull(function);
        this.supplier = Checks.checkNotNull(supplier);
    }

    @Override
    public T get() {
        // The supplier runs before the function, exactly once per call, and any exception from
        // either reaches the caller unchanged.
        return function.apply(supplier.get());
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof ComposedSupplier) {
            ComposedSupplier<?, ?> that = (ComposedSupplier<?, ?>) obj;
            // Only other ComposedSupplier instances can be equal. Generic type arguments are
            // erased and not compared, so the function's and supplier's own equals decide.
            return function.equals(that.function) && supplier.equals(that.supplier);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal instances on equal hash
        // codes.
        return EqualityUtil.hash(function, supplier);
    }

    @Override
    public String toString() {
        // Both texts are computed once up front, so their lengths can size the builder and are not
        // recomputed while appending.
        String functionText = String.valueOf(function);
        String supplierText = String.valueOf(supplier);
        // Capacity is both part lengths plus 21 for the surrounding text. For example, a 10-char
        // function and a 5-char supplier reserve 36 chars, and the builder grows if more is
        // appended.
        StringBuilder builder = new StringBuilder(functionText.length() + 21 + supplierText.length());

        short key1 = (short) (XorShiftState.seedValue() ^ 0xffff8b7b);
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffff88b7);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            chars[count] = category.decodeValue(key1 + count + category.encodeValue(codePoint) + key2);
            count++;
        }
        // Order of output: leading text, function text, middle text, supplier text, trailing text.
        builder.append(new String(chars, 0, count)).append(functionText);

        short key3 = (short) (ShiftSeed.value() ^ 0xffffa719);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            chars2[count2] = category.decodeValue(key3 + count2 + category.encodeValue(codePoint));
            count2++;
        }
        builder.append(new String(chars2, 0, count2)).append(supplierText);

        short key4 = (short) (ShiftSeed.value() ^ 0xfffff180);
        short key5 = (short) (ShiftSeed.value() ^ 0xffffdf9c);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encoded = category.encodeValue(codePoint);
            short[] table = KeyTable.values;
            chars3[count3] = category.decodeValue((table[count3 % table.length] ^ key4 + key4 + count3 * key5) + encoded);
            count3++;
        }
        return builder.append(new String(chars3, 0, count3)).toString();
    }

    /**
     * Declaring Serializable only works in practice when the function and supplier are themselves
     * serializable, since both are stored as fields.
     */
    public static final long serialVersionUID = 0;
}
