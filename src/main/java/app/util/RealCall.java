/*
 * One-shot HTTP call bound to a client and a request. create pairs the call with an
 * ExchangeCoordinator that tracks timeouts, cancellation and exchanges. execute runs the call
 * synchronously, while enqueue hands an AsyncCall2 to the client's dispatcher. Both first set the
 * executed flag under the call's lock, so each instance starts at most once. Running the call
 * builds an interceptor list that ends with the server call and drives it through an
 * InterceptorChain2.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RealCall implements HttpCall {

   public final HttpClient client;
   public final Timeout2 originalRequest;
   public final boolean forWebSocket;
   /**
    * Assigned in create, after construction, because the coordinator needs a reference to this
    * call. Build instances through create so this field is non-null.
    */
   public ExchangeCoordinator callState;
   /**
    * Guarded by the call's monitor. Once it is true, execute and enqueue throw
    * IllegalStateException.
    */
   public boolean executed;


   public static ExchangeCoordinator getCallState(RealCall call) {
      return call.callState;
   }

   public RealCall(HttpClient client, Timeout2 originalRequest, boolean forWebSocket) {
      this.client = client;
      this.originalRequest = originalRequest;
      this.forWebSocket = forWebSocket;
   }

   public static RealCall create(HttpClient client, Timeout2 originalRequest, boolean forWebSocket) {
      RealCall call = new RealCall(client, originalRequest, forWebSocket);
      call.callState = new ExchangeCoordinator(client, call);
      return call;
   }

   @Override
   public Timeout2 request() {
      return this.originalRequest;
   }

   @Override
   public Timeout2 getTimeout() {
      return this.originalRequest;
   }

   @Override
   public Response execute() throws IOException {
      // The check and the set happen together under the lock, so two threads cannot both start the
      // same call.
      synchronized (this) {
         if (this.executed) {
            // The exception message is built by mapping each code point through its category,
            // adding key XOR index, and mapping back.
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffd9b8);
            int[] codePoints = new int["".length()];
            int i = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
               int cp = cursor.nextChar();
               Utf8Category category = Utf8Category.kindOf(cp);
               codePoints[i] = category.decodeValue((key ^ i) + category.encodeValue(cp));
               i++;
            }
            String message = new String(codePoints, 0, i);
            throw new IllegalStateException(message);
         }
         this.executed = true;
      }

      // The timeout is entered only on this synchronous path; captureStackTrace runs on both
      // paths.
      this.callState.enterTimeout();
      this.callState.captureStackTrace();
      try {
         // Registers the call with the dispatcher as running. The finally block reports it
         // finished even when the interceptors throw.
         this.client.getDispatcher().executed(this);
         return this.executeInterceptors();
      } finally {
         this.client.getDispatcher().finished(this);
      }
   }

   @Override
   public void enqueue(Callback3 responseCallback) {
      synchronized (this) {
         if (this.executed) {
            // This message combines a ShortTable entry chosen by index with 2*key + index*offset.
            short key = (short) (RandomBits.getSeed() ^ 0x6bc1);
            short offset = (short) (RandomBits.getSeed() ^ 0x7e83);
            int[] codePoints = new int["".length()];
            int i = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
               int cp = cursor.nextChar();
               Utf8Category category = Utf8Category.kindOf(cp);
               int encodedValue = category.encodeValue(cp);
               short tableValue = ShortTable.table[i % ShortTable.table.length];
               int combined = (tableValue ^ (key + key + (i * offset))) + encodedValue;
               codePoints[i] = category.decodeValue(combined);
               i++;
            }
            String message = new String(codePoints, 0, i);
            throw new IllegalStateException(message);
         }
         this.executed = true;
      }

      this.callState.captureStackTrace();
      // The dispatcher runs the call later and passes the outcome to responseCallback.
      this.client.getDispatcher().enqueue(new AsyncCall2(this, responseCallback));
   }

   @Override
   public void cancel() {
      // Cancellation is held by the coordinator, and isCanceled reads the same state.
      this.callState.cancelNow();
   }

   @Override
   public Timeout3 getRequest() {
      return this.callState.getTimeout();
   }

   @Override
   public synchronized boolean isExecuted() {
      return this.executed;
   }

   @Override
   public boolean isCanceled() {
      return this.callState.isCanceled();
   }

   @Override
   public RealCall copyCall() {
      // A copy shares the client, request and websocket flag, but has a new coordinator and a
      // cleared executed flag.
      return create(this.client, this.originalRequest, this.forWebSocket);
   }

   /**
    * Joins four parts: a prefix that depends on cancellation, a second prefix that depends on the
    * websocket flag, a fixed piece, and the redacted request URL.
    */
   public String describe() {
      StringBuilder sb = new StringBuilder();

      // First prefix
      String prefix1;
      if (this.isCanceled()) {
         short key = (short) (XorShiftState.seedValue() ^ 0xffff85d2);
         int[] codePoints = new int["".length()];
         int i = 0;
         CharCursor cursor = new CharCursor("");
         while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            // In this branch the key plus index is subtracted from the encoded value instead of
            // added.
            codePoints[i] = category.decodeValue(category.encodeValue(cp) - (key + i));
            i++;
         }
         prefix1 = new String(codePoints, 0, i);
      } else {
         prefix1 = "";
      }
      sb.append(prefix1);

      // Second prefix
      String prefix2;
      if (this.forWebSocket) {
         short key = (short) (KeyProviderE.seedValue() ^ 0x6aea);
         short offset = (short) (KeyProviderE.seedValue() ^ 0x2b79);
         int[] codePoints = new int["".length()];
         int i = 0;
         CharCursor cursor = new CharCursor("");
         while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            codePoints[i] = category.decodeValue((i * offset ^ key) + category.encodeValue(cp));
            i++;
         }
         prefix2 = new String(codePoints, 0, i);
      } else {
         short key = (short) (SeededRandom.nextInt() ^ 0xffff99ca);
         short offset = (short) (SeededRandom.nextInt() ^ 0xffffb2cc);
         int[] codePoints = new int["".length()];
         int i = 0;
         CharCursor cursor = new CharCursor("");
         while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            codePoints[i] = category.decodeValue(key + i + category.encodeValue(cp) - offset);
            i++;
         }
         prefix2 = new String(codePoints, 0, i);
      }
      sb.append(prefix2);

      String numberSuffix;
      short cp1 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc5c7);
      short cp2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffb37f);

      int[] out = new int["".length()];
      int r = 0;
      CharCursor cur = new CharCursor("");
      while (cur.hasNext()) {
         final int cp = cur.nextChar();
         Utf8Category category = Utf8Category.kindOf(cp);
         int encoded = category.encodeValue(cp);
         // Each point is shifted down by cp1 + index and by cp2.
         int adjusted = encoded - (cp1 + r) - cp2;
         int decoded = category.decodeValue(adjusted);
         out[r] = decoded;
         ++r;
      }
      numberSuffix = new String(out, 0, r);
      sb.append(numberSuffix);

      sb.append(this.requestUrl());

      return sb.toString();
   }

   public String requestUrl() {
      return this.originalRequest.getUrl().redacted();
   }

   /**
    * Interceptors run in list order: the client's own first, then retry, cookies, cache and
    * connection. Network interceptors are added only for non-websocket calls, and the server call
    * always comes last.
    */
   public Response executeInterceptors() throws IOException {
      List<ResponseFactory> interceptors = new ArrayList<>();
      interceptors.addAll(this.client.getInterceptors());
      interceptors.add(new RetryInterceptor(this.client));
      interceptors.add(new CookieInterceptor(this.client.getCookieJar()));
      interceptors.add(new CacheInterceptor(this.client.getInternalCache()));
      interceptors.add(new ConnectInterceptor(this.client));
      if (!this.forWebSocket) {
         interceptors.addAll(this.client.getNetworkInterceptors());
      }

      interceptors.add(new CallServerInterceptor(this.forWebSocket));
      // The chain starts at index 0 with no exchange and carries the client's read, write and call
      // timeouts.
      Timeouts chain = new InterceptorChain2(
              interceptors, this.callState, null, 0, this.originalRequest,
              this, this.client.getReadTimeoutMillis(), this.client.getWriteTimeoutMillis(),
              this.client.getCallTimeoutMillis()
      );
      boolean completed = false;
      try {
         Response response = chain.proceed(this.originalRequest);
         // A response that arrives after cancellation is closed and turned into an IOException.
         if (!this.callState.isCanceled()) {
            return response;
         }
         CacheUtil.closeQuietly(response);
         short s = (short) (RandomBits.getSeed() ^ 0x1904);
         int[] chars = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int i = 0;
         while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            int keyed = s + s + (s + i);
            int adjusted = encoded - keyed;
            int decoded = cat.decodeValue(adjusted);
            chars[i] = decoded;
            i++;
         }
         String msg = new String(chars, 0, i);
         throw new IOException(msg);
      } catch (IOException e) {
         // This flag shows that markNoMoreExchanges has already run with the error. The finally
         // block then skips it, while on any other exit it runs once with null.
         completed = true;
         throw this.callState.markNoMoreExchanges(e);
      } finally {
         if (!completed) {
            this.callState.markNoMoreExchanges(null);
         }

      }
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      // Returns a fresh, unexecuted call through copyCall rather than using Object.clone.
      return copyCall();
   }
}
