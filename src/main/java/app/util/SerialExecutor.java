package app.util;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Simple {@link Executor} that executes runnables serially. */
public class SerialExecutor implements Executor {
  public static final Logger LOG = Logger.getLogger(SerialExecutor.class.getName());
  public boolean running;
  public ArrayDeque<Runnable> tasks;

  @Override
  public void execute(Runnable runnable) {
    // Decode the message for the null check
    short key = (short) (XorSeed.get() ^ 0xffff9018);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.of(codePoint);
      codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ count));
      count++;
    }
    Checks.checkNotNull(runnable, new String(codes, 0, count));
    if (running) {
      enqueue(runnable);
    } else {
      running = true;
      try {
        runnable.run();
      } catch (Throwable throwable) {
        LOG.log(Level.SEVERE, DualKeyDecoder.decode("", (short) (PadSeed.get() ^ 0xffffdb1d), (short) (PadSeed.get() ^ 0xffffa0c1)) + runnable, throwable);
      } finally {
        if (tasks != null) {
          runNext();
        }
        running = false;
      }
    }
  }

  private void runNext() {
    for (; ; ) {
      Runnable runnable = tasks.poll();
      if (runnable == null) {
        return;
      }
      try {
        runnable.run();
      } catch (Throwable throwable) {
        LOG.log(Level.SEVERE, LogTextDecoder.decodeMessage("", (short) (PadSeed.get() ^ 0xffffe3b4), (short) (PadSeed.get() ^ 0xffff9b92)) + runnable, throwable);
      }
    }
  }

  private void enqueue(Runnable runnable) {
    if (tasks == null) {
      tasks = new ArrayDeque<>(4);
    }
    tasks.add(runnable);
  }

  /** Fails unless a task of this executor is running (that is, the caller runs inside it). */
  public void checkCurrentThread() {
    if (!running) {
      throw new IllegalStateException();
    }
  }

  public void assertOnThread() {
    checkCurrentThread();
  }

  /** Runs {@code task} through this executor after {@code delay}, using {@code timer} to wait. */
  public PendingFuture schedule(Runnable task, long delay, TimeUnit unit, ScheduledExecutorService timer) {
    final PendingFuture pending = new PendingFuture(task);
    pending.future = timer.schedule(new ExecutorTask(this, pending, task), delay, unit);
    return pending;
  }

  /** Runs the tasks still queued, unless a task of this executor is already running them. */
  public void finish() {
    if (!running && tasks != null && !tasks.isEmpty()) {
      running = true;
      try {
        runNext();
      } finally {
        running = false;
      }
    }
  }
}
