/*
 * Implements the AtomicHelper2 operations on Waiter and AbstractFutureCall fields by handing each
 * one to a reflective field updater supplied at construction. The put methods write a Waiter's
 * thread and next link with lazySet. The cas methods swap a future's waiters, listeners or value
 * only while the field still holds the expected reference.
 */
package app.util;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Atomic operations updating fields of Waiter and AbstractFutureCall instances. */
public final class AtomicFieldHelper extends AtomicHelper2 {
  public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFutureCall, Waiter> waitersUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFutureCall, Listener2> listenersUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFutureCall, Object> valueUpdater;

  public AtomicFieldHelper(
      AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
      AtomicReferenceFieldUpdater<AbstractFutureCall, Waiter> waitersUpdater,
      AtomicReferenceFieldUpdater<AbstractFutureCall, Listener2> listenersUpdater,
      AtomicReferenceFieldUpdater<AbstractFutureCall, Object> valueUpdater) {
    // The superclass receives null; all state the methods here use lives in the five updater
    // fields.
    super(null);
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public void putThread(Waiter waiter, Thread newValue) {
    // lazySet orders this write after earlier writes but does not make it visible to other threads
    // at once.
    threadUpdater.lazySet(waiter, newValue);
  }

  @Override
  public void putNext(Waiter waiter, Waiter newValue) {
    nextUpdater.lazySet(waiter, newValue);
  }

  @Override
  public boolean casWaiters(
      AbstractFutureCall<?> future, Waiter expect, Waiter update) {
    // Returns false, changing nothing, when the waiters field no longer holds expect.
    return waitersUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public boolean casListeners(
      AbstractFutureCall<?> future, Listener2 expect, Listener2 update) {
    return listenersUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public boolean casValue(AbstractFutureCall<?> future, Object expect, Object update) {
    return valueUpdater.compareAndSet(future, expect, update);
  }
}
