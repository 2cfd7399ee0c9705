/*
 * Runs a frame-processing loop on its own HandlerThread. start2 creates the thread and its
 * Handler, then asks source for data through listener. Each frame that reaches process is cropped
 * to bounds, submitted to processor, timed and reported to resultHandler. process ends by asking
 * for the next frame, so every processed frame triggers the next request. stop, holding lock,
 * clears running, drops queued messages and quits the thread; it must follow start2, since it uses
 * the thread and handler that start2 creates.
 */
package app.util;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.List;

/**
 * Processes data from the source on a separate handler thread and posts the
 * results to the result handler.
 */
public class BackgroundWorker {
  /**
   * Computed once in the static block below; start2 uses it as the worker thread's name, and
   * process uses it as the log tag.
   */
  public static String threadName;

  static {
    threadName = "";
    // The two shorts and CipherTable.KEYS feed the per-character transform below; n counts the
    // codes written, so only the first n codes form the string.
    short s = (short) (KeyProviderC.getKey() ^ 0xffffcb1a);
    short s1 = (short) (KeyProviderC.getKey() ^ 0xffffb2b5);
    int[] codes = new int["".length()];
    CharStream chars = new CharStream("");
    int n = 0;
    while (chars.hasNext()) {
      int cp = chars.next();
      CharCodec codec = CharCodec.of(cp);
      int decoded = codec.decode(cp);
      short[] keys = CipherTable.KEYS;
      codes[n] = codec.encode((keys[n % keys.length] ^ s + s + n * s1) + decoded);
      n++;
    }
    threadName = new String(codes, 0, n);
  }

  /**
   * Asked for a frame once by start2 and again at the end of every process call, each time with
   * listener as the receiver.
   */
  public ReportHelper source;
  public ChainedSubmitter processor;
  public HandlerThread thread;
  public Handler workerHandler;
  /**
   * May be null; process then sends no messages but still processes frames and requests more.
   */
  public Handler resultHandler;
  /**
   * Set true by start2 and false by stop, the latter while holding lock.
   */
  public boolean running = false;
  /**
   * Guards the shutdown in stop; also returned by getLock and lockOf.
   */
  public final Object lock = new Object();
  /**
   * Crop area for each frame; while it is null, resolveResult returns null and every frame is
   * reported as RESULT_MISSING.
   */
  public Rect bounds;

  /**
   * Handles the messages delivered to workerHandler on the worker thread.
   */
  public final Handler.Callback callback = new DispatchHandler(this);

  /**
   * Receives the callbacks from the source once it has data ready to be processed.
   */
  public final ErrorCallback listener = new ResultCallbackAdapter(this);

  /**
   * The static methods come in pairs: dispatch and processStatic both run process, requestNext and
   * scheduleStatic both run scheduleNext, and the others return running, workerHandler or lock.
   */
  public static void dispatch(BackgroundWorker worker, PreviewFrame data) {
    worker.process(data);
  }

  public static boolean isRunning(BackgroundWorker worker) {
    return worker.running;
  }

  public static void requestNext(BackgroundWorker worker) {
    worker.scheduleNext();
  }

  public static Handler getWorkerHandler(BackgroundWorker worker) {
    return worker.workerHandler;
  }

  public static Object getLock(BackgroundWorker worker) {
    return worker.lock;
  }

  public static void processStatic(BackgroundWorker worker, PreviewFrame data) {
    worker.process(data);
  }

  public static void scheduleStatic(BackgroundWorker worker) {
    worker.scheduleNext();
  }

  public static Object lockOf(BackgroundWorker worker) {
    return worker.lock;
  }

  public static Handler handlerOf(BackgroundWorker worker) {
    return worker.workerHandler;
  }

  public BackgroundWorker(ReportHelper source, ChainedSubmitter processor, Handler resultHandler) {
    ThreadGuard.check();
    this.source = source;
    this.processor = processor;
    this.resultHandler = resultHandler;
  }

  public ChainedSubmitter getProcessor() {
    return processor;
  }

  public void setProcessor(ChainedSubmitter processor) {
    this.processor = processor;
  }

  public Rect getBounds() {
    return this.bounds;
  }

  public void setBounds(Rect bounds) {
    this.bounds = bounds;
  }

  /**
   * Launches the worker thread and requests the first data.
   */
  public void start2() {
    ThreadGuard.check();
    thread = new HandlerThread(threadName);
    thread.start();
    // The Handler is built only after thread.start(), because getLooper returns null for a
    // HandlerThread that has not started.
    workerHandler = new Handler(thread.getLooper(), callback);
    running = true;
    
    this.scheduleNext();
  }

  public void stop() {
	ThreadGuard.check();
    synchronized (lock) {
      this.running = false;
      // Removing callbacks and messages first drops frames still queued, so they are never
      // processed after stop.
      this.workerHandler.removeCallbacksAndMessages(null);
      this.thread.quit();
    }
  }
  
  private void scheduleNext() {
    source.requestData(listener);
  }
  
  public Request2 resolveResult(PreviewFrame frame) {
    // With no bounds, process neither submits nor logs and sends RESULT_MISSING instead.
    if (this.bounds == null) {
      return null;
    }
    return frame.toRequest();
  }

  /**
   * Processes the received data on the worker thread, limited to the bounds,
   * and notifies the result handler.
   *
   * @param data data received from the source.
   */
  private void process(PreviewFrame data) {
    long start = System.currentTimeMillis();
    // Bounds are applied before resolveResult, which only checks that bounds is non-null before
    // converting the frame.
    data.applyBounds(bounds);

    Request2 processedImage = this.resolveResult(data);

    ScanResult rawResult = null;
    if (processedImage != null) {
      rawResult = processor.submit(processedImage);
    }

    if (rawResult != null) {

      // Elapsed wall-clock milliseconds since process began; for example, start 1000 and end 1042
      // log 42 between two computed text parts.
      long end = System.currentTimeMillis();
      String tag = BackgroundWorker.threadName;
      StringBuilder logMessage = new StringBuilder();
      short s = (short) (MersenneTwister.getSeedInt() ^ 0xffffd87e);
      int[] codes = new int["".length()];
      CharStream chars = new CharStream("");
      int n = 0;
      while (chars.hasNext()) {
        int cp = chars.next();
        CharCodec codec = CharCodec.of(cp);
        codes[n] = codec.encode((s ^ n) + codec.decode(cp));
        n++;
      }
      logMessage.append(new String(codes, 0, n)).append(end - start);
      short s1 = (short) (KeyProviderC.getKey() ^ 0xffffc86b);
      int[] codes1 = new int["".length()];
      CharStream chars1 = new CharStream("");
      int n1 = 0;
      while (chars1.hasNext()) {
        int cp = chars1.next();
        CharCodec codec = CharCodec.of(cp);
        codes1[n1] = codec.encode(codec.decode(cp) - (s1 + s1 + s1 + n1));
        n1++;
      }
      Log.d(tag, logMessage.append(new String(codes1, 0, n1)).toString());

      if (resultHandler != null) {
        // Pairs the decoded result with the frame it came from, so the receiver gets both.
        DecodeOutcome result = new DecodeOutcome(rawResult, data);

        Message message = Message.obtain(this.resultHandler, MessageIds.RESULT_FOUND,
          result);
        message.setData(new Bundle());
        message.sendToTarget();
      }
    }
    else {
      if (this.resultHandler != null) {
        Message.obtain(this.resultHandler, MessageIds.RESULT_MISSING).sendToTarget();
      }
    }

    // Sent after every frame, found or not, carrying points built from the processor's pending
    // snapshot against this frame.
    if (resultHandler != null) {
      List<ResultPoint> points = DecodeOutcome.toPoints(processor.snapshotPending(), data);

      Message message = Message.obtain(this.resultHandler, MessageIds.POINTS_FOUND,
        points);
      message.sendToTarget();
    }

    // Requesting last keeps the loop going: one frame is processed, then one more is requested.
    scheduleNext();
  }

}
