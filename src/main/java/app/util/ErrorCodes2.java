package app.util;

import java.nio.charset.StandardCharsets;

/** The canonical status codes of a call, with their numeric values. */
public enum ErrorCodes2 {
    OK(0),
    CANCELLED(1),
    UNKNOWN(2),
    INVALID_ARGUMENT(3),
    DEADLINE_EXCEEDED(4),
    NOT_FOUND(5),
    ALREADY_EXISTS(6),
    PERMISSION_DENIED(7),
    RESOURCE_EXHAUSTED(8),
    FAILED_PRECONDITION(9),
    ABORTED(10),
    OUT_OF_RANGE(11),
    UNIMPLEMENTED(12),
    INTERNAL(13),
    UNAVAILABLE(14),
    DATA_LOSS(15),
    UNAUTHENTICATED(16);

    /** The code a call gets when it was cancelled. */
    public static final ErrorCodes2 ERROR_CODE = CANCELLED;

    public final int value;

    ErrorCodes2(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The code with the given value, or UNKNOWN. */
    public static ErrorCodes2 forValue(int value) {
        for (ErrorCodes2 code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return UNKNOWN;
    }

    /** The code's value as ASCII digits (its form in trailers). */
    public static byte[] encode(ErrorCodes2 code) {
        return Integer.toString(code.value).getBytes(StandardCharsets.US_ASCII);
    }
}
