/*
 * Writes HTTP/1-style requests and reads responses over one connection's buffered source and sink,
 * with the int field state ordering the steps. A caller writes the request line and headers (IDLE
 * to OPEN_REQUEST_BODY), may open a sink for a request body (to WRITING_REQUEST_BODY), reads the
 * status line and headers (to OPEN_RESPONSE_BODY, or to READ_RESPONSE_HEADERS after a 100 status),
 * then opens one response body stream (to READING_RESPONSE_BODY). Each step checks the current
 * state and throws IllegalStateException, with the state appended, when called out of order. The
 * static accessors let the nested body streams and other classes read and change the shared state,
 * trailers and buffers.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class Http1Codec implements Exchange2 {
  public static final int STATE_IDLE = 0; // Idle connections are ready to write request headers.
  public static final int STATE_OPEN_REQUEST_BODY = 1;
  public static final int STATE_WRITING_REQUEST_BODY = 2;
  public static final int STATE_READ_RESPONSE_HEADERS = 3;
  public static final int STATE_OPEN_RESPONSE_BODY = 4;
  public static final int STATE_READING_RESPONSE_BODY = 5;
  /**
   * No method of this class assigns this state directly, but trailers() refuses to run until it is
   * reached.
   */
  public static final int STATE_CLOSED = 6;
  public final HttpClient source;
  public final PooledConnection streamAllocation;
  public final Buffer2 bufferedSource;
  public final BufferSink bufferedSink;
  public int state = STATE_IDLE;
  public Metadata3 trailers;
  /**
   * Remaining character budget shared by the status line, every header line and any trailer lines;
   * it only ever shrinks, starting at HEADER_LIMIT, 256 * 1024 = 262144.
   */
  public long headerLimit = HEADER_LIMIT;
  public static final int HEADER_LIMIT = 256*1024;

  // Accessors used by the request and response body streams.
  public static void detachTimeout(Http1Codec codec, DelegatingDeadline timeout) {
    codec.detachTimeoutOf(timeout);
  }

  public static Metadata3 setTrailers(Http1Codec codec, Metadata3 trailers) {
    codec.trailers = trailers;
    return trailers;
  }

  public static Buffer2 bufferedSourceOf(Http1Codec codec) {
    return codec.bufferedSource;
  }

  public static Metadata3 readHeadersOf(Http1Codec codec) throws IOException {
    return codec.readHeaders();
  }

  public static PooledConnection streamAllocationOf(Http1Codec codec) {
    return codec.streamAllocation;
  }

  public static Metadata3 trailersOf(Http1Codec codec) {
    return codec.trailers;
  }

  public static int stateOf(Http1Codec codec) {
    return codec.state;
  }

  public static HttpClient sourceOf(Http1Codec codec) {
    return codec.source;
  }

  /**
   * Sets the state with no check of the current one, so it can skip or repeat steps the instance
   * methods guard; it returns the value written.
   */
  public static int setState(Http1Codec codec, int state) {
    codec.state = state;
    return state;
  }

  public static BufferSink bufferedSinkOf(Http1Codec codec) {
    return codec.bufferedSink;
  }

  public Http1Codec(HttpClient source, PooledConnection streamAllocation,
      Buffer2 bufferedSource, BufferSink bufferedSink) {
    this.source = source;
    this.streamAllocation = streamAllocation;
    this.bufferedSource = bufferedSource;
    this.bufferedSink = bufferedSink;
  }

  @Override public PooledConnection getStreamAllocation() {
    return streamAllocation;
  }

  /**
   * Returns a Sink for writing the request body, refusing a duplex body with ProtocolException.
   * When the request header named by a computed string equals a computed value, ignoring case, a
   * ForwardingSink is opened; otherwise a contentLength other than -1 opens an
   * UnknownLengthSource, and -1 throws IllegalStateException. Either sink requires
   * STATE_OPEN_REQUEST_BODY.
   */
  @Override public Sink openResponseBodySource(Timeout2 request, long contentLength) throws IOException {
    if (request.body() != null && request.body().isDuplex()) {
      throw new ProtocolException(StringDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0xffffdda8)));
    }

    // The header name is computed per character: each offset is shifted by (i * key2 ^ key1)
    // before being mapped back.
    short key1 = (short) (KeyProviderC.getKey() ^ 0xfffff3ea);
    short key2 = (short) (KeyProviderC.getKey() ^ 0xfffffc73);
    int[] chars = new int["".length()];
    CodePointIterator cursor = new CodePointIterator("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharTransform transform = CharTransform.forCodePoint(codePoint);
      chars[i] = transform.fromOffset((i * key2 ^ key1) + transform.toOffset(codePoint));
      i++;
    }
    String headerValue = request.header(new String(chars, 0, i));

    if (CryptoUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xffffc2d5), (short) (KeyProviderC.getKey() ^ 0xffff9146)).equalsIgnoreCase(headerValue)) {
      return newChunkedSource();
    } else if (contentLength != -1L) {
      return newUnknownLengthSource();
    } else {
      short key3 = (short) (XorShiftState.seedValue() ^ 0xffffaba9);
      short key4 = (short) (XorShiftState.seedValue() ^ 0xfffffd65);
      int[] messageChars = new int["".length()];
      CodePointIterator messageCursor = new CodePointIterator("");
      int j = 0;
      while (messageCursor.hasNext()) {
        int codePoint = messageCursor.next();
        CharTransform transform = CharTransform.forCodePoint(codePoint);
        messageChars[j] = transform.fromOffset(transform.toOffset(codePoint) - (key3 + j) - key4);
        j++;
      }
      throw new IllegalStateException(new String(messageChars, 0, j));
    }

  }

  /**
   * A codec built without an allocation has nothing to cancel, so the null case is skipped rather
   * than failing.
   */
  @Override public void cancel() {
    PooledConnection streamAllocation = this.streamAllocation;
    if (streamAllocation != null) streamAllocation.cancel();
  }

  /** Writes the request line and the headers of {@code request}. */
  @Override public void writeRequest(Timeout2 request) throws IOException {
    // The request line depends on the proxy type of the connection's route; streamAllocation is
    // dereferenced here without the null check that cancel uses.
    String requestLine = RequestLineBuilder.build(request, streamAllocation.route().proxy().type());
    writeRequestHeaders(request.headers(), requestLine);
  }

  /**
   * Returns 0 when HttpHeaderUtil.isCacheable rejects the response, -1 when a computed header's
   * value equals a computed token ignoring case, and otherwise the length HttpHeaderUtil reads
   * from the response.
   */
  @Override public long headersContentLength(Response response) {
    if (!HttpHeaderUtil.isCacheable(response)) {
      return 0L;
    }
    String headerValue = response.header(StringDecoder.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc83d)));
    short key = (short) (SeedProvider.seedValue() ^ 0xffffd1e1);
    int[] chars = new int["".length()];
    CodePointIterator cursor = new CodePointIterator("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharTransform transform = CharTransform.forCodePoint(codePoint);
      int offset = transform.toOffset(codePoint);
      short[] table = KeyTable.values;
      chars[i] = transform.fromOffset(offset - (table[i % table.length] ^ key + i));
      i++;
    }
    if (new String(chars, 0, i).equalsIgnoreCase(headerValue)) {
      return -1L;
    } else {
      return HttpHeaderUtil.contentLength(response);
    }
  }

  /**
   * Picks the response body stream: a zero-length FixedLengthSource2 when isCacheable is false, a
   * KnownLengthSource (which reads chunks) when a computed header equals a computed value ignoring
   * case, a FixedLengthSource2 of the declared length when that length is not -1, and otherwise a
   * CheckedSource. Every branch needs STATE_OPEN_RESPONSE_BODY.
   */
  @Override public InnerStream openResponseBody(Response response) {
    if (!HttpHeaderUtil.isCacheable(response)) {
      return newFixedLengthSink(0L);
    }
    short key1 = (short) (XorShiftState.seedValue() ^ 0xffffa1f8);
    short key2 = (short) (XorShiftState.seedValue() ^ 0xffffc189);
    int[] chars = new int["".length()];
    CodePointIterator cursor = new CodePointIterator("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharTransform transform = CharTransform.forCodePoint(codePoint);
      int offset = transform.toOffset(codePoint);
      short[] table = KeyTable.values;
      chars[i] = transform.fromOffset(offset - (table[i % table.length] ^ i * key2 + key1));
      i++;
    }
    String headerValue = response.header(new String(chars, 0, i));
    short key3 = (short) (KeyProviderC.getKey() ^ 0xfffffb39);
    int[] valueChars = new int["".length()];
    CodePointIterator valueCursor = new CodePointIterator("");
    int j = 0;
    while (valueCursor.hasNext()) {
      int codePoint = valueCursor.next();
      CharTransform transform = CharTransform.forCodePoint(codePoint);
      valueChars[j] = transform.fromOffset(transform.toOffset(codePoint) - (key3 ^ j));
      j++;
    }
    if (new String(valueChars, 0, j).equalsIgnoreCase(headerValue)) {
      return newKnownLengthSink(response.request().url());
    } else {
      long contentLength = HttpHeaderUtil.contentLength(response);
      if (contentLength != -1L) {
        return newFixedLengthSink(contentLength);
      } else {
        return newChunkedSink();
      }
    }

  }

  /**
   * Trailers can only be read once the codec is in STATE_CLOSED; any earlier call throws. A
   * response whose chunked body set no trailers yields CacheUtil.EMPTY_HEADERS instead of null.
   */
  @Override public Metadata3 trailers() {
    if (state != STATE_CLOSED) {
      short key = (short) (KeyProviderE.getKey() ^ 0x319e);
      int[] chars = new int["".length()];
      CodePointIterator cursor = new CodePointIterator("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharTransform transform = CharTransform.forCodePoint(codePoint);
        int offset = transform.toOffset(codePoint);
        short[] table = KeyTable.values;
        chars[i] = transform.fromOffset((table[i % table.length] ^ key + key + i) + offset);
        i++;
      }
      throw new IllegalStateException(new String(chars, 0, i));
    }
    return trailers != null
        ? trailers
        : CacheUtil.EMPTY_HEADERS;
  }

  public boolean isClosed() {
    return state == STATE_CLOSED;
  }

  @Override public void flushRequest() throws IOException {
    bufferedSink.flush();
  }

  /**
   * Does the same as flushRequest: it only flushes the sink and leaves the state unchanged.
   */
  @Override public void finishRequest() throws IOException {
    bufferedSink.flush();
  }

  /** Writes the request line and the headers to the sink. */
  public void writeRequestHeaders(Metadata3 headers, String requestLine)
      throws IOException {
    // Headers can be written only once per exchange, from IDLE; a second call throws with the
    // current state in the message.
    if (state != STATE_IDLE) {
      throw new IllegalStateException(AppUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xfffff056)) + state);
    }
    BufferSink sink = bufferedSink.writeUtf8(requestLine);
    short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffff42);
    int[] chars = new int["".length()];
    CodePointIterator cursor = new CodePointIterator("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharTransform transform = CharTransform.forCodePoint(codePoint);
      chars[count] = transform.fromOffset(key + key + key + count + transform.toOffset(codePoint));
      count++;
    }
    // suffix is computed once and written after the request line, after each header line, and once
    // more on its own to end the header block.
    String suffix = new String(chars, 0, count);
    sink.writeUtf8(suffix);
    // Headers are written in the headers object's index order, one line per entry, as name, a
    // computed separator, value and suffix.
    for (int i = 0, size = headers.size(); i < size; i++) {
      bufferedSink.writeUtf8(headers.name(i))
          .writeUtf8(StringDecoderC.decodeWithKeys("", (short) (RandomBits.getSeed() ^ 0x77b7), (short) (RandomBits.getSeed() ^ 0x1361)))
          .writeUtf8(headers.value(i))
          .writeUtf8(suffix);
    }
    bufferedSink.writeUtf8(suffix);
    // Only after the whole block is buffered does the state allow a request body or the response
    // headers; nothing is flushed here.
    state = STATE_OPEN_REQUEST_BODY;
  }

  @Override public RequestBuilder3 readResponseHeaders(boolean expectContinue) throws IOException {
    // Valid right after the request headers (OPEN_REQUEST_BODY) or after an earlier 100 response
    // (READ_RESPONSE_HEADERS).
    if (state != STATE_OPEN_REQUEST_BODY && state != STATE_READ_RESPONSE_HEADERS) {
      throw new IllegalStateException(CryptoUtils.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffe1ef), (short) (XorShiftState.seedValue() ^ 0xffff8cd4)) + state);
    }

    try {
      StatusLine statusLine = StatusLine.parse(readHeaderLine());

      // The status line's protocol, code and message go into the builder through setBody,
      // setStatusCode and setName; the header block is read before the 100 check below, so even a
      // skipped 100 consumes its headers.
      RequestBuilder3 responseBuilder = new RequestBuilder3()
          .setBody(statusLine.protocol)
          .setStatusCode(statusLine.code)
          .setName(statusLine.message)
          .setHeaders(readHeaders());

      // Example: expectContinue true with code 100 returns null and leaves the state as it was;
      // expectContinue false with code 100 returns the builder and sets READ_RESPONSE_HEADERS so
      // the final response can be read next; code 200 sets OPEN_RESPONSE_BODY.
      if (expectContinue && statusLine.code == 100) {
        return null;
      } else if (statusLine.code == 100) {
        state = STATE_READ_RESPONSE_HEADERS;
        return responseBuilder;
      }

      state = STATE_OPEN_RESPONSE_BODY;
      return responseBuilder;
    } catch (EOFException e) {
      // Provide more context if the server ends the stream before sending a response.
      PooledConnection streamAllocation = this.streamAllocation;
      // Without a stream allocation, a computed placeholder stands in for the host in the message.
      String address = streamAllocation != null
          ? streamAllocation.route().address().url().host()
          : StringDecoderC.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xffffc760), (short) (XorShiftState.seedValue() ^ 0xffffa32c));
      short key = (short) (SeedGenerator.getSeed() ^ 0xffff9282);
      int[] chars = new int["".length()];
      CodePointIterator cursor = new CodePointIterator("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharTransform transform = CharTransform.forCodePoint(codePoint);
        chars[i] = transform.fromOffset(transform.toOffset(codePoint) - (key + key + i));
        i++;
      }
      // The original EOFException is kept as the cause of the IOException.
      throw new IOException(new String(chars, 0, i)
          + address, e);
    }
  }

  /**
   * Passes the remaining budget as the line limit and subtracts the characters of the returned
   * line, not its terminator. Example: with 262144 left, a 20-character line leaves 262124.
   */
  private String readHeaderLine() throws IOException {
    String line = bufferedSource.readUtf8LineLimit(headerLimit);
    headerLimit -= line.length();
    return line;
  }

  /** Reads headers and trailers. */
  private Metadata3 readHeaders() throws IOException {
    HeadersBuilder3 headers = new HeadersBuilder3();
    // parse the result headers until the first blank line
    for (String line; (line = readHeaderLine()).length() != 0; ) {
      // ConnectionInternal.instance splits each raw line and adds it to the builder; the loop ends
      // at the first empty line, which is consumed and not added.
      ConnectionInternal.instance.addLine(headers, line);
    }
    return headers.build();
  }

  /**
   * Opens a ForwardingSink for the request body; only allowed straight after the request headers
   * were written.
   */
  private Sink newChunkedSource() {
    if (state == STATE_OPEN_REQUEST_BODY) {
      state = STATE_WRITING_REQUEST_BODY;
      return new ForwardingSink(this);
    } else {
      short key1 = (short) (SeedProvider.seedValue() ^ 0xffffd8c4);
      short key2 = (short) (SeedProvider.seedValue() ^ 0xffffc6f3);
      int[] chars = new int["".length()];
      CodePointIterator cursor = new CodePointIterator("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharTransform transform = CharTransform.forCodePoint(codePoint);
        chars[i] = transform.fromOffset(key1 + i + transform.toOffset(codePoint) + key2);
        i++;
      }
      throw new IllegalStateException(new String(chars, 0, i) + state);
    }
  }

  /**
   * Opens an UnknownLengthSource for the request body under the same state rule as
   * newChunkedSource.
   */
  private Sink newUnknownLengthSource() {
    if (state == STATE_OPEN_REQUEST_BODY) {
      state = STATE_WRITING_REQUEST_BODY;
      return new UnknownLengthSource(this, null);
    } else {
      short key = (short) (XorShiftState.seedValue() ^ 0xffffc3f5);
      int[] chars = new int["".length()];
      CodePointIterator cursor = new CodePointIterator("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharTransform transform = CharTransform.forCodePoint(codePoint);
        chars[i] = transform.fromOffset((key ^ i) + transform.toOffset(codePoint));
        i++;
      }
      throw new IllegalStateException(new String(chars, 0, i) + state);
    }
  }

  /**
   * Used both by openResponseBody and by discard; a length of 0 still moves the state to
   * READING_RESPONSE_BODY.
   */
  private InnerStream newFixedLengthSink(long length) {
    if (state == STATE_OPEN_RESPONSE_BODY) {
      state = STATE_READING_RESPONSE_BODY;
      return new FixedLengthSource2(this, length);
    } else {
      throw new IllegalStateException(CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0xb97), (short) (RandomBits.getSeed() ^ 0x464a)) + state);
    }
  }

  private InnerStream newKnownLengthSink(HttpUrl url) {
    if (state == STATE_OPEN_RESPONSE_BODY) {
      state = STATE_READING_RESPONSE_BODY;
      return new KnownLengthSource(this, url);
    } else {
      throw new IllegalStateException(AppUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffffc349)) + state);
    }
  }

  private InnerStream newChunkedSink() {
    if (state == STATE_OPEN_RESPONSE_BODY) {
      state = STATE_READING_RESPONSE_BODY;
      // Of the three response body kinds, only this one calls noNewStreams on the allocation
      // before the body is read.
      streamAllocation.noNewStreams();
      return new CheckedSource(this);
    } else {
      throw new IllegalStateException(ApkPathResolver.decodeText("", (short) (SeededRandom.nextInt() ^ 0xffffe443)) + state);
    }
  }

  /**
   * The wrapper is pointed at Timeout3.NONE first, so it no longer forwards to the old delegate;
   * the old delegate then has its timeout and deadline cleared.
   */
  private void detachTimeoutOf(DelegatingDeadline timeout) {
    Timeout3 oldDelegate = timeout.getDelegate();
    timeout.setDelegate(Timeout3.NONE);
    oldDelegate.withNoTimeout();
    oldDelegate.withoutDeadline();
  }

  /**
   * Reads and drops a body of the declared length through a fixed-length stream, then closes it; a
   * length of -1 returns at once without reading. Like any body opening, it requires
   * STATE_OPEN_RESPONSE_BODY.
   */
  public void discard(Response response) throws IOException {
    long contentLength = HttpHeaderUtil.contentLength(response);
    if (contentLength == -1L) return;
    InnerStream body = newFixedLengthSink(contentLength);
    CacheUtil.skipAll(body, Integer.MAX_VALUE, TimeUnit.MILLISECONDS);
    body.close();
  }

  public static PooledConnection getStreamAllocation(Http1Codec codec) {
    return codec.streamAllocation;
  }

  /** Writes a request body of the length its headers announced, as is. */
  final class UnknownLengthSource implements Sink {
    /**
     * Wraps the sink's timeout so close can switch this stream to Timeout3.NONE and clear the
     * sink's timeout through detachTimeoutOf.
     */
    private final DelegatingDeadline timeout = new DelegatingDeadline(bufferedSink.timeout());
    private boolean closed;

    UnknownLengthSource(Http1Codec codec, Object unused) {
    }

    @Override public Timeout3 timeout() {
      return timeout;
    }

    /**
     * Bytes go straight to the shared sink without being counted; checkOffsetAndCount checks
     * byteCount against source.size() before anything is written, and a write after close throws.
     */
    @Override public void write(Buffer3 source, long byteCount) throws IOException {
      if (closed) throw new IllegalStateException("closed");
      BufferUtil.checkOffsetAndCount(source.size(), 0, byteCount);
      bufferedSink.write(source, byteCount);
    }

    @Override public void flush() throws IOException {
      // Flushing after close does nothing, so callers may flush a finished body without error.
      if (closed) return;
      bufferedSink.flush();
    }

    /**
     * The first close detaches the timeout and moves the codec to READ_RESPONSE_HEADERS, which
     * readResponseHeaders accepts; later calls return at once.
     */
    @Override public void close() throws IOException {
      if (closed) return;
      closed = true;
      detachTimeoutOf(timeout);
      state = STATE_READ_RESPONSE_HEADERS;
    }
  }

  /** Reads a chunked response body, then its trailers. */
  final class KnownLengthSource extends ForwardingSource {
    /**
     * Distinguishes "no chunk header read yet" from an exhausted chunk, so readChunkSize skips the
     * line ending the previous chunk's data only between chunks.
     */
    private static final long NO_CHUNK_YET = -1L;
    private final HttpUrl url;
    private long bytesRemainingInChunk = NO_CHUNK_YET;
    private boolean hasMoreChunks = true;

    KnownLengthSource(Http1Codec codec, HttpUrl url) {
      super(codec, null);
      this.url = url;
    }

    /**
     * A read never crosses a chunk boundary. Example: byteCount 8192 with 10 bytes left in the
     * chunk reads at most 10, and the next call parses a new chunk header first.
     */
    @Override public long read(Buffer3 sink, long byteCount) throws IOException {
      if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
      if (closed) throw new IllegalStateException("closed");
      if (!hasMoreChunks) return -1;
      if (bytesRemainingInChunk == 0 || bytesRemainingInChunk == NO_CHUNK_YET) {
        readChunkSize();
        if (!hasMoreChunks) return -1;
      }
      long read = super.read(sink, Math.min(byteCount, bytesRemainingInChunk));
      // A stream that ends inside a chunk marks the allocation for no new streams and ends input
      // before throwing ProtocolException.
      if (read == -1) {
        if (streamAllocation != null) streamAllocation.noNewStreams();
        java.net.ProtocolException e = new java.net.ProtocolException("unexpected end of stream");
        endOfInput();
        throw e;
      }
      bytesRemainingInChunk -= read;
      return read;
    }

    /**
     * Parses one chunk header: a hexadecimal size, then the rest of the line, which must be empty
     * or begin with ';'. Example: the line "1a;name=x" leaves 26 bytes in the chunk. A size of 0
     * ends the body: the trailer lines are read into the codec's trailers field and input ends.
     */
    private void readChunkSize() throws IOException {
      if (bytesRemainingInChunk != NO_CHUNK_YET) bufferedSource.readUtf8LineStrict();
      try {
        bytesRemainingInChunk = bufferedSource.readHexadecimalUnsignedLong();
        String extensions = bufferedSource.readUtf8LineStrict().trim();
        if (bytesRemainingInChunk < 0 || (!extensions.isEmpty() && !extensions.startsWith(";"))) {
          throw new java.net.ProtocolException("expected chunk size and optional extensions but was \""
              + bytesRemainingInChunk + extensions + "\"");
        }
      } catch (NumberFormatException e) {
        // A malformed size becomes a ProtocolException carrying the parser's message.
        throw new java.net.ProtocolException(e.getMessage());
      }
      if (bytesRemainingInChunk == 0L) {
        hasMoreChunks = false;
        trailers = readHeaders();
        endOfInput();
      }
    }

    @Override public void close() throws IOException {
      if (closed) return;
      // If chunks remain, the body is drained for up to 100 milliseconds; when CacheUtil.discard
      // returns false the allocation gets noNewStreams and input ends. Either way the stream is
      // then marked closed.
      if (hasMoreChunks && !CacheUtil.discard(this, 100, TimeUnit.MILLISECONDS)) {
        if (streamAllocation != null) streamAllocation.noNewStreams();
        endOfInput();
      }
      closed = true;
    }
  }

}
