/*
 * Holds one shared Hasher2, a DigestHashFunction built once at class initialization from two
 * strings decoded at that time.
 */
package app.util;

/**
 * Application scoped extra constants holder.
 */
public class Constants2 {
    public static final Hasher2 defaultInstance = new DigestHashFunction(LegacyUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffb6d8)),
            StringDecoderC.decodeWithKeys("", (short) (SeededRandom.nextInt() ^ 0xffffeb90), (short) (SeededRandom.nextInt() ^ 0xfffffd9b)));
}
