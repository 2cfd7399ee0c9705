package app.util;

/**
 * A {@link ClassValue} that caches, per class, that it is an {@link Exception} subclass accepted by
 * {@link CheckedFutures#checkExceptionType}.
 */
public class ExceptionSubclassCheck extends ClassValue<Boolean> {
    @Override
    public Boolean computeValue(Class<?> ex) {
        CheckedFutures.checkExceptionType(ex.asSubclass(Exception.class));
        return true;
    }
}
