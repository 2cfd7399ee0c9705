/*
 * Subclasses supply matches(char); every text operation here scans the sequence and asks matches
 * about each char, so one predicate drives search, counting, removal, replacement, trimming and
 * collapsing. and, or and negate build new matchers that call the matchers they wrap on each char.
 * test lets the matcher act as a Matcher3 over boxed characters.
 */
package app.util;

import java.util.BitSet;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A test on single characters, with the text operations built on it (find, count, remove, replace, trim). */
public abstract class CharMatcher implements Matcher3<Character> {

    /** Matches every character. */
    public static CharMatcher any() {
        return EmptyCharMatcher.INSTANCE;
    }

    /** Matches no character. */
    public static CharMatcher none() {
        return EmptyCharMatcher2.INSTANCE;
    }

    /**
     * Matches exactly the one given char.
     */
    public static CharMatcher is(char match) {
        return new SingleCharMatcher(match);
    }

    /**
     * Built as the negation of is, so it matches every char except match.
     */
    public static CharMatcher isNot(char match) {
        return new NegatedCharMatcher(is(match));
    }

    /** The character as a Java unicode escape, {@code \}{@code uXXXX}. */
    public static String showCharacter(char c) {
        String hex = "0123456789ABCDEF";
        char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};
        for (int i = 0; i < 4; i++) {
            tmp[5 - i] = hex.charAt(c & 0xF);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(tmp);
    }

    public static String toDisplay(char c) {
        return showCharacter(c);
    }

    public CharMatcher() {
    }

    public abstract boolean matches(char c);

    @Override
    public boolean test(@NullableDecl Character character) {
        // The boxed character is unboxed before matches is called.
        return matches(character);
    }

    public CharMatcher negate() {
        return new NegatedCharMatcher(this);
    }

    public CharMatcher and(final CharMatcher other) {
        Preconditions6.checkNotNull(other);
        final CharMatcher first = this;
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                // Short-circuits, so other is not asked about a char the first matcher rejects.
                return first.matches(c) && other.matches(c);
            }

            @Override
            public String toString() {
                return "CharMatcher.and(" + first + ", " + other + ")";
            }
        };
    }

    public CharMatcher or(final CharMatcher other) {
        Preconditions6.checkNotNull(other);
        final CharMatcher first = this;
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                // Short-circuits, so other is asked only about chars the first matcher rejects.
                return first.matches(c) || other.matches(c);
            }

            @Override
            public String toString() {
                return "CharMatcher.or(" + first + ", " + other + ")";
            }
        };
    }

    /** Sets the bit of each character this matcher matches. */
    public void setBits(BitSet table) {
        // Checks all 65536 char values. The loop variable is an int so that the loop ends after
        // MIN_VALUE; a char would wrap around and loop forever.
        for (int c = Character.MAX_VALUE; c >= Character.MIN_VALUE; c--) {
            if (matches((char) c)) {
                table.set(c);
            }
        }
    }

    public boolean matchesAnyOf(CharSequence sequence) {
        // Empty text has no match, so this gives false, while matchesAllOf gives true for it.
        return !matchesNoneOf(sequence);
    }

    public boolean matchesAllOf(CharSequence sequence) {
        for (int i = sequence.length() - 1; i >= 0; i--) {
            if (!matches(sequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean matchesNoneOf(CharSequence sequence) {
        return indexIn(sequence) == -1;
    }

    public int indexIn(CharSequence sequence) {
        return indexIn(sequence, 0);
    }

    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        // A start equal to length scans nothing and returns -1.
        Preconditions6.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public int lastIndexIn(CharSequence sequence) {
        // Scans from the end, so the result is the highest matching index, or -1 if none matches.
        for (int i = sequence.length() - 1; i >= 0; i--) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public int countIn(CharSequence sequence) {
        int count = 0;
        for (int i = 0; i < sequence.length(); i++) {
            if (matches(sequence.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /** The text without the characters this matcher matches. */
    public String removeFrom(CharSequence sequence) {
        StringBuilder builder = new StringBuilder(sequence.length());
        for (int i = 0; i < sequence.length(); i++) {
            char c = sequence.charAt(i);
            if (!matches(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** The text with only the characters this matcher matches. */
    public String retainFrom(CharSequence sequence) {
        // Removing what the negation matches keeps exactly what this matcher matches.
        return negate().removeFrom(sequence);
    }

    public String replaceFrom(CharSequence sequence, char replacement) {
        // Works on a copy of the chars, so the result has the same length as the input.
        char[] chars = sequence.toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (matches(chars[i])) {
                chars[i] = replacement;
            }
        }
        return new String(chars);
    }

    public String replaceFrom(CharSequence sequence, CharSequence replacement) {
        StringBuilder builder = new StringBuilder(sequence.length());
        for (int i = 0; i < sequence.length(); i++) {
            char c = sequence.charAt(i);
            if (matches(c)) {
                // Each matching char is replaced by the whole replacement, so an empty replacement
                // has the same effect as removeFrom.
                builder.append(replacement);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** The text without matching characters at its start and end. */
    public String trimFrom(CharSequence sequence) {
        int len = sequence.length();
        int first;
        int last;
        for (first = 0; first < len; first++) {
            if (!matches(sequence.charAt(first))) {
                break;
            }
        }
        // The backward scan stops before first. For text that matches throughout, first ends at
        // len and the result is subSequence(len, len), which is empty. With a space matcher, "  ab
        // " gives first 2 and last 3, so the result is "ab".
        for (last = len - 1; last > first; last--) {
            if (!matches(sequence.charAt(last))) {
                break;
            }
        }
        return sequence.subSequence(first, last + 1).toString();
    }

    public String trimLeadingFrom(CharSequence sequence) {
        int len = sequence.length();
        for (int first = 0; first < len; first++) {
            if (!matches(sequence.charAt(first))) {
                return sequence.subSequence(first, len).toString();
            }
        }
        // Reached only when every char matches, including empty text.
        return "";
    }

    public String trimTrailingFrom(CharSequence sequence) {
        int len = sequence.length();
        for (int last = len - 1; last >= 0; last--) {
            if (!matches(sequence.charAt(last))) {
                return sequence.subSequence(0, last + 1).toString();
            }
        }
        // Reached only when every char matches, including empty text.
        return "";
    }

    /** The text with each run of matching characters replaced by one replacement character, trimmed at the ends. */
    public String collapseFrom(CharSequence sequence, char replacement) {
        // Trimming first removes matching runs at the ends. With a space matcher and '-', " a  b "
        // trims to "a  b" and collapses to "a-b".
        String trimmed = trimFrom(sequence);
        StringBuilder builder = new StringBuilder(trimmed.length());
        boolean inMatchingGroup = false;
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (matches(c)) {
                if (!inMatchingGroup) {
                    builder.append(replacement);
                    // The flag makes the rest of the run add nothing, so each run adds one
                    // replacement.
                    inMatchingGroup = true;
                }
            } else {
                builder.append(c);
                inMatchingGroup = false;
            }
        }
        return builder.toString();
    }
}
