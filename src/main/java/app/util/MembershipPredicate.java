/*
 * Adapts a Matcher3 to Function5 by returning the delegate's test result as a Boolean. equals and
 * hashCode defer entirely to the delegate, so two wrappers around equal matchers are equal and
 * hash alike. toString places the delegate's text between two fixed pieces of text.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MembershipPredicate<T> implements Function5<T, Boolean>, Serializable {
    public static final long SERIAL_VERSION = 0L;

    public final Matcher3<T> delegate;

    /**
     * The AccessMarker argument is ignored, and the raw Matcher3 is passed on unchecked.
     */
    public MembershipPredicate(Matcher3 delegate, AccessMarker marker) {
        this(delegate);
    }

    public MembershipPredicate(Matcher3<T> delegate) {
        this.delegate = Preconditions6.checkNotNull(delegate);
    }

    @Override
    public Boolean apply(@NullableDecl T input) {
        // A null input is forwarded unchanged, so the delegate decides how null is treated.
        return delegate.test(input);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof MembershipPredicate) {
            MembershipPredicate<?> that = (MembershipPredicate<?>) obj;
            return delegate.equals(that.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        String delegateString = String.valueOf(delegate);
        // The capacity of 24 plus the delegate text's length is only a sizing hint; StringBuilder
        // grows if the surrounding pieces are longer.
        return new StringBuilder(24 + String.valueOf(delegateString).length())
                .append(TextRestorer.open("", (short) (KeyAnchor.get() ^ 0xffff8216)))
                .append(delegateString)
                .append(TextRestorer.extract("", (short) (KeySource.get() ^ 0xffffea74)))
                .toString();
    }
}
