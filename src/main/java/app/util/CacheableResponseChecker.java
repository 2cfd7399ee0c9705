/*
 * Decides whether a response may be stored in a cache from its status code and the no-store
 * directives of both the response and the request that produced it. Instances only pair a request
 * with its response.
 */
package app.util;

public final class CacheableResponseChecker {
  public final Response2 response;
  public final HttpRequest request;

  /**
   * The tag argument is ignored, and the call delegates to the two-argument constructor.
   */
  public CacheableResponseChecker(final HttpRequest request, final Response2 response, final CheckerTag tag) {
    this(request, response);
  }

  public CacheableResponseChecker(final HttpRequest request, final Response2 response) {
    this.request = request;
    this.response = response;
  }

  public static boolean isCacheable(final Response2 response, final HttpRequest request) {
    // Only these response codes may be cached, and only if neither side forbids storing.

    switch (response.getCode()) {
      case 200:
      case 203:
      case 204:
      case 300:
      case 301:
      case 404:
      case 405:
      case 410:
      case 414:
      case 501:
      case 308:
        return !response.getCacheControl().isNoStore()
                && !request.cacheControl().isNoStore();

      // 302 and 307 also need caching information on the response: the decoded header, a
      // delta-seconds value other than -1, or a private or public flag.
      case 302:
      case 307:
        // These codes are cached only when the response carries explicit caching information
        final boolean responseCaching = response.header(LegacyUtils.decodeStringShift("",
            (short) (KeyProviderC.nextKey() ^ 0xffff8bc3))) != null
                || response.getCacheControl().getDeltaSeconds() != -1
                || response.getCacheControl().isPrivateFlag() || response.getCacheControl()
                .isPublicFlag();
        return responseCaching && !response.getCacheControl().isNoStore()
                && !request.cacheControl().isNoStore();


      // Any other code, for example 201 or 500, is never cacheable.
      default:
        return false;
    }
  }


}
