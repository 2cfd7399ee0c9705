/*
 * Declares a string-table contract for lookup, name-by-index, key matching, enumeration and
 * clearing, plus string constants built once when the interface is initialized. KEY_A and KEY_B
 * are each produced by a static method from code points shifted by keys derived from
 * SeedRing.seed(), then interned. XMLNS_URI refers to the same interned string as KEY_B.
 */
package app.util;

import java.util.Enumeration;

public interface StringKeys {

    String KEY_A = decodeKeyA();

    static String decodeKeyA() {
        short key = (short) (SeedRing.seed() ^ 0x62bd);
        short key2 = (short) (SeedRing.seed() ^ 0x4baf);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNextCodePoint()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromOffset(key + count + mapper.toOffset(codePoint) + key2);
            count++;
        }
        return new String(codePoints, 0, count).intern();
    }

    /**
     * Interface fields are initialized in textual order, so this one is set after KEY_A and before
     * XMLNS_URI, which copies it.
     */
    String KEY_B = decodeKeyB();

    static String decodeKeyB() {
        short key = (short) (SeedRing.seed() ^ 0x1749);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNextCodePoint()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromOffset(key + count + mapper.toOffset(codePoint));
            count++;
        }
        return new String(codePoints, 0, count).intern();
    }

    /** The xmlns namespace, as the namespace trackers name it. */
    String XMLNS_URI = KEY_B;

    void clearAll();

    void flush();

    String nameAt(int index);

    String lookup(String key);

    boolean matches(String key1, String key2);

    Enumeration keys();

    int size();

    String valueOf(String key);

    void reset();

}
