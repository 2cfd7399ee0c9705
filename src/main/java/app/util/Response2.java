package app.util;

import java.util.Collections;
import java.util.List;

public final class Response2 {
  public final HttpRequest request;
  public final ContentTypes protocol;
  public final int code;
  public final String message;
  public final Handshake handshake;
  public final Headers headers;
  public final BodySource body;
  public Response2 networkResponse;
  public Response2 cacheResponse;
  public final Response2 priorResponse;
  public volatile CacheControl cacheControl; // Lazily initialized.

  public Response2(ConnectionKey builder) {
    this.request = ConnectionKey.getRequest(builder);
    this.protocol = ConnectionKey.getProtocol(builder);
    this.code = ConnectionKey.getCode(builder);
    this.message = ConnectionKey.getMessage(builder);
    this.handshake = ConnectionKey.getHandshake(builder);
    this.headers = ConnectionKey.getHeaders(builder).build();
    this.body = ConnectionKey.getBody(builder);
    this.networkResponse = ConnectionKey.getNetworkResponse(builder);
    this.cacheResponse = ConnectionKey.getCacheResponse(builder);
    this.priorResponse = ConnectionKey.getPriorResponse(builder);
  }

  /**
   * The request that produced this response.
   */
  public HttpRequest getRequest() {
    return request;
  }

  /**
   * Returns the protocol of this response.
   */
  public ContentTypes getProtocol() {
    return protocol;
  }

  /**
   * Returns the HTTP status code.
   */
  public int getCode() {
    return code;
  }

  /**
   * Returns true if the code is in [200..300).
   */
  public boolean isSuccessful() {
    return code >= 200 && code < 300;
  }

  /**
   * Returns the HTTP status message.
   */
  public String getMessage() {
    return message;
  }

  /**
   * Returns the handshake of this response.
   */
  public Handshake getHandshake() {
    return handshake;
  }

  public List<String> values(String name) {
    return headers.values(name);
  }

  public String header(String name) {
    return header(name, null);
  }

  public String header(String name, String defaultValue) {
    String result = headers.get(name);
    return result != null ? result : defaultValue;
  }

  /**
   * The headers of this response.
   */
  public Headers getHeaders() {
      return headers;
  }

  /**
   * Returns the body of this response.
   */
  public BodySource getBody() {
    return body;
  }

  public ConnectionKey newBuilder() {
    return new ConnectionKey(this);
  }

  public boolean isRedirect() {
    switch (getCode()) {
      case 307:
      case 308:
      case 300:
      case 301:
      case 302:
      case 303:
        return true;
      default:
        return false;
    }
  }

  /**
   * Returns the response received from the network, or null.
   */
  public Response2 getNetworkResponse() {
      return networkResponse;
  }

  /**
   * Returns the response received from the cache, or null.
   */
  public Response2 getCacheResponse() {
      return cacheResponse;
  }

  /**
   * Returns the response that triggered this response, or null.
   */
  public Response2 getPriorResponse() {
      return priorResponse;
  }

  /**
   * Returns the authorization challenges for a 401 or 407 response. For any other code this
   * returns an empty list.
   */
  public List<NameValuePair> challenges() {
      String challengeHeader;
      if (code == 401) {
          challengeHeader = ApkPathResolver.decodeXorText("", (short) (XorShiftState.seedValue() ^ 0xffffb618));
      } else if (code == 407) {
          challengeHeader = ApkPathResolver.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xffffdc81));
      } else {
          return Collections.emptyList();
      }
      return HeaderParser2.parseChallenges(getHeaders(), challengeHeader);
  }

  /**
   * Returns the cache control directives parsed from the headers, computed once.
   */
  public CacheControl getCacheControl() {
      CacheControl result = cacheControl;
      return result != null ? result : (cacheControl = CacheControl.parse(headers));
  }

  @Override public String toString() {
    short prefixKey = (short) (SeededRandom.nextInt() ^ 0xffffc0b2);
    int[] prefixChars = new int["".length()];
    CodePointIterator prefixIterator = new CodePointIterator("");
    int prefixLength = 0;
    while (prefixIterator.hasNext()) {
      int codePoint = prefixIterator.next();
      CharTransform transform = CharTransform.of(codePoint);
      prefixChars[prefixLength] = transform.fromIndex(transform.toIndex(codePoint) - (prefixKey + prefixLength));
      prefixLength++;
    }
    String head = new String(prefixChars, 0, prefixLength)
    + protocol
    + UpiDeepLinkCallback.decodeUnicodeOffset("", (short) (SeedProvider.seedValue() ^ 0xffffef33), (short) (SeedProvider.seedValue() ^ 0xffffeae4)) + code
    + LoggingLifecycleCallbacks.decodeWithEscape("", (short) (SeededRandom.nextInt() ^ 0xfffffade), (short) (SeededRandom.nextInt() ^ 0xffffe92a))
    + message;
    short suffixKey = (short) (KeyProviderC.value() ^ 0xffffb07c);
    short suffixShift = (short) (KeyProviderC.value() ^ 0xffffda56);
    int[] suffixChars = new int["".length()];
    CodePointIterator suffixIterator = new CodePointIterator("");
    int suffixLength = 0;
    while (suffixIterator.hasNext()) {
      int codePoint = suffixIterator.next();
      CharTransform transform = CharTransform.of(codePoint);
      suffixChars[suffixLength] = transform.fromIndex(transform.toIndex(codePoint) - (suffixKey + suffixLength) - suffixShift);
      suffixLength++;
    }
    return head
    + new String(suffixChars, 0, suffixLength)
    + request.urlString()
    + '}';
  }

}
