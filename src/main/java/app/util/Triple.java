/*
 * Holds an optional integer code, a required payload and a required status as an immutable
 * StatusResult. The constructor throws NullPointerException when model or options is null, so
 * equals, hashCode and toString can use both without checks, while size alone may be null.
 * getCode, getPayload and getStatus return the three fields, and equals compares against any
 * StatusResult through those getters.
 */
package app.util;

public final class Triple<T> extends StatusResult<T> {
    public final Integer size;
    public final T model;
    public final Key2 options;

    public Triple(Integer size, T model, Key2 options) {
        this.size = size;
        // Model is checked before options, so when both are null the model's NullPointerException
        // is the one thrown.
        if (model == null) {
            short key = (short) (SeedGenerator.getSeed() ^ 0xffffc158);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Glyph glyph = Glyph.of(codePoint);
                codes[i] = glyph.fromCode(glyph.toCode(codePoint) - (key + key + i));
                i++;
            }
            throw new NullPointerException(new String(codes, 0, i));
        } else if (options != null) {
            this.model = model;
            this.options = options;
        } else {
            short key = (short) (KeySource.getSeed() ^ 0xffffc117);
            short step = (short) (KeySource.getSeed() ^ 0xffffe271);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Glyph glyph = Glyph.of(codePoint);
                codes[i] = glyph.fromCode(glyph.toCode(codePoint) - (key + i) + step);
                i++;
            }
            throw new NullPointerException(new String(codes, 0, i));
        }
    }

    @Override
    public Key2 getStatus() {
        return this.options;
    }

    @Override
    public T getPayload() {
        return this.model;
    }

    @Override
    public String toString() {
        // The text is assembled in a fixed order: a label and the size, a label and the model, a
        // label and the options, then closing text.
        StringBuilder builder = new StringBuilder().append(TextUnmasker.unmask("", (short) (RandomBits.getSeed() ^ 0x733c)))
                .append(this.size);
        short key = (short) (RandomBits.getSeed() ^ 0x76e3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Glyph glyph = Glyph.of(codePoint);
            int code = glyph.toCode(codePoint);
            short[] table = KeyTable.values;
            codes[i] = glyph.fromCode(code - (table[i % table.length] ^ key + i));
            i++;
        }
        StringBuilder withModel = builder.append(new String(codes, 0, i)).append(this.model);
        short optionsKey = (short) (SeedGenerator.getSeed() ^ 0xffff90a0);
        int[] optionsCodes = new int["".length()];
        CharCursor optionsCursor = new CharCursor("");
        int j = 0;
        while (optionsCursor.hasNext()) {
            int codePoint = optionsCursor.next();
            Glyph glyph = Glyph.of(codePoint);
            int code = glyph.toCode(codePoint);
            short[] table = KeyTable.values;
            optionsCodes[j] = glyph.fromCode((table[j % table.length] ^ optionsKey + optionsKey + j) + code);
            j++;
        }
        return withModel.append(new String(optionsCodes, 0, j)).append(this.options)
                .append(TextUnscrambler.unscramble("", (short) (KeyState.getSeed() ^ 0xa7c))).toString();
    }

    @Override
    public Integer getCode() {
        return this.size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any StatusResult is accepted, not only a Triple, and it is compared through its getters.
        // A null size matches only a null code, and model and options are compared with their own
        // equals.
        if (!(obj instanceof StatusResult)) {
            return false;
        }
        StatusResult other = (StatusResult) obj;
        Integer num = this.size;
        return (num == null ? other.getCode() == null : num.equals(other.getCode())) && this.model.equals(other.getPayload()) && this.options.equals(other.getStatus());
    }

    @Override
    public int hashCode() {
        Integer num = this.size;
        // Starts from size's hash (0 when null), xors it with 1000003 and multiplies, then folds
        // in model and options the same way. Multiplication binds tighter than xor, so with a null
        // size the value is ((1000003 * 1000003) ^ model hash) * 1000003, then xored with the
        // options hash.
        return ((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003 ^ this.options.hashCode();
    }
}
