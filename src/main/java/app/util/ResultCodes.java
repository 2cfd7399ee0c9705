package app.util;

/** The logged-in state a check-in answer reports for its user. */
public enum ResultCodes {
    REJECTED(0), ACCEPTED(1);

    public final int code;

    ResultCodes(int code) {
        this.code = code;
    }
}
