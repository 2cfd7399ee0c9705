/*
 * Static argument checks that throw with a message built from helper-produced text plus the
 * offending value. The checkNonNegative overloads return their argument when it passes, so they
 * can wrap an expression inline.
 */
package app.util;

public final class Preconditions3 {

    public static void requireNonNullEither(Object first, Object second) {
        // When first is null the message ends with second; when only second is null it ends with
        // first, so the message shows the other argument.
        if (first == null) {
            throw new NullPointerException(ApkPathResolver.decodeText("",
                    (short) (AppSeedSource.getSeed() ^ 0xffffa9b4)) + second);
        } else if (second == null) {
            StringBuilder message = new StringBuilder(CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xfffffff4), (short) (SeedProvider.seedValue() ^ 0xfffffacf))).append(first);
            // Decodes the message suffix code point by code point.
            short key = (short) (RandomBits.getSeed() ^ 0x4c6a);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphTable table = GlyphTable.of(codePoint);
                // Each output code point comes from the same GlyphTable as the input character,
                // shifted by the key xor its position.
                codes[count] = table.charAt((key ^ count) + table.indexOf(codePoint));
                count++;
            }
            throw new NullPointerException(message.append(new String(codes, 0, count)).toString());
        }
    }

    /**
     * Returns x unchanged when x is zero or more, so checkNonNegative(5, name) gives 5, while -1
     * throws with name and -1 in the message.
     */
    public static int checkNonNegative(int x, String summarySupplier) {
        if (x < 0) {
            throw new IllegalArgumentException(summarySupplier + JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getSeed() ^ 0xa37)) + x);
        }
        return x;
    }

    /**
     * Same rule as the int overload, for long values.
     */
    public static long checkNonNegative(long x, String summarySupplier) {
        if (x < 0) {
            throw new IllegalArgumentException(summarySupplier + StringDecoderC.decodeAlternate("", (short) (MersenneTwister.getSeedInt() ^ 0xffff89f3), (short) (MersenneTwister.getSeedInt() ^ 0xffffe19e)) + x);
        }
        return x;
    }

    public static void checkPositive(int x, String summarySupplier) {
        // Zero fails here, unlike checkNonNegative, which accepts it.
        if (x <= 0) {
            throw new IllegalArgumentException(summarySupplier + CryptoUtils.decodeString("", (short) (AppSeedSource.getSeed() ^ 0xffffcdaa), (short) (AppSeedSource.getSeed() ^ 0xfffff3fe)) + x);
        }
    }

    /**
     * The message is built on every call, even when expression is true, before being handed to
     * Preconditions6.verifyState.
     */
    public static void checkValid(boolean expression) {
        // Decodes the message code point by code point.
        short key = (short) (SeedProvider.seedValue() ^ 0xffffef9f);
        short offset = (short) (SeedProvider.seedValue() ^ 0xfffff61c);
        int[] codes = new int[""
                .length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphTable table = GlyphTable.of(codePoint);
            // This shift subtracts the key plus the position and the offset, a different rule from
            // the loop in requireNonNullEither.
            codes[count] = table.charAt(table.indexOf(codePoint) - (key + count) - offset);
            count++;
        }
        Preconditions6.verifyState(expression, new String(codes, 0, count));
    }
}
