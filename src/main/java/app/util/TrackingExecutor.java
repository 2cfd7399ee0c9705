/*
 * Runs each task at once on the calling thread and counts running tasks under one lock. shutdown
 * and awaitTermination use that count to tell when work has drained. acquire rejects new tasks
 * after shutdown, and release decrements the count and wakes waiters when it reaches zero. There
 * is no queue, so shutdownNow has nothing to return.
 */
package app.util;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class TrackingExecutor extends ListeningExecutorBase {

  public final Object lock = new Object();
  /**
   * Read and written only while holding lock.
   */
  public int activeCount = 0;
  public boolean shutdownFlag = false;

  public TrackingExecutor() {
  }

  public TrackingExecutor(AccessMarker marker) {
    this();
  }

  @Override
  public void execute(Runnable runnable) {
    acquire();
    try {
      runnable.run();
    } finally {
      release();
    }
  }

  @Override
  public boolean isShutdown() {
    synchronized (lock) {
      return shutdownFlag;
    }
  }

  @Override
  public void shutdown() {
    synchronized (lock) {
      shutdownFlag = true;
      if (activeCount == 0) {
        // If nothing is running, this wakes waiters so they see termination at once.
        lock.notifyAll();
      }
    }
  }

  @Override
  public List<Runnable> shutdownNow() {
    shutdown();
    return Collections.emptyList();
  }

  @Override
  public boolean isTerminated() {
    synchronized (lock) {
      return shutdownFlag && activeCount == 0;
    }
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    long nanos = unit.toNanos(timeout);
    synchronized (lock) {
      while (true) {
        // The condition is checked again after every wake-up, because a wake can be spurious or
        // come from release while shutdown has not yet been requested.
        if (shutdownFlag && activeCount == 0) {
          return true;
        } else if (nanos <= 0) {
          return false;
        } else {
          long now = System.nanoTime();
          TimeUnit.NANOSECONDS.timedWait(lock, nanos);
          // For example, with a 100 ms timeout and a 30 ms wait, 70 ms remain for the next loop.
          nanos -= System.nanoTime() - now; // subtract the actual time we waited
        }
      }
    }
  }

  private void acquire() {
    synchronized (lock) {
      // The check and the increment happen under the same lock as shutdown, so no task can start
      // after shutdown has set the flag.
      if (shutdownFlag) {
        short key = (short) (BaseSeed.seedValue() ^ 0xfffff152);
        short offset = (short) (BaseSeed.seedValue() ^ 0xffff8b05);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + offset);
          count++;
        }
        throw new RejectedExecutionException(new String(codes, 0, count));
      }
      activeCount++;
    }
  }

  private void release() {
    synchronized (lock) {
      activeCount--;
      // Only the drop to zero needs a notification, because that is the only moment termination
      // can become true.
      if (activeCount == 0) {
        lock.notifyAll();
      }
    }
  }
}
