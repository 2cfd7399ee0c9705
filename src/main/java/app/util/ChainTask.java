/*
 * Runs one chained call as a ScopedRunnable scoped to obj, wrapped in a Logger2 span that is
 * opened with datum and linked to pair. The call is skipped when the future is already cancelled.
 * Otherwise ChainLoader.startCall gets the engine, token, the value from FutureUtils.getDone and
 * headers, and its result is handed to releaser.attach. An EventForwarder is then registered on
 * obj with a direct executor. A throwing start is reported, marks obj as failed, attaches the
 * default trace object and is rethrown wrapped in IllegalStateException.
 */
package app.util;

public final class ChainTask extends ScopedRunnable {

  public final ChainLoader engine;
  public final CancelableTask2 obj;

  public final StringLongPair datum;
  public final LongWrapper pair;
  public final ManualFuture future;
  public final String token;
  public final HeaderSink headers;

  public final ErrorHandler4 errorHandler;
  public final EngineHolder releaser;

  public ChainTask(ChainLoader engine,
      CancelableTask2 obj,
      StringLongPair datum,
      LongWrapper pair,
      ManualFuture future,
      String token,
      HeaderSink headers,
      ErrorHandler4 errorHandler,
      EngineHolder releaser) {
    super(obj);

    this.engine = engine;
    this.obj = obj;
    this.datum = datum;
    this.pair = pair;
    this.future = future;
    this.token = token;
    this.headers = headers;
    this.errorHandler = errorHandler;
    this.releaser = releaser;
  }

  @Override
  public void runScoped() {
    StringLongPair tag = datum;
    // The span name is built one character at a time: each character's Utf8Category code is
    // shifted by base plus its index minus offset, and both values come from SeedInts.seedValue.
    short base = (short)(SeedInts.seedValue() ^ 0xffff94c4);
    short offset = (short)(SeedInts.seedValue() ^ 0xffffab3b);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(ch);
      codes[count] = category.charOf(base + count + category.codeOf(ch) - offset);
      count++;
    }
    String spanName = new String(codes, 0, count);
    Logger2.begin(spanName, tag);
    Logger2.link(pair);
    try {
      // The finally block closes the span even when execute throws, such as the
      // IllegalStateException rethrown after a failed start.
      execute();
    } finally {
      Logger2.end(spanName, datum);
    }
  }

  private void execute() {
    ErrorCode span = TraceFactory.defaultInstance();
    // An already cancelled future returns before anything is started, attached or registered.
    if (future.isCancelled()) return;

    ErrorCode result;
    try {
      result = ChainLoader.startCall(engine, this.token, FutureUtils.getDone(this.future), this.headers);
    } catch (Throwable error) {
      try {
        // The error is reported with a fresh HeaderSink, not with this task's headers.
        this.errorHandler.report(ErrorReporter2.fromThrowable(error), new HeaderSink());
        this.obj.setFailure(null);
        throw new IllegalStateException(error);
      } finally {
        // This is in a finally block, so the default instance is attached before the
        // IllegalStateException leaves the method.
        releaser.attach(span);
      }
    }
    releaser.attach(result);

    // The listener is added only after a successful start. The failure path throws before reaching
    // this line.
    this.obj.addListener(new EventForwarder(this), DirectExecutor2.instance());
  }

}
