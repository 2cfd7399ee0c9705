package app.util;

/** Accepts an exception type once per class, remembered by a {@link ClassValue}. */
public enum AsyncChecker implements ExceptionHandler {
    INSTANCE;

    public static final ClassValue<Boolean> accepted = new ExceptionSubclassCheck();

    @Override
    public void handleException(Class<? extends Exception> exceptionClass) {
        accepted.get(exceptionClass);
    }
}
