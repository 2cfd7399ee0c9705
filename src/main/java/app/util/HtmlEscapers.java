/*
 * Builds one shared Escaper during class initialization. It maps the double quote, single quote,
 * ampersand, less-than and greater-than characters to replacement strings decoded at load time.
 * getHtmlEscaper always returns that same instance.
 */
package app.util;

public final class HtmlEscapers {
    /**
     * Assigned exactly once, at the end of the static block, and shared by every caller.
     */
    public static final Escaper HTML_ESCAPER;

    static {
        EscaperBuilder builder = CharSources.newBuilder();
        // Decode the obfuscated replacement text
        short nextInt = (short) (SeededRandom.nextInt() ^ 0xffff8e45);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            // Because + binds first, the new code value is 2*nextInt + i + the encoded value.
            iArr[i] = kindOf.decodeValue(nextInt + nextInt + i + kindOf.encodeValue(nextChar));
            i++;
        }
        // Each addEscape call maps one character to its replacement; build() then produces the
        // final escaper stored in the field.
        HTML_ESCAPER = builder.addEscape('\"', new String(iArr, 0, i))
                .addEscape('\'', JarVerifier.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd559)))
                .addEscape('&', AppUtils.decodeStringWithKey("", (short) (SeedProvider.seedValue() ^ 0xffffc052)))
                .addEscape('<', LegacyUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffff97b2)))
                .addEscape('>', StringDecoderC.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffff87f7), (short) (SeedProvider.seedValue() ^ 0xffffc719))).build();
    }

    public static Escaper getHtmlEscaper() {
        return HTML_ESCAPER;
    }
}
