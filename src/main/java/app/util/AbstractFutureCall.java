/*
 * Implements a future whose whole state is one volatile value field, changed by compare-and-swap
 * through a shared atomic helper: null while pending, a FutureSetter while it follows another
 * future, then a cancellation, a Failure, the NULL marker for a null result, or the result itself.
 * Blocked get calls push Waiter nodes and addListener pushes Listener2 nodes onto two stacks.
 * complete swaps each stack for its tombstone, unparks the waiters, runs afterDone and then the
 * listeners. A push that meets a tombstone instead reads the value or runs the listener at once.
 */
package app.util;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A future whose result its subclass sets once: a value ({@link #set}), a failure
 * ({@link #setException}) or the result of another future ({@link #setFuture}); or it is cancelled.
 * Waiting threads and listeners sit in lock-free stacks that are released when the result comes.
 */
public abstract class AbstractFutureCall<V> extends FutureFailureAccess implements ComputedFuture<V> {

  private static final Logger log = Logger.getLogger(AbstractFutureCall.class.getName());
  /**
   * get(long, TimeUnit) parks only while at least this many nanoseconds remain; shorter waits spin
   * on the value field.
   */
  private static final long SPIN_THRESHOLD_NANOS = 1000L;
  private static final AtomicHelper2 ATOMIC_HELPER;
  /**
   * Marks a successful null result, so a null field can keep meaning pending.
   */
  private static final Object NULL = new Object();

  static {
    AtomicHelper2 helper;
    // Builds CAS access to the Waiter thread and link fields and to this class's waiters,
    // listeners and value fields; if any updater cannot be made, the error is logged and
    // AtomicQueueUpdater is used instead.
    try {
      helper = new AtomicFieldHelper(
          AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
          AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
          AtomicReferenceFieldUpdater.newUpdater(AbstractFutureCall.class, Waiter.class, "waiters"),
          AtomicReferenceFieldUpdater.newUpdater(AbstractFutureCall.class, Listener2.class, "listeners"),
          AtomicReferenceFieldUpdater.newUpdater(AbstractFutureCall.class, Object.class, "value"));
    } catch (Throwable unsafeFailure) {
      log.log(Level.SEVERE, "AtomicFieldHelper is broken!", unsafeFailure);
      helper = new AtomicQueueUpdater();
    }
    ATOMIC_HELPER = helper;
  }

  /** The failure a future ended with. */
  private static final class Failure {
    final Throwable exception;

    Failure(Throwable exception) {
      this.exception = Preconditions6.checkNotNull(exception);
    }
  }

  /**
   * Completing CASes all expect null or a FutureSetter as the old value, so they never replace a
   * done value.
   */
  @NullableDecl volatile Object value;
  @NullableDecl volatile Listener2 listeners;
  @NullableDecl volatile Waiter waiters;

  protected AbstractFutureCall() {
  }

  public static AtomicHelper2 atomicHelper() {
    return ATOMIC_HELPER;
  }

  /** Whether cancellations keep a stack trace of where they came from (off: the shared instances are used). */
  public static boolean recordsCauses() {
    return false;
  }

  /**
   * These static accessors read and write the fields plainly, without compare-and-swap; a write
   * here neither releases waiters nor runs listeners.
   */
  public static Object currentValue(AbstractFutureCall<?> future) {
    return future.value;
  }

  public static Object getValue(AbstractFutureCall<?> future) {
    return future.value;
  }

  public static void setValue(AbstractFutureCall<?> future, Object value) {
    future.value = value;
  }

  public static Listener2 getListeners(AbstractFutureCall<?> future) {
    return future.listeners;
  }

  public static void setListeners(AbstractFutureCall<?> future, Listener2 listeners) {
    future.listeners = listeners;
  }

  public static Waiter getWaiters(AbstractFutureCall<?> future) {
    return future.waiters;
  }

  public static void setWaiters(AbstractFutureCall<?> future, Waiter waiters) {
    future.waiters = waiters;
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException, ExecutionException {
    long remainingNanos = unit.toNanos(timeout);
    if (Thread.interrupted()) {
      throw new InterruptedException();
    }
    Object localValue = value;
    if (localValue != null && !(localValue instanceof FutureSetter)) {
      return getDoneValue(localValue);
    }
    // endNanos stays 0 for a non-positive timeout; remainingNanos then never exceeds 0, both wait
    // loops are skipped and the call times out after the single check above.
    long endNanos = remainingNanos > 0 ? System.nanoTime() + remainingNanos : 0;
    // Example: 500 ns is below the 1000 ns threshold, so no Waiter is pushed and the spin loop
    // does the waiting; 5 ms pushes a node and parks.
    if (remainingNanos >= SPIN_THRESHOLD_NANOS) {
      Waiter oldHead = waiters;
      if (oldHead != Waiter.TOMBSTONE) {
        Waiter node = new Waiter();
        do {
          node.setNext(oldHead);
          // The node is published only if the head is still oldHead; on a lost race the head is
          // reread and the push retried until the stack becomes the tombstone.
          if (ATOMIC_HELPER.casWaiters(this, oldHead, node)) {
            while (true) {
              ParkUtil.parkNanos(this, remainingNanos);
              if (Thread.interrupted()) {
                removeWaiter(node);
                throw new InterruptedException();
              }
              localValue = value;
              if (localValue != null && !(localValue instanceof FutureSetter)) {
                return getDoneValue(localValue);
              }
              remainingNanos = endNanos - System.nanoTime();
              // With less than the threshold left, the node is unlinked and waiting continues in
              // the spin loop.
              if (remainingNanos < SPIN_THRESHOLD_NANOS) {
                removeWaiter(node);
                break;
              }
            }
            break;
          }
          oldHead = waiters;
        } while (oldHead != Waiter.TOMBSTONE);
      }
      // A tombstone head means releaseWaiters has run, which complete does only after a final
      // value is stored.
      if (oldHead == Waiter.TOMBSTONE) {
        return getDoneValue(value);
      }
    }
    while (remainingNanos > 0) {
      localValue = value;
      if (localValue != null && !(localValue instanceof FutureSetter)) {
        return getDoneValue(localValue);
      }
      if (Thread.interrupted()) {
        throw new InterruptedException();
      }
      remainingNanos = endNanos - System.nanoTime();
    }
    // Example: get(5, TimeUnit.SECONDS) reports "Waited 5 seconds"; the suffix tells whether the
    // future finished just as time ran out.
    String message = "Waited " + timeout + " " + unit.toString().toLowerCase(Locale.ROOT);
    throw new TimeoutException(isDone() ? message + " but future completed as timeout expired" : message + " for " + this);
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    if (Thread.interrupted()) {
      throw new InterruptedException();
    }
    Object localValue = value;
    if (localValue != null && !(localValue instanceof FutureSetter)) {
      return getDoneValue(localValue);
    }
    Waiter oldHead = waiters;
    if (oldHead != Waiter.TOMBSTONE) {
      Waiter node = new Waiter();
      do {
        node.setNext(oldHead);
        if (ATOMIC_HELPER.casWaiters(this, oldHead, node)) {
          while (true) {
            // The value is rechecked after every return from park, so a wake-up before completion
            // just parks again.
            LockSupport.park(this);
            if (Thread.interrupted()) {
              removeWaiter(node);
              throw new InterruptedException();
            }
            localValue = value;
            if (localValue != null && !(localValue instanceof FutureSetter)) {
              return getDoneValue(localValue);
            }
          }
        }
        oldHead = waiters;
      } while (oldHead != Waiter.TOMBSTONE);
    }
    // Reached when the stack was already the tombstone, so the value is final.
    return getDoneValue(value);
  }

  @SuppressWarnings("unchecked")
  private V getDoneValue(Object obj) throws ExecutionException {
    // A cancellation becomes CancellationException with its recorded cause, a Failure becomes
    // ExecutionException, NULL becomes null and anything else is the result.
    if (obj instanceof OptionalResult) {
      CancellationException exception = new CancellationException("Task was cancelled.");
      exception.initCause(((OptionalResult) obj).cause);
      throw exception;
    } else if (obj instanceof Failure) {
      throw new ExecutionException(((Failure) obj).exception);
    } else if (obj == NULL) {
      return null;
    } else {
      return (V) obj;
    }
  }

  @Override
  public boolean isDone() {
    Object localValue = value;
    return localValue != null & !(localValue instanceof FutureSetter);
  }

  @Override
  public boolean isCancelled() {
    return value instanceof OptionalResult;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    Object localValue = value;
    boolean rValue = false;
    // Only a pending future can be cancelled; a FutureSetter counts as pending and is replaced
    // too.
    if (localValue == null | localValue instanceof FutureSetter) {
      // recordsCauses returns false, so one of two shared OptionalResult instances is used, chosen
      // by mayInterruptIfRunning.
      Object valueToSet = recordsCauses()
          ? new OptionalResult(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
          : (mayInterruptIfRunning ? OptionalResult.SUCCESS : OptionalResult.FAILURE);
      AbstractFutureCall<?> abstractFuture = this;
      while (true) {
        if (ATOMIC_HELPER.casValue(abstractFuture, localValue, valueToSet)) {
          rValue = true;
          if (mayInterruptIfRunning) {
            abstractFuture.interruptTask();
          }
          complete(abstractFuture);
          // If this future was following another one, the cancellation passes on: a pending
          // AbstractFutureCall is cancelled by the next loop turn rather than a nested call, any
          // other future through its own cancel.
          if (localValue instanceof FutureSetter) {
            ComputedFuture<?> futureToPropagateTo = ((FutureSetter<?>) localValue).future;
            if (futureToPropagateTo instanceof AbstractFutureCall) {
              AbstractFutureCall<?> trusted = (AbstractFutureCall<?>) futureToPropagateTo;
              localValue = trusted.value;
              if (localValue == null | localValue instanceof FutureSetter) {
                abstractFuture = trusted;
                continue;
              }
            } else {
              futureToPropagateTo.cancel(mayInterruptIfRunning);
            }
          }
          break;
        }
        // After a failed CAS the value is reread; the loop retries only while it is still a
        // FutureSetter, so a completion that won the race ends it.
        localValue = abstractFuture.value;
        if (!(localValue instanceof FutureSetter)) {
          break;
        }
      }
    }
    return rValue;
  }

  /** Called once when the future is cancelled with interruption allowed. */
  public void interruptTask() {
  }

  /** Whether the future was cancelled with interruption allowed. */
  public final boolean wasInterrupted() {
    Object localValue = value;
    return (localValue instanceof OptionalResult) && ((OptionalResult) localValue).success;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    Preconditions6.checkNotNull(listener, "Runnable was null.");
    Preconditions6.checkNotNull(executor, "Executor was null.");
    // The listener is pushed while the future is pending; once done, or if the stack turns into
    // the tombstone during the push, it runs at once on its executor.
    if (!isDone()) {
      Listener2 oldHead = listeners;
      if (oldHead != Listener2.TOMBSTONE) {
        Listener2 newNode = new Listener2(listener, executor);
        do {
          newNode.next = oldHead;
          if (ATOMIC_HELPER.casListeners(this, oldHead, newNode)) {
            return;
          }
          oldHead = listeners;
        } while (oldHead != Listener2.TOMBSTONE);
      }
    }
    executeListener(listener, executor);
  }

  public boolean set(@NullableDecl V value) {
    // The CAS expects null, so set fails on a future that is done, cancelled or following another
    // future.
    Object valueToSet = value == null ? NULL : value;
    if (ATOMIC_HELPER.casValue(this, null, valueToSet)) {
      complete(this);
      return true;
    }
    return false;
  }

  public boolean setException(Throwable throwable) {
    Object valueToSet = new Failure(Preconditions6.checkNotNull(throwable));
    if (ATOMIC_HELPER.casValue(this, null, valueToSet)) {
      complete(this);
      return true;
    }
    return false;
  }

  /** Ends this future with a rejection of one of its tasks by an executor. */
  public void handleRejection(RejectedExecutionException e) {
    // The result of setException is ignored, so a rejection after completion changes nothing.
    setException(e);
  }

  /** Takes the result of {@code future} once it has one; a cancellation of this one passes on to it. */
  public boolean setFuture(ComputedFuture<? extends V> future) {
    Preconditions6.checkNotNull(future);
    Object localValue = value;
    if (localValue == null) {
      // A source that is already done is copied at once instead of through a listener.
      if (future.isDone()) {
        Object value = futureValue(future);
        if (ATOMIC_HELPER.casValue(this, null, value)) {
          complete(this);
          return true;
        }
        return false;
      }
      FutureSetter<V> valueToSet = new FutureSetter<V>(this, future);
      if (ATOMIC_HELPER.casValue(this, null, valueToSet)) {
        try {
          future.addListener(valueToSet, DirectExecutor2.getInstance());
        } catch (Throwable t) {
          Object failure;
          try {
            failure = new Failure(t);
          } catch (Throwable oomMostLikely) {
            failure = new Failure(new IllegalStateException());
          }
          // If registering throws, the failure is stored only while this future still holds that
          // FutureSetter; true is returned either way.
          ATOMIC_HELPER.casValue(this, valueToSet, failure);
        }
        return true;
      }
      localValue = value;
    }
    // If this future was cancelled first, the source is cancelled with the same success flag that
    // wasInterrupted reads.
    if (localValue instanceof OptionalResult) {
      future.cancel(((OptionalResult) localValue).success);
    }
    return false;
  }

  /** The value to store for a future that is done (or about to be). */
  public static Object futureValue(ComputedFuture<?> future) {
    // A cancellation with success set is copied with success false, so the copy does not report
    // wasInterrupted; an interrupting cancel with cause c becomes new OptionalResult(false, c).
    if (future instanceof AbstractFutureCall) {
      Object v = ((AbstractFutureCall<?>) future).value;
      if (v instanceof OptionalResult) {
        OptionalResult c = (OptionalResult) v;
        if (c.success) {
          v = c.cause != null ? new OptionalResult(false, c.cause) : OptionalResult.FAILURE;
        }
      }
      return v;
    }
    boolean wasCancelled = future.isCancelled();
    // Without cause recording, a cancelled future maps to the shared FAILURE instance without
    // calling get.
    if (!recordsCauses() & wasCancelled) {
      return OptionalResult.FAILURE;
    }
    try {
      Object v = getUninterruptibly(future);
      // The next branches check that get agrees with isCancelled; a mismatch is stored as an
      // IllegalArgumentException, as a cancellation if isCancelled was true and as a Failure
      // otherwise.
      if (wasCancelled) {
        return new OptionalResult(false, new IllegalArgumentException(
            "get() did not throw CancellationException, despite reporting isCancelled() == true: " + future));
      }
      return v == null ? NULL : v;
    } catch (ExecutionException exception) {
      if (wasCancelled) {
        return new OptionalResult(false, new IllegalArgumentException(
            "get() did not throw CancellationException, despite reporting isCancelled() == true: " + future, exception));
      }
      return new Failure(exception.getCause());
    } catch (CancellationException cancellation) {
      if (!wasCancelled) {
        return new Failure(new IllegalArgumentException(
            "get() threw CancellationException, despite reporting isCancelled() == false: " + future, cancellation));
      }
      return new OptionalResult(false, cancellation);
    } catch (Throwable t) {
      return new Failure(t);
    }
  }

  private static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
    // Retries get after each interrupt and restores the interrupt flag at the end, so the caller
    // still sees it.
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** Releases the waiters and runs the listeners of a future that just got its value. */
  public static void complete(AbstractFutureCall<?> future) {
    // Waiters wake first, then afterDone runs, then each listener is handed to its executor.
    future.releaseWaiters();
    future.afterDone();
    Listener2 next = future.clearListeners(null);
    while (next != null) {
      Listener2 curr = next;
      next = next.next;
      executeListener(curr.task, curr.executor);
    }
  }

  /** Called once the future is done, before its listeners run. */
  public void afterDone() {
  }

  @Override
  public final Throwable tryGetFailure() {
    Object obj = value;
    return obj instanceof Failure ? ((Failure) obj).exception : null;
  }

  private void releaseWaiters() {
    Waiter head;
    do {
      head = waiters;
    } while (!ATOMIC_HELPER.casWaiters(this, head, Waiter.TOMBSTONE));
    for (Waiter currentWaiter = head; currentWaiter != null; currentWaiter = currentWaiter.next) {
      currentWaiter.unpark();
    }
  }

  /**
   * The tombstone makes later addListener calls run their listener directly; reversing the LIFO
   * stack restores insertion order, so listeners added A, B, C sit as C, B, A and come back as A,
   * B, C.
   */
  private Listener2 clearListeners(Listener2 onto) {
    Listener2 head;
    do {
      head = listeners;
    } while (!ATOMIC_HELPER.casListeners(this, head, Listener2.TOMBSTONE));
    Listener2 reversedList = onto;
    while (head != null) {
      Listener2 tmp = head;
      head = head.next;
      tmp.next = reversedList;
      reversedList = tmp;
    }
    return reversedList;
  }

  private void removeWaiter(Waiter node) {
    // Clearing the thread marks the node dead; the walk then unlinks every dead node, not only
    // this one.
    node.thread = null;
    restart:
    while (true) {
      Waiter pred = null;
      Waiter curr = waiters;
      if (curr == Waiter.TOMBSTONE) {
        return;
      }
      Waiter succ;
      while (curr != null) {
        succ = curr.next;
        if (curr.thread != null) {
          pred = curr;
        } else if (pred != null) {
          // A predecessor that died meanwhile may still be linked, so the walk restarts from the
          // head.
          pred.next = succ;
          if (pred.thread == null) {
            continue restart;
          }
        } else if (!ATOMIC_HELPER.casWaiters(this, curr, succ)) {
          continue restart;
        }
        curr = succ;
      }
      break;
    }
  }

  private static void executeListener(Runnable runnable, Executor executor) {
    try {
      executor.execute(runnable);
    } catch (RuntimeException exception) {
      // An executor that throws a RuntimeException is logged and skipped, so the remaining
      // listeners in complete still run.
      log.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, exception);
    }
  }

  /** What {@link #toString()} tells of a future that is not done yet; null for nothing. */
  @NullableDecl
  public String pendingToString() {
    Object localValue = value;
    if (localValue instanceof FutureSetter) {
      return "setFuture=[" + ((FutureSetter<?>) localValue).future + "]";
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder().append(super.toString()).append("[status=");
    if (isCancelled()) {
      builder.append("CANCELLED");
    } else if (isDone()) {
      Object v = value;
      if (v instanceof Failure) {
        builder.append("FAILURE, cause=[").append(((Failure) v).exception).append("]");
      } else {
        // Example: a completed set(null) prints as SUCCESS, result=[null] through the NULL check.
        builder.append("SUCCESS, result=[").append(v == NULL ? null : v).append("]");
      }
    } else {
      builder.append("PENDING");
      String pending = pendingToString();
      if (pending != null && !pending.isEmpty()) {
        builder.append(", info=[").append(pending).append("]");
      }
    }
    return builder.append("]").toString();
  }
}
