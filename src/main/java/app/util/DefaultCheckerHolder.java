package app.util;

/**
 * The exception-type check used by default: the best one the runtime supports, as {@link PlatformFactory}
 * picks it (its platform check when that class loads, else the weak-set one).
 */
public final class DefaultCheckerHolder {
    public static final ExceptionHandler INSTANCE = PlatformFactory.instance;

    private DefaultCheckerHolder() {
    }
}
