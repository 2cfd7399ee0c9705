/*
 * Pairs a socket address with a username as an immutable proxy description. It plugs into
 * ProxyDetector by returning a SingletonRequest wrapping itself, and builds its description text
 * by transforming code points.
 */
package app.util;

import java.net.SocketAddress;
import java.net.URI;

public class ProxyAddress extends ProxyDetector
{
	public final SocketAddress address;
	public final String username;

	public ProxyAddress(SocketAddress address, String username) {
		this.address = address;
		this.username = username;
	}

	@Override
	public NameResolver createConnection(URI targetServerUri, RetryPolicy attempts) {
		// The target URI and retry policy are ignored, so every call yields a request bound to
		// this same instance.
		return new SingletonRequest(this);
	}

	@Override
	public String describeProxy() {
		// The key depends on the seed MersenneTwister reports at call time, so the output changes
		// if that seed changes.
		short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffc9c5);
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int index = 0;
		// Decodes the encoded string one code point at a time.
		while (cursor.hasNext()) {
			int codePoint = cursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(codePoint);
			// Each output depends on the key, the position and the category's own encoding, so the
			// same input character can map differently at each index.
			codePoints[index] = category.decodeValue(key + key + index + category.encodeValue(codePoint));
			index++;
		}
		return new String(codePoints, 0, index);
	}
}
