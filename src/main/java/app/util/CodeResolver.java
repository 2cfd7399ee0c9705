/*
 * An abstract provider type whose static accessor returns the highest-priority implementation
 * registered in ServiceRegistry2 and throws ProcessingException when the registry has none.
 * Subclasses supply a level, indexed error handlers and an enabled flag. resolve builds a
 * PropertyRef from a name assembled code point by code point, and it does not read its level or
 * ctx arguments.
 */
package app.util;

public abstract class CodeResolver {
    /**
     * Each call asks ServiceRegistry2 again; the result is not cached here.
     */
    public static CodeResolver getInstance() {
        CodeResolver resolver = ServiceRegistry2.getInstance().getHighestPriority();
        if (resolver != null) {
            return resolver;
        }
        // decode the obfuscated error message
        short seed = (short) (ShiftSeed.value() ^ 0xffffa7ae);
        short shift = (short) (ShiftSeed.value() ^ 0xffffe786);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphMap glyph = GlyphMap.of(code);
            // Each output code point is the input's mapped code shifted down by seed plus its
            // position and by shift, then mapped back through the same GlyphMap.
            codes[length] = glyph.fromCode(glyph.toCode(code) - (seed + length) - shift);
            length++;
        }
        // Reached only when the registry returned null; the message is built from the first length
        // entries of codes.
        throw new ProcessingException(new String(codes, 0, length));
    }

    public abstract int getLevel();

    public abstract ErrorHandler3<?> getHandler(int index);

    public abstract boolean isEnabled();

    public PropertyRef resolve(int level, ErrorContext ctx) {
        // decode the obfuscated property name
        short seed = (short) (MaskSeed.value() ^ 0xffffa575);
        short step = (short) (MaskSeed.value() ^ 0xfffff62b);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphMap glyph = GlyphMap.of(code);
            int offset = glyph.toCode(code);
            short[] cipher = CipherKeys.values;
            // Unlike getInstance, the subtracted amount cycles through CipherKeys.values by
            // position and XORs it with (length * step + seed), because * and + bind tighter than
            // ^, so the key table wraps when the text outgrows it.
            codes[length] = glyph.fromCode(offset - (cipher[length % cipher.length] ^ length * step + seed));
            length++;
        }
        return PropertyRef.ofName(new String(codes, 0, length));
    }
}
