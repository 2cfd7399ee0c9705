package app.util;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * The scope a call runs in: attached to the current thread while work for the call runs, and
 * cancelled together with its nearest cancellable ancestor ({@link CancelableTask2}).
 */
public class CallScope {
    public static final Logger LOGGER = Logger.getLogger(CallScope.class.getName());
    public static final CallScope ROOT = new CallScope(null, null, null);
    public static final ContextStorage STORAGE = new ThreadContextStore();

    public final CancelableTask2 cancellableAncestor;
    public final Object keyValueEntries;

    public CallScope(CallScope parent, Object keyValueEntries, ScopeMarker marker) {
        this.cancellableAncestor = parent == null ? null
                : parent instanceof CancelableTask2 ? (CancelableTask2) parent : parent.cancellableAncestor;
        this.keyValueEntries = keyValueEntries;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** The scope attached to this thread, ROOT when none is. */
    public static CallScope current() {
        CallScope current = STORAGE.currentContext();
        return current == null ? ROOT : current;
    }

    /** A new cancellable scope under the current one. */
    public static CancelableTask2 create() {
        return new CancelableTask2(current());
    }

    /** Makes this scope current; returns the previous one, to hand to {@link #detach}. */
    public CallScope attach() {
        CallScope previous = STORAGE.enterContext(this);
        return previous == null ? ROOT : previous;
    }

    public void detach(CallScope toRestore) {
        checkNotNull(toRestore, toRestore);
        STORAGE.exitContext(this, toRestore);
    }

    public CallScope enter() {
        return attach();
    }

    public void exit(CallScope toRestore) {
        detach(toRestore);
    }

    public void restore(CallScope toRestore) {
        detach(toRestore);
    }

    public boolean isCurrent() {
        return current() == this;
    }

    /** Runs {@code r} with this scope attached. */
    public Runnable wrap(final Runnable r) {
        return new ContextRunnable(this, r);
    }

    public boolean isCancelled() {
        return cancellableAncestor != null && cancellableAncestor.isCancelled();
    }

    public Throwable cancellationCause() {
        return cancellableAncestor == null ? null : cancellableAncestor.cancellationCause();
    }

    public boolean hasFailure() {
        return isCancelled();
    }

    public Throwable getFailure() {
        return cancellationCause();
    }

    public Throwable getError() {
        return cancellationCause();
    }

    public Deadline getDeadline() {
        return cancellableAncestor == null ? null : cancellableAncestor.getDeadline();
    }

    /** Runs {@code listener} on {@code executor} once this scope is cancelled. */
    public void addListener(EventListener3 listener, Executor executor) {
        checkNotNull(listener, listener);
        checkNotNull(executor, executor);
        if (cancellableAncestor != null) {
            CancelableTask2.enqueueListener(cancellableAncestor, new ListenerEntry(executor, listener, this));
        }
    }

    public void removeListener(EventListener3 listener) {
        if (cancellableAncestor != null) {
            CancelableTask2.removeCallback(cancellableAncestor, listener, this);
        }
    }

    public int getListenerCount() {
        return cancellableAncestor == null ? 0 : cancellableAncestor.getListenerCount();
    }
}
