/*
 * Writes one named form field. The value is converted to a string and added with the encoded flag;
 * a null value, or a conversion that returns null, adds nothing.
 */
package app.util;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nullable;

/** A field with a name, a converter for its value, and an encoded flag. */
public final class FormField<T> extends TypeAdapter2<T> {
    public final String name;
    public final ResponseConverter<T, String> converter;
    public final boolean encoded;

    public FormField(String name, ResponseConverter<T, String> converter, boolean encoded) {
        short seed = (short) (AlphaSeed.value() ^ 0xffffe42a);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[index] = mapper.fromIndex((seed ^ index) + mapper.toIndex(codePoint));
            index++;
        }
        // Only the name is required to be non-null. The converter is not checked, so a null
        // converter fails only when write gets a non-null value.
        this.name = Objects.requireNonNull(name, new String(codePoints, 0, index));
        this.converter = converter;
        this.encoded = encoded;
    }

    @Override
    public void write(FormRequestBuilder writer, @Nullable T value) throws IOException {
        if (value == null) {
            return;
        }

        // The converter runs only for non-null values, and its null result is treated as "skip"
        // rather than as an empty field.
        final String finalValue = converter.convert(value);
        if (finalValue == null) {
            return;
        }

        writer.addFormField(name, finalValue, encoded);
    }
}
