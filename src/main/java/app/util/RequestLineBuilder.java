/*
 * Builds an HTTP request line from the method, a space, the request target and a computed trailing
 * string.
 */
package app.util;

import java.net.Proxy;

public final class RequestLineBuilder {

  public static String build(Timeout2 request, Proxy.Type proxyType) {
    StringBuilder result = new StringBuilder();
    result.append(request.method());
    result.append(' ');
    // Plain HTTP through an HTTP proxy sends the full URL; any other case sends only the path and
    // query, so an HTTPS request through an HTTP proxy still uses the path form.
    if (usesAbsoluteForm(request, proxyType)) {
      result.append(request.url());
    } else {
      String path = pathWithQuery(request.url());
      result.append(path);
    }
    result.append(LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.getKey() ^ 0x183E), (short) (KeyProviderE.getKey() ^ 0x3279)));
    return result.toString();
  }

  public static boolean usesAbsoluteForm(Timeout2 request, Proxy.Type proxyType) {
	return !request.isHttps() && proxyType == Proxy.Type.HTTP;
  }

  public static String pathWithQuery(HttpUrl url) {
    String path = url.path();
    String query = url.query();
    // The query is added only when present; a null query leaves the path alone.
    return query != null ? path + "" + query : path;
  }
}
