/*
 * Wraps another Encoder so that outgoing frames are reported to a FrameLogger as SENT, and any
 * IOException from the wrapped encoder goes to an ErrorListener2 rather than reaching the caller.
 * Logging methods log before forwarding, so a frame is logged even when its write then fails;
 * connectionPreface, flush, synStream and synReply forward without logging. close keeps its errors
 * away from the handler and writes them to a java.util.logging Logger at a level picked by
 * levelFor. The constructor rejects null collaborators with messages built at run time.
 */
package app.util;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link app.util.Encoder} that dispatches events to a {@link app.util.FrameLogger}.
 */
public final class LoggingFrameWriter implements Encoder {

    /**
     * The logger is named after TaskExecutor rather than this class, so its level and handlers
     * follow that name's configuration.
     */
    public static final Logger LOGGER = Logger.getLogger(TaskExecutor.class.getName());



    public final ErrorListener2 errorHandler;
  public final Encoder delegate;

    public final FrameLogger frameLogger;

    /**
     * The default FrameLogger logs at FINE under TaskExecutor's class.
     */
    public LoggingFrameWriter(ErrorListener2 transportErrorHandler, Encoder delegate) {
    this(transportErrorHandler, delegate, new FrameLogger(Level.FINE, TaskExecutor.class));
  }

  /**
   * The arguments are null-checked in order: handler, then delegate, then frame logger; each
   * message is computed before its check runs, even when the value is non-null.
   */
  public LoggingFrameWriter(ErrorListener2 transportErrorHandler, Encoder delegate, FrameLogger frameLogger) {
    // decode the name of the error handler argument
    short key = (short) (KeyProvider.nextKey() ^ 0xffff90a2);
    short step = (short) (KeyProvider.nextKey() ^ 0xfffffedf);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.of(codePoint);
      // Since * binds tightest and ^ loosest, position i shifts by (i*step ^ key) plus the codec
      // index.
      codePoints[length] = mapper.fromIndex((length * step ^ key) + mapper.toIndex(codePoint));
      length++;
    }
    this.errorHandler = Preconditions6.checkNotNull(transportErrorHandler, new String(codePoints, 0, length));
    this.delegate = Preconditions6.checkNotNull(delegate,
        LegacyUtils.decode("", (short) (SeedSource.nextSeed() ^ 0x7fe0), (short) (SeedSource.nextSeed() ^ 0x599f)));
    // decode the name of the frame logger argument
    short loggerKey = (short) (KeyProviderC.nextKey() ^ 0xffff93fb);
    short loggerOffset = (short) (KeyProviderC.nextKey() ^ 0xffffd478);
    int[] loggerCodePoints = new int["".length()];
    CodePointCursor loggerCursor = new CodePointCursor("");
    int loggerLength = 0;
    while (loggerCursor.hasNext()) {
      int codePoint = loggerCursor.next();
      CharCodec mapper = CharCodec.of(codePoint);
      // The shift here is subtracted: codec index minus (loggerKey + i) minus loggerOffset.
      loggerCodePoints[loggerLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (loggerKey + loggerLength) - loggerOffset);
      loggerLength++;
    }
    this.frameLogger = Preconditions6.checkNotNull(frameLogger, new String(loggerCodePoints, 0, loggerLength));
  }

  @Override public void connectionPreface() {
    try {
      delegate.connectionPreface();
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void applyAndAckSettings(BitFieldState settings) {
    // Only the direction is logged; the settings values are not passed to the logger.
    frameLogger.applyAndAckSettings(FrameDirection.SENT);
    try {
      delegate.applyAndAckSettings(settings);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders) {
    frameLogger.pushPromise(FrameDirection.SENT, streamId, promisedStreamId, requestHeaders);
    try {
      delegate.pushPromise(streamId, promisedStreamId, requestHeaders);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void flush() {
    try {
      delegate.flush();
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void synStream(
      boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
      List<Header> headerBlock) {
    try {
      delegate.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void synReply(boolean outFinished, int streamId, List<Header> headerBlock) {
    try {
      delegate.synReply(outFinished, streamId, headerBlock);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void headers(int streamId, List<Header> headerBlock) {
    frameLogger.headers(FrameDirection.SENT, streamId, headerBlock, false);
    try {
      delegate.headers(streamId, headerBlock);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void rstStream(int streamId, ErrorCode errorCode) {
    frameLogger.rstStream(FrameDirection.SENT, streamId, errorCode);
    try {
      delegate.rstStream(streamId, errorCode);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  /**
   * Returns the delegate's value directly, with no logging and no error handling.
   */
  @Override public int maxDataLength() {
    return delegate.maxDataLength();
  }

    @Override
    public void data(boolean outFinished, int streamId, Buffer3 source, int byteCount) {
        // The buffer's size is read before forwarding, so the log shows the buffer as handed in,
        // next to the requested byteCount.
        frameLogger.data(FrameDirection.SENT, streamId, source.size(), byteCount, outFinished);
        try {
            delegate.data(outFinished, streamId, source, byteCount);
        } catch (IOException e) {
            errorHandler.onError(e);
        }
    }

  @Override public void settings(BitFieldState settings) {
    frameLogger.settings(FrameDirection.SENT, settings);
    try {
      delegate.settings(settings);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void ping(boolean ack, int payload1, int payload2) {
    // Masking with 0xFFFFFFFFL stops sign extension: payload1 = 1 and payload2 = -1 give
    // 0x00000001FFFFFFFF, whereas an unmasked -1 would fill the high word with ones.
    if (ack) frameLogger.pingAck(FrameDirection.SENT, (payload1 & 0xFFFFFFFFL) << 32 | (payload2 & 0xFFFFFFFFL));
    else frameLogger.ping(FrameDirection.SENT, (payload1 & 0xFFFFFFFFL) << 32 | (payload2 & 0xFFFFFFFFL));
    try {
      delegate.ping(ack, payload1, payload2);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) {
    frameLogger.goAway(FrameDirection.SENT, lastGoodStreamId, errorCode, ByteString2.of(debugData));
    try {
      delegate.goAway(lastGoodStreamId, errorCode, debugData);
      // The flush follows goAway so the frame is pushed out at once, and it is skipped if goAway
      // throws.
      delegate.flush();
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  @Override public void windowUpdate(int streamId, long windowSizeIncrement) {
    frameLogger.windowUpdate(FrameDirection.SENT, streamId, windowSizeIncrement);
    try {
      delegate.windowUpdate(streamId, windowSizeIncrement);
    } catch (IOException e) {
      errorHandler.onError(e);
    }
  }

  /**
   * Unlike the other methods, a close failure is only logged, and the error handler is not told.
   */
  @Override public void close() {
    try {
      delegate.close();
    } catch (IOException e) {
      Logger logger = LOGGER;
      Level level = levelFor(e);
      // decode the log message
      short key = (short) (KeyProvider.nextKey() ^ 0xffffbbe5);
      short step = (short) (KeyProvider.nextKey() ^ 0xfffff279);
      int[] codePoints = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        int index = mapper.toIndex(codePoint);
        short[] keys = KeyTable.keys;
        // The shift is codec index minus (keys[i] ^ (i*step + key)), with the table index wrapping
        // by its length.
        codePoints[length] = mapper.fromIndex(index - (keys[length % keys.length] ^ length * step + key));
        length++;
      }
      logger.log(level, new String(codePoints, 0, length), e);
    }
  }

  /**
   * The check matches the exact class, not instanceof, so a plain IOException logs at FINE and any
   * subclass, such as SocketException, logs at INFO.
   */
  public static Level levelFor(Throwable t) {
    return t.getClass().equals(IOException.class) ? Level.FINE : Level.INFO;
  }
}
