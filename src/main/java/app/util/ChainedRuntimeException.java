/*
 * Exception subclass whose three constructors pass a message, a cause or both straight to
 * BaseException, adding no state of its own.
 */
package app.util;

public final class ChainedRuntimeException extends BaseException {

    public ChainedRuntimeException(String string) {
        super(string);
    }

    public ChainedRuntimeException(String string, Throwable cause) {
        super(string, cause);
    }

    public ChainedRuntimeException(Throwable cause) {
        super(cause);    
    }

	public static final long serialVersionUID = 1L;

}
