/*
 * A cancellable call scope that records its first failure, can own a deadline timer, and passes
 * that failure on to registered listeners. Failure arrives in one of three ways: through
 * setFailure, failWith or close; through a timeout scheduled by startTimeout; or through a
 * cancelled parent, which is noticed when isCancelled consults CallScope. The first failure wins.
 * It cancels any pending timeout and hands the listener list to notifyListeners, which delivers
 * outside the lock. Adding the first listener also registers a ForwardingListener3 on
 * cancellableAncestor, and that link is removed when the list empties or is delivered. attach,
 * detach and isCurrent are forwarded to innerTask.
 */
package app.util;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeoutException;

public final class CancelableTask2 extends CallScope implements Closeable {

    /**
     * Child scope that shares this scope's key-value entries; attach, detach and isCurrent act on
     * it rather than on this object.
     */
    public final CallScope innerTask;
    /**
     * Created by the first addListener and set back to null once it empties or is delivered, so
     * null means no pending listeners; every access is inside synchronized(this).
     */
    public ArrayList<ListenerEntry> listeners;
    public boolean completed;  // Set once this scope has failed; the failure itself may be null.
    /**
     * Cause given to the first setFailure; null when that first failure came from close(), so
     * cancellationCause can return null even for a cancelled scope.
     */
    public Throwable failure;
    public final Deadline deadline;
    /**
     * Pending expiry task from scheduleTimeout; setFailure clears it under the lock and cancels it
     * after releasing the lock.
     */
    public ScheduledFuture<?> timeoutFuture;
    /**
     * Listener that this scope registers on cancellableAncestor while it has listeners of its own;
     * it is kept so the same object can be removed later.
     */
    public EventListener3 completionListener;

    /**
     * The marker argument only selects this overload and is not stored.
     */
    public CancelableTask2(CallScope parent, Deadline deadline, ScopeMarker marker) {
        this(parent, deadline);
    }

    public CancelableTask2(CallScope parent, ScopeMarker marker) {
        this(parent);
    }

    /**
     * These static helpers only forward to the private overloads, which lets other code reach
     * them.
     */
    public static void enqueueListener(CancelableTask2 task, ListenerEntry entry) {
        task.addListener(entry);
    }

    public static void removeCallback(
            CancelableTask2 task, EventListener3 listener, CallScope context) {
        task.removeListener(listener, context);
    }

    public static void startTimeout(
            CancelableTask2 task, Deadline deadline, ScheduledExecutorService s) {
        task.scheduleTimeout(deadline, s);
    }

    public CancelableTask2(CallScope parent) {
        // Uses the parent's key-value entries and, in this constructor, the parent's deadline as
        // read now.
        super(parent, parent.keyValueEntries, null);
        this.deadline = parent.getDeadline();
        // innerTask is built after super() has run, so this scope can serve as its parent.
        this.innerTask = new CallScope(this, keyValueEntries, null);
    }

    public CancelableTask2(CallScope parent, Deadline deadline) {
        super(parent, parent.keyValueEntries, null);
        this.deadline = deadline;
        this.innerTask = new CallScope(this, keyValueEntries, null);
    }

    private void scheduleTimeout(Deadline deadline, ScheduledExecutorService scheduler) {
        // An already expired deadline fails the scope at once with a TimeoutException whose
        // message comes from the code-point loop, and nothing is scheduled.
        if (deadline.isExpired()) {
            short key = (short) (XorShiftState.seedValue() ^ 0xffff8c2a);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharTransform transform = CharTransform.forCodePoint(codePoint);
                codePoints[index] = transform.fromValue(key + key + key + index + transform.toValue(codePoint));
                index++;
            }
            String what = new String(codePoints, 0, index);
            setFailure(new TimeoutException(what));
        } else {
            // The future is stored under the same lock that setFailure reads, which is where
            // setFailure picks it up to cancel it.
            synchronized (this) {
                timeoutFuture = deadline.runOnExpiration(new FutureTimeoutTask(this), scheduler);
            }
        }
    }

    @Override public CallScope attach() {
        return innerTask.attach();
    }

    @Override public void detach(CallScope u) {
        innerTask.detach(u);
    }

    @Override
    public void addListener(EventListener3 u, Executor executor) {
        short key = (short) (DeviceSeedSource.seedValue() ^ 0xdb9);
        short key1 = (short) (DeviceSeedSource.seedValue() ^ 0x7749);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            codePoints[index] = transform.fromValue(key + index + transform.toValue(codePoint) + key1);
            index++;
        }
        // Both the listener and the executor must be non-null; each checkNotNull message is
        // produced by the transform loop before it.
        CallScope.checkNotNull(u, new String(codePoints, 0, index));
        short key2 = (short) (RandomBits.getSeed() ^ 0x4f9e);
        int[] codePoints1 = new int["".length()];
        CodePointCursor cursor1 = new CodePointCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            codePoints1[index1] = transform.fromValue(key2 + index1 + transform.toValue(codePoint));
            index1++;
        }
        CallScope.checkNotNull(executor, new String(codePoints1, 0, index1));
        addListener(new ListenerEntry(executor, u, this));
    }

    private void addListener(ListenerEntry entry) {
        synchronized (this) {
            // A scope that has already failed runs the new entry right away instead of storing it;
            // isCancelled may itself record a parent's failure at this point.
            if (isCancelled()) {
                entry.deliver();
            } else if (listeners == null) {
                listeners = new ArrayList<ListenerEntry>();
                listeners.add(entry);
                if (this.cancellableAncestor != null) {
                    completionListener = new ForwardingListener3(this);
                    cancellableAncestor.addListener(new ListenerEntry(DefaultExecutor.INSTANCE, completionListener, this));
                }
            } else {
                listeners.add(entry);
            }
        }
    }

    @Override
    public void removeListener(EventListener3 u) {
        removeListener(u, this);
    }

    private void removeListener(EventListener3 u, CallScope u1) {
        synchronized (this) {
            if (listeners != null) {
                // Search from the end and remove the first matching entry.
                for (int i = listeners.size() - 1; i >= 0; --i) {
                    ListenerEntry entry = listeners.get(i);
                    // A match needs both the same listener object and the same scope, compared by
                    // identity; the public overload passes this scope.
                    if (entry.listener == u && ListenerEntry.scopeOf(entry) == u1) {
                        listeners.remove(i);
                        break;
                    }
                }
                // When the last listener is gone the ancestor registration is undone, so the next
                // addListener registers a fresh completionListener.
                if (listeners.isEmpty()) {
                    if (this.cancellableAncestor != null) {
                        cancellableAncestor.removeListener(completionListener);
                    }
                    completionListener = null;
                    listeners = null;
                }
            }
        }
    }

    @Override @Deprecated public boolean isCurrent() {
        return innerTask.isCurrent();
    }

    /**
     * Marks this scope as failed with the given cause, cancels a pending
     * timeout and notifies the listeners. Does nothing if it has already failed.
     *
     * @return true iff this call marked the scope as failed.
     */
    public boolean setFailure(Throwable t) {
        ScheduledFuture<?> future = null;
        boolean success;
        synchronized (this) {
            // Only the first call sees completed as false; later calls leave failure and the
            // listeners untouched and return false. For example, close() followed by setFailure(e)
            // keeps failure null.
            success = !completed;
            if (success) {
                completed = true;
                if (timeoutFuture != null) {
                    future = timeoutFuture;
                    timeoutFuture = null;
                }
                failure = t;
            }
        }
        // Cancelling and notifying happen after the lock is released, so listener code is not run
        // while setFailure holds this monitor.
        if (future != null) {
            future.cancel(false /* mayInterruptIfRunning */);
        }
        if (success) {
            notifyListeners();
        }
        return success;
    }

    private void notifyListeners() {
        ArrayList<ListenerEntry> a;
        EventListener3 parentListener;
        synchronized (this) {
            // No listeners were registered, so there is nothing to deliver or unregister.
            if (listeners == null) {
                return;
            }
            // The list is taken out under the lock and delivered outside it; an entry added
            // afterwards sees isCancelled() as true and runs at once in addListener.
            a = listeners;
            parentListener = completionListener;
            completionListener = null;
            listeners = null;
        }

        // Listeners registered on this scope run before the others.
        for (ListenerEntry b : a) {
            if (ListenerEntry.scopeOf(b) == this) {
                b.deliver();
            }
        }

        // Second pass: entries tied to other scopes.
        for (ListenerEntry b : a) {
            if (ListenerEntry.scopeOf(b) != this) {
                b.deliver();
            }
        }

        // Remove 'this' as listener on the ancestor (if needed).
        if (this.cancellableAncestor != null) {
            cancellableAncestor.removeListener(parentListener);
        }
    }

    @Override
    public int getListenerCount() {
        synchronized (this) {
            return (listeners == null) ? 0 : listeners.size();
        }
    }

    /**
     * Detaches the given scope, then fails this one with the given cause.
     */
    public void failWith(CallScope baseCallScope, Throwable t) {
        try {
            // The finally block makes the scope fail even if detach throws.
            detach(baseCallScope);
        } finally {
            setFailure(t);
        }
    }

    @Override
    public boolean isCancelled() {
        synchronized (this) {
            // Fast path: a recorded failure answers without consulting the parent.
            if (completed) {
                return true;
            }
        }
        // Otherwise ask CallScope. If it reports cancellation, its cause is recorded through
        // setFailure, which also notifies this scope's listeners, so later calls take the fast
        // path.
        if (super.isCancelled()) {
            setFailure(super.cancellationCause());
            return true;
        }
        return false;
    }

    @Override
    public Throwable cancellationCause() {
        // Calling isCancelled first lets a parent's cancellation be copied into failure before
        // failure is read.
        if (isCancelled()) {
            return failure;
        }
        return null;
    }

    @Override
    public Deadline getDeadline() {
        // For the single-argument constructor this is the parent's deadline as read at
        // construction.
        return deadline;
    }

    /** Fails this scope without a cause; allows use in try-with-resources. */
    @Override
    public void close() {
        setFailure(null);
    }
}
