/*
 * Builds a URL in one StringBuilder. The constructor starts from a non-empty base plus a fixed
 * suffix. Each append method adds one key and value pair through appendParam, and build returns
 * the text. appendParam skips null or empty values and puts a separator before each pair, except
 * directly after a trailing '?'. build trims a trailing '?', so a URL with no parameters does not
 * end in one.
 */
package app.util;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public class UrlBuilder {

    public StringBuilder builder;

    public UrlBuilder(String base) {
        // Rejects a null or empty base before anything is built.
        Preconditions.checkNotEmpty(base);
        StringBuilder prefix = new StringBuilder().append(base);
        short key = (short) (RuntimeSeed.getSeedInt() ^ 0xffffaa11);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            int value = category.encodeValue(code);
            short[] offsets = KeyTable.offsets;
            codes[count] = category.decodeValue((offsets[count % offsets.length] ^ key + key + count) + value);
            count++;
        }
        String start = prefix.append(new String(codes, 0, count)).toString();
        // Later calls append to this same builder. Parameters therefore keep adding up even across
        // repeated build() calls.
        this.builder = new StringBuilder(start);
    }

    /**
     * Returns this so calls chain, as in new
     * UrlBuilder(base).appendPath(p).appendQuery(q).build().
     */
    public UrlBuilder appendPath(String path) {
        short shift = (short) (SeededRandom.nextInt() ^ 0xffff96a0);
        short step = (short) (SeededRandom.nextInt() ^ 0xffffba11);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue((count * step ^ shift) + category.encodeValue(code));
            count++;
        }
        // A null or empty path adds nothing, because appendParam drops empty values.
        appendParam(new String(codes, 0, count), path);
        return this;
    }

    public UrlBuilder appendQuery(String query) {
        short shift = (short) (SeededRandom.nextInt() ^ 0xffff8605);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue(shift + count + category.encodeValue(code));
            count++;
        }
        // Same rule as appendPath: an empty query leaves the URL unchanged.
        appendParam(new String(codes, 0, count), query);
        return this;
    }

    public UrlBuilder appendFragment(String fragment) {
        // The fragment is added as a normal key and value pair under this method's key.
        appendParam(OffsetDecoder.decode("", (short) (KeyProviderE.getKeyValue() ^ 0x7329)), fragment);
        return this;
    }

    public UrlBuilder appendBoolean(boolean bool) {
        // The boolean chooses one of two value texts, which is then added under this method's key.
        String value = bool
                ? ShiftDecoder.decode("", (short) (KeyProviderC.getKeyValue() ^ 0xffffb30c),
                        (short) (KeyProviderC.getKeyValue() ^ 0xffffb402))
                : ApkPathResolver.decodeXorText("", (short) (SeedProvider.seedValue() ^ 0xffffddb9));
        short shift = (short) (RuntimeSeed.getSeedInt() ^ 0xffffd940);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue(category.encodeValue(code) - (shift + shift + shift + count));
            count++;
        }
        appendParam(new String(codes, 0, count), value);
        return this;
    }

    private void appendParam(String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so a missing value leaves the URL
        // untouched.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String separator;
        // No separator is needed directly after the '?'
        if (this.builder.charAt(this.builder.length() - 1) == '?') {
            separator = "";
        } else {
            short shift = (short) (SeedGenerator.getSeed() ^ 0xffff8961);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes[count] = category.decodeValue(shift + shift + shift + count + category.encodeValue(code));
                count++;
            }
            separator = new String(codes, 0, count);
        }
        // The pattern is filled with separator, key and value in that order. With a base ending in
        // '?', the first pair gets no separator and every later pair gets one.
        this.builder.append(String.format(DualKeyDecoder.decodeAlternate("", (short) (SeedProvider.seedValue() ^ 0xffffd5a7),
                (short) (SeedProvider.seedValue() ^ 0xfffffc2f)), separator, key, value));
    }

    public String build() {
        // For example, if a base ending in '?' received only empty values, the '?' is still last
        // and is removed, leaving the bare base.
        if (this.builder.charAt(this.builder.length() - 1) == '?') {
            this.builder.setLength(this.builder.length() - 1);
        }
        return this.builder.toString();
    }
}
