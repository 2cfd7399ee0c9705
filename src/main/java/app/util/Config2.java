/*
 * Holds DEBUG and VERSION as compile-time constants, which javac inlines into the classes that
 * read them. It also holds three strings that are computed once, during class initialization, by
 * decoder calls.
 */
package app.util;

public final class Config2 {
    public static final boolean DEBUG = false;
    public static final String PREFIX;
    public static final String SEPARATOR;
    public static final String SUFFIX;
    public static final int VERSION = 1;

    static {
        // Each key combines a source value with a fixed mask; PREFIX and SEPARATOR each take two
        // keys, SUFFIX takes one.
        int key1 = KeySource.value() ^ 0xfa8edf38;
        PREFIX = MessageDecoder.decodeMixed("", (short) (SaltSource.value() ^ key1), (short) (SaltSource.value() ^ (0x6bfb901e ^ 0x94045603)));
        int key2 = SaltSource.value() ^ (0x3855947e ^ 0x4073d1cd);
        SUFFIX = LabelDecoder.decode("", (short) (PadSource.value() ^ key2));
        int key3 = PadSource.value() ^ (0x4300742b ^ 0x2e0dd4a3);
        int key4 = ShiftSource.value() ^ (0x5d716465 ^ 0x4dfce851);
        SEPARATOR = StringTools.decodeMixed("", (short) (KeySource.value() ^ key3), (short) (KeySource.value() ^ key4));
    }
}
