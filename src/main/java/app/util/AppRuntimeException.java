/*
 * An unchecked exception for the app, built either with no detail or with a message handed to
 * RuntimeException.
 */
package app.util;

/**
 * 运行时异常
 */

public class AppRuntimeException extends RuntimeException {
    public static final long serialVersionUID = -8520832235337769040L;

    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String message) {
        super(message);
    }


}
