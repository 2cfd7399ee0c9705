/*
 * Weak reference that is enqueued on a ReferenceCleaner's queue when its referent is collected.
 * Each construction also calls that cleaner's drainQueue.
 */
package app.util;

import com.google.common.base.FinalizableReference;

import java.lang.ref.WeakReference;

public abstract class FinalizableWeakRef<T> extends WeakReference<T> implements FinalizableReference {

    public FinalizableWeakRef(T referent, ReferenceCleaner cleaner) {
        super(referent, cleaner.queue);
        cleaner.drainQueue();
    }

}
