/*
 * Phantom reference enqueued on the cleaner's queue when its referent is collected. Each
 * construction also calls drainQueue on that cleaner.
 */
package app.util;

import com.google.common.base.FinalizableReference;

import java.lang.ref.PhantomReference;

public abstract class FinalizingPhantomReference<T> extends PhantomReference<T> implements FinalizableReference {
  /**
   * Constructs a new finalizing reference.
   */
  public FinalizingPhantomReference(T referent, ReferenceCleaner cleaner) {
    super(referent, cleaner.queue);
    // Draining runs after super(), so this reference is already registered with the queue when the
    // drain happens.
    cleaner.drainQueue();
  }
}
