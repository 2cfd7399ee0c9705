/*
 * Adapts stream callbacks: progress, close and failure events are wrapped with this queue into
 * callback objects and passed to the dispatcher, while a log entry's input streams are buffered in
 * a FIFO queue. Both the sink callback and the dispatcher must be non-null at construction.
 * Buffered streams are handed out one at a time, in arrival order, by pollStream.
 */
package app.util;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class StreamQueue implements StreamCallback2 {

  public final Dispatcher5 dispatcher;
  public final Queue<InputStream> pending = new ArrayDeque<>();

  public static StreamCallback2 getSink(StreamQueue streamQueue) {
      return streamQueue.sink;
  }

  public final StreamCallback2 sink;

  public StreamQueue(
      StreamCallback2 callback, Dispatcher5 dispatcher) {
    // Both loops build the messages used by the non-null checks on callback and dispatcher.
    short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffff94b5);
    short shift = (short) (MersenneTwister.getSeedInt() ^ 0xffffb4ea);
    int[] callbackChars = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(ch);
      callbackChars[i] = category.decodeValue(category.encodeValue(ch) - (seed + i) + shift);
      i++;
    }
    this.sink = Preconditions6.requireNonNull(callback, new String(callbackChars, 0, i));
    short dispatcherSeed = (short) (SeedGenerator.getSeed() ^ 0xffffe8c0);
    int[] dispatcherChars = new int["".length()];
    CharCursor dispatcherCursor = new CharCursor("");
    int j = 0;
    while (dispatcherCursor.hasNext()) {
      int ch = dispatcherCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(ch);
      dispatcherChars[j] = category.decodeValue(category.encodeValue(ch) - (dispatcherSeed + dispatcherSeed + j));
      j++;
    }
    this.dispatcher = Preconditions6.requireNonNull(dispatcher, new String(dispatcherChars, 0, j));
  }

  @Override
  public void onProgress(int incremental) {
    dispatcher.dispatch(new IntCallback(this, incremental));
  }

  @Override
  public void onStreamsAvailable(LogEntry logEntry) {
    // Drains the entry until nextStream returns null, appending each stream in order; ArrayDeque
    // rejects null, so the loop stops before adding it.
    InputStream stream;
    do {
      stream = logEntry.nextStream();
      if (stream == null) {
        return;
      }
      pending.add(stream);
    } while(true);
  }

  @Override
  public void onClosed(boolean canceled) {
    dispatcher.dispatch(new BoolCallback(this, canceled));
  }

  @Override
  public void onFailed(Throwable cause) {
    dispatcher.dispatch(new ExceptionNotifier(this, cause));
  }

  public void handleError(Throwable cause) {
    // Errors take the same dispatched path as onFailed.
    onFailed(cause);
  }

  public InputStream pollStream() {
    // Returns null once the queue is empty.
    return pending.poll();
  }
}
