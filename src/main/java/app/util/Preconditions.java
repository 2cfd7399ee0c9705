/*
 * A thin facade whose static checks each pass straight to the matching Preconditions6 method, so
 * the thrown exceptions and messages are those of Preconditions6: NullPointerException,
 * IllegalArgumentException, IllegalStateException or IndexOutOfBoundsException.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Argument, state, index and null checks. */
public final class Preconditions {

    /**
     * The private constructor means only the static methods are used.
     */
    private Preconditions() {
    }

    public static <T> T checkNotNull(@NullableDecl T reference) {
        return Preconditions6.checkNotNull(reference);
    }

    public static <T> T checkNotNull(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return Preconditions6.checkNotNull(reference, errorMessage);
    }

    public static void checkArgument(boolean expression) {
        Preconditions6.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, @NullableDecl Object errorMessage) {
        Preconditions6.checkArgument(expression, errorMessage);
    }

    /**
     * Goes through Preconditions6.format, so each %s of the template takes the next argument and
     * extra ones are listed in brackets; the message is built only when the check fails.
     */
    public static void checkArgumentWithValue(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        Preconditions6.checkArgument(expression, template, args);
    }

    public static void checkState(boolean expression) {
        Preconditions6.checkState(expression);
    }

    public static void checkState(boolean expression, @NullableDecl Object errorMessage) {
        Preconditions6.checkState(expression, errorMessage);
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions6.checkElementIndex(index, size);
    }
}
