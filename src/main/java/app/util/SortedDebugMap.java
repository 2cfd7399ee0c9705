/*
 * A tree map whose text form lists each entry in key order as a braced key:value pair followed by
 * a separator. It then drops the last separator and appends closing text that is built at run
 * time.
 */
package app.util;

import java.util.Map;
import java.util.TreeMap;

public class SortedDebugMap<K, V> extends TreeMap<K, V> {
    @Override // java.util.AbstractMap, java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 59602)));
        for (Map.Entry<K, V> entry : entrySet()) {
            sb.append('{').append(entry.getKey()).append(':').append(entry.getValue()).append(CryptoUtils.decodeWithOffset("", (short) (KeyProviderE.nextSeed() ^ 15114), (short) (KeyProviderE.nextSeed() ^ 10982)));
        }
        // Drop the trailing separator.
        if (!isEmpty()) {
            // Cuts exactly two characters from the end; the empty check keeps this from cutting
            // into the opening text when no entry was appended.
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        short seed = (short) (SeededRandom.nextInt() ^ -25041);
        short offset = (short) (SeededRandom.nextInt() ^ -9648);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            // Each character is shifted back by one seed plus its position and forward by the
            // other seed.
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (seed + i) + offset);
            i++;
        }
        return sb.append(new String(iArr, 0, i)).toString();
    }
}
