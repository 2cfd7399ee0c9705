/*
 * Builds an HTTP request line from the method and a space. For a plain-HTTP request through an
 * HTTP proxy it then adds the full URL; otherwise it adds the URL's path and query. A trailing
 * string computed character by character from two keys follows.
 */
package app.util;

import java.net.Proxy;

public final class RequestLineBuilder2 {
	public static String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
		StringBuilder line = new StringBuilder();
		line.append(request.method());
		line.append(' ');
		if (isHttpProxyRequest(request, proxyType)) {
			line.append(request.httpUrl());
		} else {
			line.append(buildAuthority(request.httpUrl()));
		}

		short key1 = (short) (XorShiftState.seedValue() ^ (short) 0xffffa1ad);
		short key2 = (short) (XorShiftState.seedValue() ^ (short) 0xffffc311);

		int[] letters = new int["".length()];
		CharCursor it = new CharCursor("");

		int i = 0;
		while (it.hasNext()) {
			int ch = it.nextChar();
			Utf8Category category = Utf8Category.kindOf(ch);
			// Each character's category value is reduced by (i * key2) ^ key1, so the result
			// depends on its index as well as on the keys.
			letters[i] = category.decodeValue(category.encodeValue(ch) - ((i * key2) ^ key1));
			i++;
		}

		line.append(new String(letters, 0, i));
		return line.toString();
	}

	public static boolean isHttpProxyRequest(HttpRequest request, Proxy.Type proxyType) {
		return !request.isHttps() && proxyType == Proxy.Type.HTTP;
	}

	public static String buildAuthority(HttpUrl url) {
		String host = url.path();
		String port = url.query();
		return port != null ? host + "" + port : host;
	}
}
