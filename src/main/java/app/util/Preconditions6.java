/*
 * Static checks that throw the standard Java exceptions when a condition fails, plus the message
 * formatter they share. Each family has a plain form, a form whose message goes through
 * String.valueOf, and a template form filled in by format only on failure; the many differently
 * named methods delegate to these. The null checks return the reference and the index checks
 * return the index, so callers can use them inline.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Argument, state, index and null checks shared by the collection, future and transport classes. */
public final class Preconditions6 {

    private Preconditions6() {
    }

    /** Fills each {@code %s} of the template with the next argument; extra arguments follow in brackets. */
    public static String format(@NullableDecl Object template, @NullableDecl Object... args) {
        // String.valueOf turns a null template into the text null instead of failing.
        String text = String.valueOf(template);
        // A null varargs array is treated as a single null argument.
        if (args == null) {
            args = new Object[] {null};
        }
        // Pre-sized for the template plus about 16 characters per argument, which limits regrowth.
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        // Each pass copies the text up to the next %s and appends the next argument, stopping when
        // either runs out. Example: "a %s b %s" with 1, 2, 3 gives "a 1 b 2 [3]".
        while (i < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(text, start, at).append(args[i++]);
            start = at + 2;
        }
        // Placeholders left without an argument stay as literal text. Example: "x=%s y=%s" with
        // the single argument 5 gives "x=5 y=%s".
        builder.append(text, start, text.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static <T> T checkNotNull(@NullableDecl T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        if (reference == null) {
            // Through String.valueOf a null message becomes the text null.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <T> T checkNotNull(@NullableDecl T reference, @NullableDecl String template, @NullableDecl Object... args) {
        if (reference == null) {
            throw new NullPointerException(format(template, args));
        }
        return reference;
    }

    public static <T> T requireNonNull(@NullableDecl T reference) {
        // This and the following aliases differ only by name; each calls one of the checkNotNull
        // forms.
        return checkNotNull(reference);
    }

    public static <T> T requireNonNull(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return checkNotNull(reference, errorMessage);
    }

    public static <T> T requireNotNull(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return checkNotNull(reference, errorMessage);
    }

    public static <T> T require(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return checkNotNull(reference, errorMessage);
    }

    public static <T> T checkNotNullWithMessage(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return checkNotNull(reference, errorMessage);
    }

    public static <T> T checkNotNullWithArg(@NullableDecl T reference, @NullableDecl String template, @NullableDecl Object arg) {
        return checkNotNull(reference, template, arg);
    }

    public static <T> T requireSerializer(@NullableDecl T reference, @NullableDecl Object errorMessage) {
        return checkNotNull(reference, errorMessage);
    }

    public static <T> T checkValue(@NullableDecl T value) {
        return checkNotNull(value);
    }

    public static <C extends Collection<?>> C checkElements(@NullableDecl C elements, @NullableDecl Object errorMessage) {
        // Only the collection itself is checked; its elements are not looked at.
        return checkNotNull(elements, errorMessage);
    }

    /** Throws if any of the elements is null; returns the same array. */
    public static Object[] checkElementsNotNull(Object... array) {
        // Reports the first null's position: a null third element gives the message "at index 2".
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    /** An unmodifiable copy of the list: later changes to the source don't show through. */
    public static <T> List<T> immutableCopy(Collection<? extends T> list) {
        // Null elements are kept; a null collection throws from the ArrayList constructor, and the
        // wrapper throws UnsupportedOperationException on any change.
        return Collections.unmodifiableList(new ArrayList<T>(list));
    }

    public static <T> List<T> copyOf(Collection<? extends T> list) {
        return immutableCopy(list);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, @NullableDecl Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkArgumentLong(boolean expression, @NullableDecl String template, long value) {
        // The long is boxed into the varargs array, so the template's %s shows its decimal value.
        checkArgument(expression, template, value);
    }

    public static void checkArgumentWithType(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        checkArgument(expression, template, args);
    }

    public static void checkSingleArgument(boolean expression, @NullableDecl String template, @NullableDecl Object arg) {
        checkArgument(expression, template, arg);
    }

    public static void checkValueFits(boolean expression, @NullableDecl String template, @NullableDecl Object value) {
        checkArgument(expression, template, value);
    }

    public static void checkCondition(boolean expression) {
        checkArgument(expression);
    }

    public static void checkCondition(boolean expression, @NullableDecl Object errorMessage) {
        checkArgument(expression, errorMessage);
    }

    public static void checkValid(boolean expression) {
        checkArgument(expression);
    }

    public static void checkNonNegative(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        checkArgument(expression, template, args);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, @NullableDecl Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, @NullableDecl String template, @NullableDecl Object... args) {
        if (!expression) {
            throw new IllegalStateException(format(template, args));
        }
    }

    public static void check(boolean expression, @NullableDecl Object errorMessage) {
        checkState(expression, errorMessage);
    }

    public static void requireState(boolean expression, @NullableDecl Object errorMessage) {
        checkState(expression, errorMessage);
    }

    public static void verifyState(boolean expression, @NullableDecl Object errorMessage) {
        checkState(expression, errorMessage);
    }

    /** Index of an element: 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        // An invalid size is reported as IllegalArgumentException before the index is looked at.
        // Example: index 3 with size 3 fails with "index 3 not in [0, 3)".
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + ")");
        }
        return index;
    }

    public static int checkIndex(int index, int size) {
        return checkElementIndex(index, size);
    }

    /** Index between elements: 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        // Unlike checkElementIndex, an index equal to size passes: with size 3, index 3 is the
        // position after the last element.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + "]");
        }
        return index;
    }

    /** A range [start, end) of positions: 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        // Example: start 2 and end 1 fail even with size 5, while start 0 and end 0 pass as an
        // empty range; a negative size always fails, since end is at least start and start at
        // least 0.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") not in [0, " + size + "]");
        }
    }

    public static void checkRange(int start, int end, int size) {
        checkPositionIndexes(start, end, size);
    }

    /** The number of key/value pairs must fit the given array length. */
    public static void checkEntryCount(int count, int capacity) {
        // Example: a count of 4 with capacity 4 passes, while 5 or -1 throws.
        if (count < 0 || count > capacity) {
            throw new IndexOutOfBoundsException("entry count " + count + " not in [0, " + capacity + "]");
        }
    }
}
