/*
 * Chooses one ExceptionHandler when the class loads. A class name is built from this class's own
 * qualified name plus a derived suffix, and the first enum constant of that class becomes
 * instance. Any failure falls back to CheckedFutures.getSyncChecker.
 */
package app.util;

public class PlatformFactory {
    public static final String implClassName;
    public static final ExceptionHandler instance;

    static {
        String prefix = String.valueOf(PlatformFactory.class.getName());
        short key = (short) (SeedProvider.get() ^ 0xffff88d1);
        short step = (short) (SeedProvider.get() ^ 0xffff9970);
        int[] codePoints = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasMore()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.encode((index * step ^ key) + codec.decode(codePoint));
            index++;
        }
        implClassName = prefix.concat(new String(codePoints, 0, index));
        // implClassName must already be assigned at this point, because createInstance reads it.
        instance = createInstance();
    }

    // Uses the first enum constant of the implementation class, or the fallback when it cannot be loaded.
    public static ExceptionHandler createInstance() {
        try {
            // Catching Throwable covers every failure: a class that is not found, a non-enum class
            // (null constants array), an enum with no constants, and a constant that is not an
            // ExceptionHandler.
            return (ExceptionHandler) Class.forName(implClassName).getEnumConstants()[0];
        } catch (Throwable e) {
            return CheckedFutures.getSyncChecker();
        }
    }
}
