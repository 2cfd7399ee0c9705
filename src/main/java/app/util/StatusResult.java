package app.util;

public abstract class StatusResult<T> {
    // Successes
    @SuppressWarnings("unchecked")
    public static <T> StatusResult<T> successWithCode(int code, T extra) {
        return new Triple(code, extra, Key2.SUCCESS);
    }

    @SuppressWarnings("unchecked")
    public static <T> StatusResult<T> success(T extra) {
        return new Triple(null, extra, Key2.SUCCESS);
    }

    // Failures
    @SuppressWarnings("unchecked")
    public static <T> StatusResult<T> failureWithCode(int code, T extra) {
        return new Triple(code, extra, Key2.FAILURE);
    }

    @SuppressWarnings("unchecked")
    public static <T> StatusResult<T> failure(T extra) {
        return new Triple(null, extra, Key2.FAILURE);
    }

    // Errors
    @SuppressWarnings("unchecked")
    public static <T> StatusResult<T> errorWithCode(int errorCode, T error) {
        return new Triple(errorCode, error, Key2.ERROR);
    }

    @SuppressWarnings("unchecked")
    public static <T> StatusResult<T> error(T error) {
        return new Triple(null, error, Key2.ERROR);
    }


    /**
     * @return {@link Key2} Status of the result
     */
    public abstract Key2 getStatus();

    /**
     * @return {@link Integer} Code of the result if set
     */
    public abstract Integer getCode();

    /**
     * @return {@link T} Payload of the result
     */
    public abstract T getPayload();

    /**
     * @return {@link Key2} Priority the event is sent at, given by its status
     */
    public Key2 getPriority() {
        return getStatus();
    }
}
