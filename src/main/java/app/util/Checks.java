package app.util;

import java.math.BigInteger;
import java.math.RoundingMode;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Argument, state and null checks, and the range checks of the arithmetic helpers. */
public final class Checks {

    private Checks() {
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

    public static <T> T notNull(@NullableDecl T reference) {
        return Preconditions6.checkNotNull(reference);
    }

    public static <T> T notNull(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return Preconditions6.checkNotNull(reference, errorMessage);
    }

    public static <T> T requireNonNull(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return Preconditions6.checkNotNull(reference, errorMessage);
    }

    public static <T> T checkValue(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return Preconditions6.checkNotNull(reference, errorMessage);
    }

    public static <T> T checkNonNull(@NullableDecl T reference, @NullableDecl String template, @NullableDecl Object... args) {
        return Preconditions6.checkNotNull(reference, template, args);
    }

    public static <T> T checkNotNullFormatted(@NullableDecl T reference, @NullableDecl String template, @NullableDecl Object... args) {
        return Preconditions6.checkNotNull(reference, template, args);
    }

    /** The text must be neither null nor empty. */
    public static String checkNotEmpty(@NullableDecl String text, @NullableDecl String errorMessage) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException(errorMessage);
        }
        return text;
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

    public static void checkArgumentValue(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        Preconditions6.checkArgument(expression, template, args);
    }

    public static void checkArgumentFormat(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        Preconditions6.checkArgument(expression, template, args);
    }

    public static void tw(boolean expression) {
        Preconditions6.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        Preconditions6.checkState(expression);
    }

    public static void checkState(boolean expression, @NullableDecl Object errorMessage) {
        Preconditions6.checkState(expression, errorMessage);
    }

    public static void checkState(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        Preconditions6.checkState(expression, template, args);
    }

    public static int checkIndex(int index, int size) {
        return Preconditions6.checkElementIndex(index, size);
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions6.checkElementIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions6.checkPositionIndexes(start, end, size);
    }

    public static void checkBounds(int start, int end, int size) {
        Preconditions6.checkPositionIndexes(start, end, size);
    }

    public static int checkPositive(@NullableDecl String role, int x) {
        if (x <= 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
        }
        return x;
    }

    public static long checkPositive(@NullableDecl String role, long x) {
        if (x <= 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
        }
        return x;
    }

    public static BigInteger checkPositive(@NullableDecl String role, BigInteger x) {
        if (x.signum() <= 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
        }
        return x;
    }

    public static int checkNonNegativeInt(@NullableDecl String role, int x) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }

    public static int checkNonNegative(@NullableDecl String role, int x) {
        return checkNonNegativeInt(role, x);
    }

    public static long checkNonNegative(@NullableDecl String role, long x) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }

    public static BigInteger checkNonNegative(@NullableDecl String role, BigInteger x) {
        if (x.signum() < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }

    public static int checkFactorialArgument(@NullableDecl String role, int n) {
        return checkNonNegativeInt(role, n);
    }

    /** A tolerance is a non-negative number (not NaN). */
    public static double checkTolerance(@NullableDecl String role, double tolerance) {
        if (!(tolerance >= 0.0)) {
            throw new IllegalArgumentException(role + " (" + tolerance + ") must be >= 0");
        }
        return tolerance;
    }

    /** Thrown where a rounding mode of UNNECESSARY meets a value that needs rounding. */
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static void checkRoundingRange(boolean inRange, double input, RoundingMode mode) {
        if (!inRange) {
            throw new ArithmeticException("rounded value is out of range for input " + input + " and rounding mode " + mode);
        }
    }
}
