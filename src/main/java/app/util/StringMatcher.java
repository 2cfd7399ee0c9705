package app.util;

import java.io.Serializable;
import java.util.regex.Pattern;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A regular expression over text: as a predicate it matches text that contains the pattern;
 * {@link #matches} asks whether the whole text matches it.
 */
public final class StringMatcher implements Matcher3<CharSequence>, Serializable {
    private static final long serialVersionUID = 0;
    final Pattern pattern;

    public StringMatcher(String pattern) {
        this(Pattern.compile(pattern));
    }

    public StringMatcher(Pattern pattern) {
        this.pattern = Preconditions6.checkNotNull(pattern);
    }

    /** Whether the pattern occurs somewhere in the text. */
    @Override
    public boolean test(@NullableDecl CharSequence t) {
        return pattern.matcher(t).find();
    }

    /** Whether the whole text matches the pattern. */
    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(pattern.pattern(), pattern.flags());
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof StringMatcher) {
            StringMatcher that = (StringMatcher) obj;
            return pattern.pattern().equals(that.pattern.pattern()) && pattern.flags() == that.pattern.flags();
        }
        return false;
    }

    @Override
    public String toString() {
        return "Predicates.contains(" + pattern.pattern() + ")";
    }
}
