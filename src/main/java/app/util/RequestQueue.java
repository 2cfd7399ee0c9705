/*
 * Serializes stream events into one task queue: each listener callback wraps its work in a task
 * and submits it. submit adds the task under the lock. If the queue was idle, it starts draining,
 * either inline through engine.start with the handler or by dispatching a DrainTask on the
 * executor. After closed is set, tasks skip the queue and run on the caller's thread. The static
 * accessors expose the lock, queue, flags and collaborators to code outside the class.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class RequestQueue implements ProgressListener {

  /**
   * Guarded by lock; once true, submitted tasks run immediately instead of being queued. Set
   * through setClosed.
   */
  public boolean closed;
  public final StreamDelegate delegate;
  public final StreamQueueCallback callback;
  public final Dispatcher5 executor;
  public final StreamQueue dispatcher;
  public final StreamCallback2 engine;
  public final QueuedStreamSource handler = new QueuedStreamSource(this);
  public final Object lock = new Object();
  public final Queue<BoolListener> queue = new ArrayDeque<BoolListener>();
  /**
   * Guarded by lock; set when a task is queued and cleared through setScheduled, so only a
   * submitter that finds it false starts a drain.
   */
  public boolean scheduled;

  /**
   * The engine and executor are null-checked with messages built from literals. The engine is
   * wrapped in GuardedStreamCallback, and the dispatcher and callback are built on the wrapped
   * engine. The delegate has the callback attached before it is stored.
   */
  public RequestQueue(StreamCallback2 engine, Dispatcher5 executor, StreamDelegate delegate) {
    short engineSeed = (short) (KeyBase.value() ^ 0xffffab6c);
    int[] engineCodes = new int["".length()];
    CodePointCursor engineCursor = new CodePointCursor("");
    int engineIndex = 0;
    while (engineCursor.hasNext()) {
      int ch = engineCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      engineCodes[engineIndex] =
          codec.encode(engineSeed + engineSeed + engineIndex + codec.decode(ch));
      engineIndex++;
    }
    this.engine = new GuardedStreamCallback(
        ArgumentChecks.checkNotNull(
            engine,
            new String(engineCodes, 0, engineIndex)));
    this.executor =
        ArgumentChecks.checkNotNull(
            executor,
            StringUnmasker.unmask("", (short) (KeyMask.value() ^ 0x60af)));
    this.dispatcher = new StreamQueue(this.engine, executor);
    this.callback = new StreamQueueCallback(dispatcher);
    delegate.attach(callback);
    this.delegate = delegate;
  }

  @Override
  public void setPriority(int priority) {
    delegate.setPriority(priority);
  }

  @Override
  public void addListener(AuthCredential2 listener) {
    delegate.addListener(listener);
  }

  @Override
  public void removeListener(StreamListener listener) {
    delegate.removeListener(listener);
  }

  private boolean enqueue(BoolListener task) {
    return submit(task, true);
  }

  /**
   * Returns true only when the queue is closed and the task ran inline. Example: with two quick
   * submits on an idle open queue, the first sees wasIdle true and starts a drain; the second
   * finds scheduled already true, so it only queues its task and returns false.
   */
  private boolean submit(BoolListener task, boolean runNow) {
    final boolean closed;
    final boolean wasIdle;
    // closed and scheduled are read and updated together under the lock, so exactly one submitter
    // sees the idle state and starts draining.
    synchronized (lock) {
      closed = this.closed;
      wasIdle = !scheduled;

      if (!closed) {
        queue.offer(task);
        scheduled = true;
      }
    }

    // A closed queue runs the task at once, outside the lock.
    if (closed) {
      task.onChanged(true);
      return true;
    }

    // A drain is already scheduled and will pick up this task.
    if (!wasIdle) {
      return false;
    }

    // Tasks submitted through enqueue drain on the calling thread; onProgress passes false and
    // hands draining to the executor.
    if (runNow) {
      short startSeed = (short) (KeySource.value() ^ 0xffffb3c5);
      int[] startCodes = new int["".length()];
      CodePointCursor startCursor = new CodePointCursor("");
      int startIndex = 0;
      while (startCursor.hasNext()) {
        int ch = startCursor.next();
        GlyphCodec codec = GlyphCodec.of(ch);
        int decoded = codec.decode(ch);
        short[] keys = KeyTable.values;
        startCodes[startIndex] =
            codec.encode((keys[startIndex % keys.length] ^ startSeed + startSeed + startIndex) + decoded);
        startIndex++;
      }
      Logger2.logStart(new String(startCodes, 0, startIndex));
      try {
        // The start and finish traces wrap engine.start; on failure, finish is logged with
        // different text and the throwable is rethrown unchanged.
        engine.start(handler);
      } catch (Throwable e) {
        Logger2.logFinish(
            StringUnscrambler.unscramble(
                "",
                (short) (KeySource.value() ^ 0xffffff4f),
                (short) (KeySource.value() ^ 0xffffca1a)));
        throw e;
      }
      short finishSeed = (short) (KeyFactor.value() ^ 0x1ed0);
      int[] finishCodes = new int["".length()];
      CodePointCursor finishCursor = new CodePointCursor("");
      int finishIndex = 0;
      while (finishCursor.hasNext()) {
        int ch = finishCursor.next();
        GlyphCodec codec = GlyphCodec.of(ch);
        finishCodes[finishIndex] =
            codec.encode(finishSeed + finishSeed + finishSeed + finishIndex + codec.decode(ch));
        finishIndex++;
      }
      Logger2.logFinish(new String(finishCodes, 0, finishIndex));
    } else {
      // The trace token is taken on the submitting thread and carried into the DrainTask.
      final LongWrapper token = Logger2.startTrace();
      executor.dispatch(new DrainTask(this, token));
    }

    return false;
  }

  @Override
  public void onProgress(int progress) {
    submit(new Request3(this, progress), false);
  }

  private void enqueueCode(int code) {
    enqueue(new CodeTask(this, code));
  }

  @Override
  public void onResponse(ByteReader entry) {
    enqueue(new ScopedResource(this, entry));
  }

  @Override
  public void onStart() {
    enqueue(new StartTask3(this));
  }

  @Override
  public void close() {
    // enqueue returns false when the close task was queued rather than run inline, and then the
    // delegate is cancelled at once. If the queue was already closed, the task ran inline and no
    // cancel is issued.
    if (!enqueue(new CloseTask5(this))) {
      delegate.cancel();
    }
  }

  public static Queue getQueue(RequestQueue self) {
    return self.queue;
  }

  public static StreamCallback2 getEngine(RequestQueue self) {
    return self.engine;
  }

  public static boolean setClosed(RequestQueue self, boolean value) {
    return self.closed = value;
  }

  public static Dispatcher5 getExecutor(RequestQueue self) {
    return self.executor;
  }

  public static boolean setScheduled(RequestQueue self, boolean value) {
    return self.scheduled = value;
  }

  public static StreamDelegate getDelegate(RequestQueue self) {
    return self.delegate;
  }

  public static Object getLock(RequestQueue self) {
    return self.lock;
  }

  public static QueuedStreamSource getHandler(RequestQueue self) {
    return self.handler;
  }

  public static StreamQueueCallback getCallback(RequestQueue self) {
    return self.callback;
  }

  public static StreamQueue getDispatcher(RequestQueue self) {
    return self.dispatcher;
  }

  /** The deframer, for whether it still holds messages to deliver. */
  public static StreamDelegate getStatus(RequestQueue self) {
    return self.delegate;
  }

  /** Asks the deframer for more messages; a failure goes to the application's listener and closes the deframer. */
  public static void deliver(RequestQueue self, int count) {
    try {
      self.delegate.onProgress(count);
    } catch (Throwable t) {
      self.dispatcher.handleError(t);
      self.delegate.close();
    }
  }

  public static void dispatchCode(RequestQueue self, int code) {
    // Goes through enqueue, so if the queue is idle the code task starts an inline drain.
    self.enqueueCode(code);
  }
}
