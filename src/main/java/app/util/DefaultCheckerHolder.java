package app.util;

/** The exception-type check used by default; the weak-set one, which Android's runtimes all support. */
public final class DefaultCheckerHolder {
    public static final ExceptionHandler INSTANCE = SyncChecker.INSTANCE;

    private DefaultCheckerHolder() {
    }
}
