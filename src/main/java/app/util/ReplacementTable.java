/*
 * Turns a map from character to string into an array of char arrays indexed by character, so an
 * escaper finds a replacement with a single array index.
 */
package app.util;

import java.util.Collections;
import java.util.Map;

/** The replacements of an escaper as an array indexed by the character replaced. */
public final class ReplacementTable {

    public final char[][] replacements;

    public ReplacementTable(char[][] replacements) {
        this.replacements = replacements;
    }

    public static ReplacementTable fromMap(Map<Character, String> map) {
        Preconditions6.checkNotNull(map);
        if (map.isEmpty()) {
            return new ReplacementTable(new char[0][]);
        }
        // The array runs up to the highest key. For example, entries for '<' and '&' give length
        // 61, with null at every character that has no replacement.
        char[][] replacements = new char[Collections.max(map.keySet()) + 1][];
        for (Map.Entry<Character, String> entry : map.entrySet()) {
            replacements[entry.getKey()] = entry.getValue().toCharArray();
        }
        return new ReplacementTable(replacements);
    }

    public char[][] toArray() {
        // Returns the same array the table holds, so changes a caller makes to it show up in the
        // table.
        return replacements;
    }
}
