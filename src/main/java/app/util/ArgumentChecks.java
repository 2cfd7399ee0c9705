/*
 * Static argument checks. The null and boolean checks hand straight off to Preconditions6, while
 * checkNonNegative and checkPositive test an int themselves and return it, so a caller can
 * validate and assign in one expression.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Argument and null checks with counts that must not be negative or zero. */
public final class ArgumentChecks {

    private ArgumentChecks() {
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
     * Same check as the one-argument checkNotNull, under a second name.
     */
    public static <T> T requireNonNull(@NullableDecl T reference) {
        return Preconditions6.checkNotNull(reference);
    }

    public static void checkArgument(boolean expression) {
        Preconditions6.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, @NullableDecl Object errorMessage) {
        Preconditions6.checkArgument(expression, errorMessage);
    }

    public static void checkArgument(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        Preconditions6.checkArgument(expression, template, args);
    }

    /** The count, if it is not negative. */
    public static int checkNonNegative(int value, @NullableDecl String name) {
        // Zero passes here. With name "count", -1 throws with the message "count cannot be
        // negative but was: -1".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The count, if it is greater than zero. */
    public static int checkPositive(int value, @NullableDecl String name) {
        // Unlike checkNonNegative, zero is rejected too: 0 throws and 1 is returned. A null name
        // shows up as the text null in the message.
        if (value <= 0) {
            throw new IllegalArgumentException(name + " must be positive but was: " + value);
        }
        return value;
    }
}
