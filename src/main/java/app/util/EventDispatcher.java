/*
 * Sends events out to registered listeners, each paired with its own executor in a ListenerQueue.
 * subscribe checks both arguments and appends a queue. post hands the event to every queue's
 * deliver method under the list's lock, and flushAll asks each queue in turn to flush.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Dispatches events to listeners.
 */
public final class EventDispatcher<L> {

  public static final Logger logger = Logger.getLogger(EventDispatcher.class.getName());

  public final List<ListenerQueue<L>> subscribers =
      Collections.synchronizedList(new ArrayList<ListenerQueue<L>>());

  public static Logger getLogger() {
    return logger;
  }

  /**
   * Adds a listener to the delegates
   *
   * @param eventListener the listener to add.
   * @param executor executor
   */
  public void subscribe(L eventListener, Executor executor) {
    // Both null checks run before anything is added, so a subscribe that fails leaves the
    // subscriber list unchanged.
    Checks.checkNotNull(eventListener, TextDecoder.decode("", (short) (KeySource.value() ^ 0xabe)));
    short key = (short) (MaskSource.value() ^ 0xfffff886);
    short step = (short) (MaskSource.value() ^ 0xffff9b81);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharTransform transform = CharTransform.of(codePoint);
      codePoints[length] = transform.fromValue((length * step ^ key) + transform.toValue(codePoint));
      length++;
    }
    Checks.checkNotNull(executor, new String(codePoints, 0, length));
    subscribers.add(new ListenerQueue<L>(eventListener, executor));
  }

  public void post(final Visitor<L> queueEvent) {
    // With no separate description, the event object itself passes the second null check and is
    // what subscribers receive as the value to log.
    dispatch(queueEvent, queueEvent);
  }

  public void post(Visitor<L> queueEvent, String eventToString) {
    dispatch(queueEvent, eventToString);
  }

  private void dispatch(Visitor<L> queueEvent, Object eventToLog) {
    Checks.checkNotNull(queueEvent, StringDecoder.decode("", (short) (SaltSource.value() ^ 0xffffd683)));
    short key = (short) (ShiftSource.value() ^ 0xffff988a);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharTransform transform = CharTransform.of(codePoint);
      codePoints[length] = transform.fromValue(transform.toValue(codePoint) - (key + key + key + length));
      length++;
    }
    Checks.checkNotNull(eventToLog, new String(codePoints, 0, length));

    // Iterating a synchronizedList requires holding the list's own lock. Without it, a concurrent
    // subscribe could cause a ConcurrentModificationException partway through delivery.
    synchronized (subscribers) {
      for (ListenerQueue<L> subscriber : subscribers) {
        subscriber.deliver(queueEvent, eventToLog);
      }
    }
  }

  /** Dispatches all queued events. */
  public void flushAll() {
    // Each size and get call locks the list separately, and size is read again on every pass, so a
    // subscriber added during the loop is still flushed.
    for (int i = 0; i < subscribers.size(); i++) {
      subscribers.get(i).flush();
    }
  }
}
