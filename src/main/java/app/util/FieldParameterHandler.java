/*
 * Writes one method parameter as a named path parameter on a form request. The constructor fixes
 * the parameter's method, position, name, string converter and encoded flag. write rejects a null
 * value with a ParameterException that names the method and position. Any other value goes through
 * the converter and is handed to the request builder under the stored name.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Objects;

import javax.annotation.Nullable;

public final class FieldParameterHandler<T> extends TypeAdapter2<T> {
    public final Method method;
    public final int parameterIndex;
    public final String name;
    public final ResponseConverter<T, String> valueConverter;
    public final boolean encoded;

    /**
     * p is the parameter's position in the method's signature, reported back in the exception
     * thrown for a null value.
     */
    public FieldParameterHandler(Method method, int p, String name, ResponseConverter<T, String> valueConverter, boolean encoded) {
        this.method = method;
        this.parameterIndex = p;
        // Decode the message used when the name is missing.
        short seed = (short) (SeedProvider.seedValue() ^ 0xffffb26f);
        short step = (short) (SeedProvider.seedValue() ^ 0xffff9365);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            int indexOf = category.indexOf(nextChar);
            short[] keys = KeyTable.values;
            iArr[i] = category.charFor(indexOf - (keys[i % keys.length] ^ i * step + seed));
            i++;
        }
        // A null name fails right here with a NullPointerException whose message is the text built
        // above, so a handler never exists without a name.
        this.name = Objects.requireNonNull(name, new String(iArr, 0, i));
        this.valueConverter = valueConverter;
        this.encoded = encoded;
    }

    @Override
    public void write(FormRequestBuilder writer, @Nullable T value) throws IOException {
        // A null value cannot be written; the error message is built from a decoded prefix, the
        // parameter name and generated trailing text.
        if (value == null) {
            short seedValue = (short) (XorShiftState.seedValue() ^ 0xffffaf21);
            StringBuilder append = new StringBuilder(AppUtils.decodeStringOffset("", seedValue)).append(this.name);
            short seed = (short) (RandomBits.getSeed() ^ 0x62c);
            short seed2 = (short) (RandomBits.getSeed() ^ 0x399c);
            int[] iArr = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i2 = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                iArr[i2] = category.charFor(category.indexOf(nextChar) - (i2 * seed2 ^ seed));
                i2++;
            }
            // The method and position let the exception point at the declaration that produced the
            // null.
            throw ParameterException.parameterError(this.method, this.parameterIndex, append.append(new String(iArr, 0, i2)).toString());
        }
        // The converter turns the value into a string, and the encoded flag is passed to
        // addPathParam unchanged.
        writer.addPathParam(this.name, this.valueConverter.convert(value), this.encoded);
    }
}
