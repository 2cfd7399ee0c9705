/*
 * Per-listener event queue: deliver appends an event and its label, flush schedules run on the
 * executor only when idle and non-empty, and run drains the queue until it is empty. The running
 * flag allows at most one drain per queue at a time, so events reach the listener in order.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.logging.Level;

/**
 * One listener's queue of events in an {@link EventDispatcher}: events are queued under the
 * dispatcher's lock and run later, in order, on the listener's executor.
 */
public final class ListenerQueue<L> implements Runnable {
  public final L listener;
  public final Executor executor;
  public final Queue<Visitor<L>> events = new ArrayDeque<>();
  public final Queue<Object> labels = new ArrayDeque<>();
  public boolean running;

  public ListenerQueue(L listener, Executor executor) {
    this.listener = listener;
    this.executor = executor;
  }

  public synchronized void deliver(Visitor<L> event, Object label) {
    events.add(event);
    labels.add(label);
  }

  public void flush() {
    boolean schedule;
    synchronized (this) {
      schedule = !running && !events.isEmpty();
      // Marks running before execute, so a concurrent flush does not schedule a second drain.
      running |= schedule;
    }
    if (schedule) {
      try {
        executor.execute(this);
      } catch (RuntimeException e) {
        synchronized (this) {
          // The executor refused the task, so clear the flag to let a later flush try again.
          running = false;
        }
        EventDispatcher.getLogger().log(Level.SEVERE, String.valueOf(listener), e);
        throw e;
      }
    }
  }

  @Override
  public void run() {
    while (true) {
      Visitor<L> event;
      Object label;
      synchronized (this) {
        event = events.poll();
        label = labels.poll();
        if (event == null) {
          running = false;
          return;
        }
      }
      try {
        event.accept(listener);
      } catch (RuntimeException e) {
        EventDispatcher.getLogger().log(Level.SEVERE, String.valueOf(label), e);
      }
    }
  }
}
