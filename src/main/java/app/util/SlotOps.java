/*
 * Static helpers that take an int code along with positions or objects. Every method ignores its
 * arguments and returns null, zero or nothing.
 */
package app.util;

public class SlotOps {
    /**
     * Returns null for every input, so callers receive null whatever T is inferred as.
     */
    public static <T> T fetchRange(int code, long first, long second, Object value) {
        return null;
    }

    public static int compareWith(int code, Object first, Object second) {
        return 0;
    }

    public static void release(Object value) {
    }

    public static int indexAt(int code, long position, Object value) {
        return 0;
    }

    public static void trim(int code) {
    }

    /**
     * Reports 0 for every value, including null.
     */
    public static int sizeOf(Object value) {
        return 0;
    }

    public static <T> T obtain(int code) {
        return null;
    }

    public static int combine(int code, Object first, Object second, Object third, Object fourth) {
        return 0;
    }

    public static <T> T unwrap(Object value) {
        return null;
    }

    public static int getSlot(int code) {
        return 0;
    }

    public static <T> T select(int code, Object first, Object second, Object third, Object fourth) {
        return null;
    }

    public static int hashRange(int code, long first, long second, Object value) {
        return 0;
    }

    /**
     * Like fetchRange, returns null regardless of code, position or value.
     */
    public static <T> T fetch(int code, long position, Object value) {
        return null;
    }

    public static <T> T pick(int code, Object first, Object second) {
        return null;
    }
}
