/*
 * Checks an exception class once through CheckedFutures.checkExceptionType, then records it in a
 * shared set of weak references so later calls for that class return early. The set is
 * copy-on-write, so the lookup loop runs without a lock while other threads add.
 */
package app.util;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Remembers (weakly) the exception types it has already accepted; others are checked first. */
public enum SyncChecker implements ExceptionHandler {
    INSTANCE;

    public static final Set<WeakReference<Class<? extends Exception>>> accepted = new CopyOnWriteArraySet<>();

    @Override
    public void handleException(Class<? extends Exception> exceptionClass) {
        for (WeakReference<Class<? extends Exception>> known : accepted) {
            if (exceptionClass.equals(known.get())) {
                return;
            }
        }
        CheckedFutures.checkExceptionType(exceptionClass);
        // Once more than 1000 classes are recorded, the whole set is dropped and refilled as
        // classes come back.
        if (accepted.size() > 1000) {
            accepted.clear();
        }
        accepted.add(new WeakReference<Class<? extends Exception>>(exceptionClass));
    }
}
