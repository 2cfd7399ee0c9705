/*
 * Gathers per-character replacements in a map and hands them to a CharMapper as a lookup-table
 * array.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/** Collects character replacements and builds the escaper that applies them. */
public final class EscaperBuilder {

    public final Map<Character, String> replacementMap = new HashMap<Character, String>();

    public EscaperBuilder(AccessMarker marker) {
    }

    public EscaperBuilder addEscape(char c, String replacement) {
        // A null replacement is rejected, and adding the same character again overwrites its
        // earlier replacement.
        replacementMap.put(c, Preconditions6.checkNotNull(replacement));
        return this;
    }

    public Escaper build() {
        return new CharMapper(ReplacementTable.fromMap(replacementMap).toArray());
    }
}
