package app.util;

/** JSON could not be parsed or bound. */
public class BaseException extends RuntimeException {

    public static final long serialVersionUID = -4086729973971783390L;

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
