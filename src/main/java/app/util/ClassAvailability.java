/*
 * Checks once, when the class loads, whether three classes can be found by name, and keeps the
 * answers in static flags. isClassPresent does each check. The constructor always throws, so the
 * class is only used through its static members.
 */
package app.util;

public final class ClassAvailability {
    public ClassAvailability() {
        // Throws on any instantiation attempt, keeping the class static-only.
        throw new AssertionError(StringDecoderC.decodeWithDoubleKey("", (short)(KeyProviderC.getSeed() ^ 0xfffff912)));
    }
    /**
     * Class.forName also initializes a class it finds, so a check can run that class's static
     * initializer. Only ClassNotFoundException counts as absence; errors such as a failed
     * initializer propagate to the caller.
     */
    public static boolean isClassPresent(String className) {
        boolean has = false;
        try {
            Class.forName(className);
            has = true;
        } catch (ClassNotFoundException e) {
            // ignored
        }
        return has;
    }

    /**
     * Set once in the static block below and never changed afterwards.
     */
    public static final boolean hasPrimaryClass;
    public static final boolean hasSecondaryClass;
    public static final boolean hasTertiaryClass;

    static {
        // Decode the first class name
        short s = (short)(SeedGenerator.getSeed() ^ 0xffff8c8a);
        short s1 = (short)(SeedGenerator.getSeed() ^ 0xfffff4bc);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[length] = codec.fromCode(codec.toCode(codePoint) - (length * s1 ^ s));
            length++;
        }
        hasPrimaryClass = isClassPresent(new String(codePoints, 0, length));

        // Decode the second class name
        short s2 = (short)(KeyProviderF.getSeed() ^ 0xffffea66);
        short s3 = (short)(KeyProviderF.getSeed() ^ 0xfffffaa5);
        int[] codePoints1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints1[length1] = codec.fromCode(codec.toCode(codePoint) - (s2 + length1) + s3);
            length1++;
        }
        hasSecondaryClass = isClassPresent(new String(codePoints1, 0, length1));

        hasTertiaryClass = isClassPresent(StringDecoderD.decodeStringShift("", (short)(KeyProviderC.getSeed() ^ 0xffffb4fd)));
    }
}
