/*
 * Adapts a response-stream listener onto a ClientCall. onNext sends headers once, before the first
 * message, and then sends each value; onError and onComplete pass a status and trailers to
 * call.start; readiness and flow requests go straight to the call. The registration methods store
 * a Runnable in readyHandler, cancelHandler or closeHandler, or turn off autoFlowControl, and each
 * is refused by checkState once markHalfClosed has set halfClosed. responseFailed and cancelled
 * record which terminal call was made, so later onNext calls fail their state checks.
 */
package app.util;

public final class CallListenerBridge<ReqT, RespT> extends ResponseListenerBase<RespT> {
  public final ClientCall<ReqT, RespT> call;
  public final boolean unary;
  /**
   * Starts true, and only unsupportedStart (also reached through the deprecated start) sets it to
   * false.
   */
  public boolean autoFlowControl = true;
  /**
   * Goes from false to true only through markHalfClosed; after that, post, execute,
   * unsupportedStart and unsupportedStartWith all fail their state checks.
   */
  public boolean halfClosed;
  public Runnable readyHandler;
  public Runnable closeHandler;
  public Runnable cancelHandler;
  public boolean headersSent;
  public boolean responseFailed = false;
  public boolean cancelled = false;
  /**
   * Volatile, so a write from another thread is seen by onNext's check; this class only reads it.
   */
  public volatile boolean closed;

  /**
   * The raw-typed accessors ending in Of and the wildcard-typed get and isAutoFlowControl
   * accessors at the end of the class read the same fields.
   */
  public static Runnable closeHandlerOf(CallListenerBridge bridge) {
    return bridge.closeHandler;
  }

  public static boolean autoFlowControlOf(CallListenerBridge bridge) {
    return bridge.autoFlowControl;
  }

  /**
   * This is the only path in the class that sets halfClosed, through the private setter.
   */
  public static void markHalfClosed(CallListenerBridge bridge) {
    bridge.setHalfClosed();
  }

  public static Runnable readyHandlerOf(CallListenerBridge bridge) {
    return bridge.readyHandler;
  }

  public static Runnable cancelHandlerOf(CallListenerBridge bridge) {
    return bridge.cancelHandler;
  }

  public CallListenerBridge(ClientCall<ReqT, RespT> call, boolean unary) {
    this.call = call;
    this.unary = unary;
  }

  private void setHalfClosed() {
    this.halfClosed = true;
  }

  @Override
  public void setEnabled(boolean enable) {
    // The enable flag maps directly onto the call's message compression setting.
    call.setMessageCompression(enable);
  }

  @Override
  public void failWith(String message) {
    call.setMessageEncoding(message);
  }

  @Override
  public void onNext(RespT value) {
    // On a unary call that is already closed, the CLOSED status is thrown as an exception before
    // any other check, so nothing is sent.
    if (closed && unary) {
      short key = (short) (KeyProviderC.getKeyValue() ^ 0xfffffcb8);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int c = cursor.next();
        CharCodec codec = CharCodec.of(c);
        codePoints[i] = codec.encode(codec.decode(c) - (key + key + key + i));
        i++;
      }
      throw ErrorReporter2.CLOSED.withDescription(new String(codePoints, 0, i)).toException();
    }
    short key = (short) (BuildSeedSource.nextInt() ^ 0xffffa4dc);
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharCodec codec = CharCodec.of(c);
      codePoints[i] = codec.encode(codec.decode(c) - (key + i));
      i++;
    }
    // Refuses values after onError has set responseFailed.
    Preconditions6.checkState(!responseFailed, new String(codePoints, 0, i));
    short key1 = (short) (SeedProvider.seedValue() ^ 0xffffb766);
    short key2 = (short) (SeedProvider.seedValue() ^ 0xffff9ef1);
    int[] codePoints2 = new int["".length()];
    CharCursor cursor2 = new CharCursor("");
    int j = 0;
    while (cursor2.hasNext()) {
      int c = cursor2.next();
      CharCodec codec = CharCodec.of(c);
      codePoints2[j] = codec.encode((j * key2 ^ key1) + codec.decode(c));
      j++;
    }
    // Refuses values after onComplete has set cancelled.
    Preconditions6.checkState(!cancelled, new String(codePoints2, 0, j));
    // For example, three onNext calls give one sendHeaders with an empty bundle followed by three
    // sendMessage calls.
    if (!headersSent) {
      call.sendHeaders(new TypedBundle());
      headersSent = true;
    }

    call.sendMessage(value);
  }

  @Override
  public void onError(Throwable t) {
    // Trailers carried by the throwable are used when there are any; otherwise an empty bundle is
    // used, so call.start never receives null trailers.
    TypedBundle trailers = ErrorReporter2.fromThrowableOrNull(t);
    if (trailers == null) {
      trailers = new TypedBundle();
    }

    this.call.start(ErrorReporter2.fromThrowable(t), trailers);
    // Set after start, so any later onNext fails the responseFailed check.
    this.responseFailed = true;
  }

  @Override
  public void onComplete() {
    // Normal completion closes the call with OK status and empty trailers.
    this.call.start(ErrorReporter2.OK, new TypedBundle());
    this.cancelled = true;
  }

  @Override
  public boolean isActive() {
    // Reports the call's readiness to take messages, not whether it is closed.
    return this.call.isReady();
  }

  @Override
  public void post(Runnable runnable) {
    Preconditions6.checkState(!halfClosed,
        StringDecoder.decodeMixed("",
            (short) (MersenneTwister.getSeedInt() ^ 0xffffc03c), (short) (MersenneTwister.getSeedInt() ^ 0xffffefde)));
    // A second post replaces the earlier handler; only one is kept.
    this.cancelHandler = runnable;
  }

  @Override
  public boolean isClosed() {
    return this.call.isCancelled();
  }

  @Override
  public void execute(Runnable runnable) {
    short key = (short) (BuildSeedSource.nextInt() ^ 0xfffff0fb);
    short key2 = (short) (BuildSeedSource.nextInt() ^ 0xffffb214);
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharCodec codec = CharCodec.of(c);
      codePoints[i] = codec.encode(key + i + codec.decode(c) - key2);
      i++;
    }
    Preconditions6.checkState(!halfClosed, new String(codePoints, 0, i));
    // A second execute replaces the stored ready handler.
    this.readyHandler = runnable;
  }

  @Override
  @Deprecated
  public void start() {
    // Delegates to unsupportedStart, so both methods turn off automatic flow control.
    unsupportedStart();
  }

  @Override
  public void unsupportedStart() {
    Preconditions6.checkState(!halfClosed,
        ApkPathResolver.decodeXorText("",
            (short) (KeyProviderC.getKeyValue() ^ 0xffff9f3b)));
    // With automatic flow control off, messages must be requested explicitly through setInterval.
    this.autoFlowControl = false;
  }

  @Override
  public void setInterval(int count) {
    // Asks the call for count more messages.
    this.call.request(count);
  }

  @Override
  public void unsupportedStartWith(Runnable runnable) {
    short key = (short) (SeedProvider.seedValue() ^ 0xffffd6ed);
    short key2 = (short) (SeedProvider.seedValue() ^ 0xfffff221);
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharCodec codec = CharCodec.of(c);
      codePoints[i] = codec.encode(codec.decode(c) - (key + i) - key2);
      i++;
    }
    Preconditions6.checkState(!halfClosed, new String(codePoints, 0, i));
    // A second call replaces the stored close handler.
    this.closeHandler = runnable;
  }

  public static Runnable getReadyHandler(CallListenerBridge<?, ?> bridge) {
    return bridge.readyHandler;
  }

  public static Runnable getCancelHandler(CallListenerBridge<?, ?> bridge) {
    return bridge.cancelHandler;
  }

  public static Runnable getCloseHandler(CallListenerBridge<?, ?> bridge) {
    return bridge.closeHandler;
  }

  public static boolean isAutoFlowControl(CallListenerBridge<?, ?> bridge) {
    return bridge.autoFlowControl;
  }
}
