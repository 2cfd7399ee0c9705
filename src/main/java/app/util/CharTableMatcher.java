/*
 * Decides per char whether escaping is needed, using a replacement table indexed by char plus a
 * range [minChar, maxChar] of code points that need no replacement. escape and firstEscapeIndex
 * scan with the fast char test and stop at the first hit, escape handing the rest to escapeFrom.
 * Subclasses supply slowLookup for code points outside the range.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class CharTableMatcher extends SurrogateAwareEscaper {
    public final char[][] table;
    public final int tableLength;
    public final int minChar;
    public final int maxChar;
    public final char lowChar;
    public final char highChar;

    public CharTableMatcher(Map<Character, String> map, int startAt, int endAt, @NullableDecl String nullReplacement) {
        this(ReplacementTable.fromMap(map), startAt, endAt, nullReplacement);
    }

    public CharTableMatcher(ReplacementTable arrays, int startAt, int endAt, @NullableDecl String nullReplacement) {
        Preconditions6.checkNotNull(arrays);
        this.table = arrays.toArray();
        this.tableLength = this.table.length;
        // An inverted range is normalized so that minChar exceeds maxChar and no code point lies
        // inside it; e.g. (10, 5) becomes min 2147483647, max -1.
        if (endAt < startAt) {
            endAt = -1;
            startAt = 2147483647;
        }

        this.minChar = startAt;
        this.maxChar = endAt;
        // No char below the surrogate range is safe, so every char gets checked
        if (startAt >= '\ud800') {
            this.lowChar = '\uffff';
            this.highChar = 0;
        } else {
            this.lowChar = (char)startAt;
            // highChar is capped just below U+D800, so surrogate chars always fail the fast check
            // in escape and firstEscapeIndex.
            this.highChar = (char)Math.min(endAt, '\ud7ff');
        }

    }

    @Override
    public final String escape(String s) {
        Preconditions6.checkNotNull(s);

        for(int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c < this.tableLength && this.table[c] != null || c > this.highChar || c < this.lowChar) {
                return this.escapeFrom(s, i);
            }
        }

        return s;
    }

    public abstract char[] slowLookup(int i);

    @Override
    public final char[] escapeCodePoint(int cp) {
        if (cp < this.tableLength) {
            char[] chars = this.table[cp];
            if (chars != null) {
                return chars;
            }
        }

        // A table entry wins over the range; a code point inside the range with no entry returns
        // null.
        return cp < this.minChar || cp > this.maxChar ? this.slowLookup(cp) : null;
    }

    @Override
    public final int firstEscapeIndex(CharSequence csq, int start, int end) {
        while(start < end) {
            char c = csq.charAt(start);
            if (c < this.tableLength && this.table[c] != null || c > this.highChar || c < this.lowChar) {
                break;
            }

            ++start;
        }

        return start;
    }
}
