package app.util;

/**
 * Exception that hands out a shared instance without a stack trace
 * unless stack traces are enabled.
 */
public final class CachedException extends ImageException {
    public static final CachedException SHARED_INSTANCE = new CachedException();

    static {
        SHARED_INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }

    public CachedException() {
        super();
    }

    public CachedException(Throwable cause) {
        super(cause);
    }

    public static CachedException getInstance() {
        if (STACK_TRACES_ENABLED) {
            return new CachedException();
        }
        return SHARED_INSTANCE;
    }

    public static CachedException getInstanceFor(Throwable e) {
        if (STACK_TRACES_ENABLED) {
            return new CachedException(e);
        }
        return SHARED_INSTANCE;
    }
}
