package app.util;

/**
 * The outcome of a computation as one value: the value itself when it succeeded, a {@link Failure} when it failed.
 */
public final class ResultCodec {
    private ResultCodec() {}

    public static Object success(Object value) {
        return value;
    }

    public static Object wrap(Object value) {
        return value;
    }

    public static Object encode(Object value) {
        return value;
    }

    public static boolean isSuccess(Object result) {
        return !(result instanceof Failure);
    }

    public static boolean isFailure(Object result) {
        return result instanceof Failure;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }
}
