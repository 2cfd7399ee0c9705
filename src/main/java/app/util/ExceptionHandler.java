package app.util;

/** Checks that an exception type can stand for a future's failure (checked, with a usable constructor). */
public interface ExceptionHandler {
    void handleException(Class<? extends Exception> exceptionClass);
}
