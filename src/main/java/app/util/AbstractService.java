/*
 * Runs a service through a lifecycle of NEW, STARTING, RUNNING, STOPPING, TERMINATED and FAILED,
 * keeping the current state in the volatile snapshot field. Each transition method enters the
 * shared monitor, replaces snapshot, posts an event to the listener dispatcher, and may call a
 * subclass hook such as doStart or doStop. startAsync and stopAsync enter only when their guard
 * admits them. Events are queued while the monitor is held and are delivered by executeListeners
 * only after it is released. Failures thrown by hooks are routed into setFailed, which records the
 * cause for failureCause and the await methods.
 */
package app.util;

import static app.util.Payload.FAILED;
import static app.util.Payload.NEW;
import static app.util.Payload.RUNNING;
import static app.util.Payload.STARTING;
import static app.util.Payload.STOPPING;
import static app.util.Payload.TERMINATED;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractService implements Service {
  /**
   * Shared event objects, one per kind of change, posted to the dispatcher. The state and
   * transition ones are built once from the state they describe.
   */
  public static final Visitor<Handler2> STARTED_LISTENER =
      new StartedVisitor();

  public static final Visitor<Handler2> STOPPED_LISTENER = new ObjectEventListener();

  public static final Visitor<Handler2> STARTING_TRANSITION_LISTENER =
      newTransitionListener(STARTING);

  public static final Visitor<Handler2> RUNNING_TRANSITION_LISTENER =
      newTransitionListener(RUNNING);

  public static final Visitor<Handler2> NEW_STATE_LISTENER = newStateListener(NEW);

  public static final Visitor<Handler2> STARTING_STATE_LISTENER = newStateListener(STARTING);

  public static final Visitor<Handler2> RUNNING_STATE_LISTENER = newStateListener(RUNNING);

  public static final Visitor<Handler2> STOPPING_STATE_LISTENER = newStateListener(STOPPING);

  /**
   * Serializes every state change, and the await methods block on it through the guards below.
   */
  public final Monitor monitor = new Monitor();

  public static Monitor monitorOf(AbstractService abstractService) {
    return abstractService.monitor;
  }

  public static Visitor<Handler2> newStateListener(Payload from) {
    return new PayloadVisitor(from);
  }

  public static Visitor<Handler2> newTransitionListener(Payload to) {
    return new ObjectConsumer(to);
  }

  /**
   * Each guard is bound to this instance and used only with the monitor. startGuard and stopGuard
   * gate the async calls, while runningGuard and terminatedGuard are waited on by the await
   * methods.
   */
  public final Guard startGuard = new StateAwareDelegate(this);

  public final Guard stopGuard = new VersionBoundFilter(this);

  public final Guard runningGuard = new RunningDelegate(this);

  public final Guard terminatedGuard = new TerminatedDelegate(this);

  /**
   * Events posted here while the monitor is held stay queued until executeListeners flushes them.
   */
  public final EventDispatcher<Handler2> listeners =
      new EventDispatcher<Handler2>();

  /**
   * Volatile, so state(), isRunning() and failureCause() can read it without taking the monitor.
   * Every later assignment replaces the whole object while the monitor is held.
   */
  public volatile FailureStatus snapshot = new FailureStatus(NEW);

  @Override
  public final Service startAsync() {
    // If the guard refuses entry nothing changes and the else branch throws. Otherwise the
    // snapshot moves to STARTING and the start event is queued before doStart runs, so that event
    // is posted even if doStart fails.
    if (monitor.tryEnterIf(startGuard)) {
      try {
        snapshot = new FailureStatus(STARTING);
        notifyStarted();
        doStart();
      } catch (Throwable startupFailure) {
        setFailed(startupFailure);

      } finally {
        // The monitor is left before flushing so that listeners run outside it.
        monitor.leave();
        executeListeners();
      }
    } else {
      // The guard refused entry, so the call fails with an IllegalStateException whose message
      // includes this service's toString.
      String self = String.valueOf(this);
      String prefix = PrefixDecoder.decode("", (short) (PrimaryKeySeed.seed() ^ 0xffff8864));
      short key = (short) (SuffixKeySeed.seed() ^ 0xfffff5ad);
      int[] decoded = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CodePointCodec codec = CodePointCodec.of(codePoint);
        int value = codec.toIndex(codePoint);
        short[] keys = KeyTable.keys;
        decoded[count] = codec.fromIndex(value - (keys[count % keys.length] ^ key + count));
        count++;
      }
      throw new IllegalStateException(prefix + self + new String(decoded, 0, count));
    }
    return this;
  }

  @Override
  public final Service stopAsync() {
    // When the guard refuses entry, nothing happens and this is returned without error.
    if (monitor.tryEnterIf(stopGuard)) {
      try {
        Payload previous = state();
        switch (previous) {
          // A service that never started goes straight to TERMINATED without calling doStop.
          case NEW:
            snapshot = new FailureStatus(TERMINATED);
            notifyStateChanged(NEW);
            break;
          // Stopping during startup keeps STARTING but sets the strict flag. A later
          // stopIfStarting call then goes to STOPPING and doStop instead of RUNNING. onStopped is
          // the subclass hook for this case.
          case STARTING:
            snapshot = new FailureStatus(STARTING, true, null);
            notifyTransitioned(STARTING);
            onStopped();
            break;
          // A running service enters STOPPING, and doStop begins the shutdown.
          case RUNNING:
            snapshot = new FailureStatus(STOPPING);
            notifyTransitioned(RUNNING);
            doStop();
            break;
          // These states are not expected here. The AssertionError is caught below and passed to
          // setFailed.
          case STOPPING:
          case TERMINATED:
          case FAILED:
            {
              short key = (short) (MessageKeySeed.seed() ^ 0x21ad);
              int[] decoded = new int["".length()];
              CodePointCursor cursor = new CodePointCursor("");
              int count = 0;
              while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                int value = codec.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                decoded[count] = codec.fromIndex((keys[count % keys.length] ^ key + key + count) + value);
                count++;
              }
              throw new AssertionError(new String(decoded, 0, count) + previous);
            }
          default:
            break;
        }
      } catch (Throwable shutdownFailure) {
        setFailed(shutdownFailure);

      } finally {
        monitor.leave();
        executeListeners();
      }
    }
    return this;
  }

  @Override
  public final void awaitRunning() {
    // Blocks without limit until runningGuard holds. checkCurrentState then throws unless the
    // state is RUNNING, so waking into any other state is reported as an error.
    monitor.enterWhen(runningGuard);
    try {
      checkCurrentState(RUNNING);
    } finally {
      monitor.leave();
    }
  }

  @Override
  public final void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException {
    // A false return from tryEnterWhen means the wait ran out. In that case the monitor is not
    // held, so there is nothing to leave, and a TimeoutException naming this service is thrown.
    if (!monitor.tryEnterWhen(runningGuard, timeout, unit)) {
      String self = String.valueOf(this);
      short first = (short) (PrimaryKeySeed.seed() ^ 0xffffb627);
      short second = (short) (PrimaryKeySeed.seed() ^ 0xffffcd7e);
      int[] decoded = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CodePointCodec codec = CodePointCodec.of(codePoint);
        decoded[count] = codec.fromIndex(first + count + codec.toIndex(codePoint) - second);
        count++;
      }
      throw new TimeoutException(new String(decoded, 0, count) + self
          + SegmentDecoder.decodeSuffix("",
          (short) (TimeoutKeySeed.seed() ^ 0xffffc7e9), (short) (TimeoutKeySeed.seed() ^ 0xffff8441)));
    }
    try {
      checkCurrentState(RUNNING);
    } finally {
      monitor.leave();
    }
  }

  @Override
  public final void awaitTerminated() {
    // Blocks until terminatedGuard holds and then requires TERMINATED. Reaching FAILED instead is
    // reported together with its cause.
    monitor.enterWhen(terminatedGuard);
    try {
      checkCurrentState(TERMINATED);
    } finally {
      monitor.leave();
    }
  }

  @Override
  public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
    // On timeout the exception names this service and its current state.
    if (!monitor.tryEnterWhen(terminatedGuard, timeout, unit)) {
      String self = String.valueOf(this);
      String current = String.valueOf(state());
      String prefix = LabelDecoder.decodePrefix("",
          (short) (StateKeySeed.seed() ^ 0xffff95e4), (short) (StateKeySeed.seed() ^ 0xffffb579));
      short key = (short) (SuffixKeySeed.seed() ^ 0xffffef41);
      int[] decoded = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CodePointCodec codec = CodePointCodec.of(codePoint);
        decoded[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ count));
        count++;
      }
      throw new TimeoutException(prefix + self + new String(decoded, 0, count) + current);
    }
    try {
      checkCurrentState(TERMINATED);
    } finally {
      monitor.leave();
    }
  }

  /**
   * Throws IllegalStateException when the state differs from the expected one. For FAILED, the
   * stored failureCause becomes the exception's cause, so a waiter sees why the service failed.
   * For any other state the message ends with the actual state; for example, awaitTerminated on a
   * RUNNING service reports RUNNING.
   */
  private void checkCurrentState(Payload expected) {
    Payload actual = state();

    if (actual != expected) {
      String separator = SegmentDecoder.decodeSeparator("", (short) (MessageKeySeed.seed() ^ 0x302a));
      String prefix = SegmentDecoder.decodePrefix("", (short) (PrefixKeySeed.seed() ^ 0x2e4a));
      if (actual == FAILED) {
        String self = String.valueOf(this);
        short key = (short) (StateKeySeed.seed() ^ 0xffff99c9);
        int[] decoded = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CodePointCodec codec = CodePointCodec.of(codePoint);
          decoded[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count));
          count++;
        }
        throw new IllegalStateException(
            prefix + self + separator + expected + new String(decoded, 0, count),
            this.failureCause());
      }
      String self = String.valueOf(this);
      short key = (short) (PrimaryKeySeed.seed() ^ 0xffffcdba);
      short step = (short) (PrimaryKeySeed.seed() ^ 0xffff8b4c);
      int[] decoded = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CodePointCodec codec = CodePointCodec.of(codePoint);
        decoded[count] = codec.fromIndex((count * step ^ key) + codec.toIndex(codePoint));
        count++;
      }
      throw new IllegalStateException(
          prefix + self + separator + expected + new String(decoded, 0, count) + actual);
    }
  }

  /**
   * Completes a start that was in progress. It reads snapshot.type directly rather than state(),
   * so the STARTING snapshot with the strict flag that stopAsync leaves is matched here. With the
   * flag set, a stop arrived during startup, so the service moves to STOPPING and doStop runs.
   * Without it, the service becomes RUNNING and the STOPPED_LISTENER event is queued. Any other
   * type is recorded through setFailed and then thrown.
   */
  public final void stopIfStarting() {
    try {
      monitor.enter();
      try {
        if (snapshot.type == STARTING) {
          if (snapshot.strict) {
            snapshot = new FailureStatus(STOPPING);
            doStop();
          } else {
            snapshot = new FailureStatus(RUNNING);
            notifyStopped();
          }
        } else {
          String type = String.valueOf(snapshot.type);
          IllegalStateException failure = new IllegalStateException(
              NoticeDecoder.decodeMessage("",
                  (short) (TimeoutKeySeed.seed() ^ 0xffff95ed), (short) (TimeoutKeySeed.seed() ^ 0xffffbfea))
                  + type);
          setFailed(failure);
          throw failure;
        }
      } finally {
        monitor.leave();
        executeListeners();
      }
    } catch (Throwable thr) {
      // Passes the throwable on unchanged, checked ones included, so callers see the original
      // exception rather than a wrapper.
      throw rethrow(thr);
    }
  }

  /**
   * From STARTING, RUNNING or STOPPING, the service becomes TERMINATED and the event for the state
   * it left is queued. From NEW, TERMINATED or FAILED there is nothing to stop, so it throws
   * IllegalStateException naming that state.
   */
  public final void stopIfRunning() {
    try {
      monitor.enter();
      try {
        Payload type = state();
        switch (type) {
          case NEW:
          case TERMINATED:
          case FAILED:
            throw new IllegalStateException(
                LabelDecoder.decodeMessage("", (short) (MessageKeySeed.seed() ^ 0x7812))
                    + type);
          case STARTING:
          case RUNNING:
          case STOPPING:
            snapshot = new FailureStatus(TERMINATED);
            notifyStateChanged(type);
            break;
          default:
            break;
        }
      } finally {
        monitor.leave();
        executeListeners();
      }
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * A null cause is rejected first. From STARTING, RUNNING or STOPPING, the snapshot becomes
   * FAILED with the cause and a FailureNotification for the prior state is queued. A second
   * failure while already FAILED is ignored, so the first cause is kept. From NEW or TERMINATED it
   * throws IllegalStateException carrying the cause.
   */
  public final void setFailed(Throwable cause) {
    try {
      Preconditions6.checkNotNull(cause);

      monitor.enter();
      try {
        Payload previous = state();
        switch (previous) {
          case NEW:
          case TERMINATED:
            {
              short first = (short) (StateKeySeed.seed() ^ 0xffffe552);
              short step = (short) (StateKeySeed.seed() ^ 0xffffcb5a);
              int[] decoded = new int["".length()];
              CodePointCursor cursor = new CodePointCursor("");
              int count = 0;
              while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                decoded[count] = codec.fromIndex(codec.toIndex(codePoint) - (count * step ^ first));
                count++;
              }
              throw new IllegalStateException(
                  new String(decoded, 0, count)
                      + previous,
                  cause);
            }
          case STARTING:
          case RUNNING:
          case STOPPING:
            snapshot = new FailureStatus(FAILED, false, cause);
            notifyFailed(previous, cause);
            break;
          case FAILED:
            break;

          default:
            break;
        }
      } finally {
        monitor.leave();
        executeListeners();
      }
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  @Override
  public final boolean isRunning() {
    return state() == RUNNING;
  }

  @Override
  public final Payload state() {
    // Goes through getEffectiveType rather than the raw type field that stopIfStarting checks.
    return snapshot.getEffectiveType();
  }

  @Override
  public final Throwable failureCause() {
    return snapshot.getCause();
  }

  @Override
  public final void addListener(Handler2 listener, Executor executor) {
    // Registers with the dispatcher that every notify method posts to.
    listeners.subscribe(listener, executor);
  }

  @Override
  public String toString() {
    // The simple class name, then the current state wrapped in text from LabelDecoder and
    // NoticeDecoder.
    String current = String.valueOf(state());
    return getClass().getSimpleName()
        + LabelDecoder.decodeOpening("", (short) (PrimaryKeySeed.seed() ^ 0xffffff61)) + current
        + NoticeDecoder.decodeClosing("",
        (short) (StateKeySeed.seed() ^ 0xffffca4d), (short) (StateKeySeed.seed() ^ 0xffffca30));
  }

  /**
   * Attempts to execute all the listeners in {@link #listeners} while not holding the {@link
   * #monitor}.
   */
  private void executeListeners() {
    // Monitor entries can nest, as when setFailed runs inside startAsync's catch block. The inner
    // leave still finds the monitor held by this thread, so delivery waits for the outermost leave
    // and no listener runs while the monitor is held.
    if (!monitor.isOccupiedByCurrentThread()) {
      listeners.flushAll();
    }
  }

  /** Queues the event for a service that has begun starting. */
  private void notifyStarted() {
    listeners.post(STARTED_LISTENER);
  }

  /** Queues the event for a service that was stopped while starting. */
  private void notifyStopped() {
    listeners.post(STOPPED_LISTENER);
  }

  /** Queues the transition event for a service leaving {@link Payload#STARTING} or {@link Payload#RUNNING}. */
  private void notifyTransitioned(Payload from) {

    // Only STARTING and RUNNING are passed here by stopAsync; any other value throws
    // AssertionError.
    if (from == STARTING) {
      listeners.post(STARTING_TRANSITION_LISTENER);
    } else if (from == RUNNING) {
      listeners.post(RUNNING_TRANSITION_LISTENER);
    } else {
      throw new AssertionError();
    }
  }

  /**
   * Called by {@link #stopIfRunning()} or {@link #stopAsync()}.
   */
  private void notifyStateChanged(Payload from) {
    // TERMINATED and FAILED have no event here because neither stopAsync nor stopIfRunning calls
    // this from those states.
    switch (from) {
      case NEW:
        listeners.post(NEW_STATE_LISTENER);
        break;
      case STARTING:
        listeners.post(STARTING_STATE_LISTENER);
        break;
      case RUNNING:
        listeners.post(RUNNING_STATE_LISTENER);
        break;
      case STOPPING:
        listeners.post(STOPPING_STATE_LISTENER);
        break;
      case TERMINATED:
      case FAILED:
        throw new AssertionError();
      default:
        break;
    }
  }

  private void notifyFailed(Payload from, Throwable failure) {
    // Unlike the shared static events, each failure gets a new notification carrying this service,
    // the state it left and the cause.
    listeners.post(new FailureNotification(this, from, failure));
  }

  /**
   * Implementing classes should override this method to implement the startup of the service.
   */
  public abstract void doStart();

  /**
   * Called by stopAsync when a stop arrives during STARTING; it does nothing unless overridden.
   */
  public void onStopped() {}

  /**
   * Called by stopAsync from RUNNING and by stopIfStarting when the strict flag is set, each time
   * after the state has been set to STOPPING.
   */
  public abstract void doStop();

  // Unsafe!
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
