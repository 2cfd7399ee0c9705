/*
 * Implements a character matcher that matches no character and answers each operation directly
 * instead of scanning. Searches return -1, counts return 0, and the editing and trimming methods
 * return the input unchanged as a String. Combining follows from matching nothing: and returns
 * this matcher, or returns the other matcher, and negate returns the match-all matcher. Several
 * methods still check their arguments for null even though the result does not depend on them.
 */
package app.util;

public final class EmptyCharMatcher2 extends NamedConstant {
    /**
     * A single shared instance is enough because the class holds no state of its own.
     */
    public static final EmptyCharMatcher2 INSTANCE = new EmptyCharMatcher2();

    public EmptyCharMatcher2() {
        super(ApkPathResolver.decodeText("", (short) (SaltSource.value() ^ 0xffffa48b)));
    }

    @Override
    public boolean matches(char c) {
        return false;
    }

    @Override
    public int indexIn(CharSequence sequence) {
        Preconditions6.checkNotNull(sequence);
        return -1;
    }

    @Override
    public int indexIn(CharSequence sequence, int i) {
        // i may equal the length, which is the valid position just past the last character; a
        // larger or negative i fails the check.
        Preconditions6.checkPositionIndex(i, sequence.length());
        return -1;
    }

    @Override
    public int lastIndexIn(CharSequence sequence) {
        Preconditions6.checkNotNull(sequence);
        return -1;
    }

    @Override
    public boolean matchesAllOf(CharSequence sequence) {
        // Only the empty sequence passes, because it has no characters that could fail to match.
        return sequence.length() == 0;
    }

    @Override
    public boolean matchesNoneOf(CharSequence sequence) {
        Preconditions6.checkNotNull(sequence);
        return true;
    }

    @Override
    public String removeFrom(CharSequence sequence) {
        return sequence.toString();
    }

    @Override
    public String replaceFrom(CharSequence sequence, char c) {
        return sequence.toString();
    }

    @Override
    public String replaceFrom(CharSequence sequence, CharSequence sequence2) {
        Preconditions6.checkNotNull(sequence2);
        return sequence.toString();
    }

    @Override
    public String collapseFrom(CharSequence sequence, char c) {
        return sequence.toString();
    }

    @Override
    public String trimFrom(CharSequence sequence) {
        return sequence.toString();
    }

    @Override
    public String trimLeadingFrom(CharSequence sequence) {
        return sequence.toString();
    }

    @Override
    public String trimTrailingFrom(CharSequence sequence) {
        return sequence.toString();
    }

    @Override
    public int countIn(CharSequence sequence) {
        Preconditions6.checkNotNull(sequence);
        return 0;
    }

    @Override
    public CharMatcher and(CharMatcher charMatcher) {
        Preconditions6.checkNotNull(charMatcher);
        return this;
    }

    @Override
    public CharMatcher or(CharMatcher charMatcher) {
        return Preconditions6.checkNotNull(charMatcher);
    }

    @Override
    public CharMatcher negate() {
        return CharMatcher.any();
    }
}
