/*
 * Static null checks that hand the argument back, each passing its reference and message arguments
 * straight to Preconditions6.checkNotNull; the private constructor keeps the class from being
 * instantiated.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Null checks that hand the checked reference back. */
public final class NullChecks {

    private NullChecks() {
    }

    public static <T> T checkNotNull(@NullableDecl T reference) {
        return Preconditions6.checkNotNull(reference);
    }

    public static <T> T checkNotNull(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return Preconditions6.checkNotNull(reference, errorMessage);
    }

    public static <T> T checkNotNull(@NullableDecl T reference, @NullableDecl String template, @NullableDecl Object... args) {
        return Preconditions6.checkNotNull(reference, template, args);
    }

    /**
     * Same call as the one-argument checkNotNull, so it behaves identically.
     */
    public static <T> T requireNonNull(@NullableDecl T reference) {
        return Preconditions6.checkNotNull(reference);
    }
}
