/*
 * Sends every non-null URI directly, with no proxy, by returning a single-entry list holding
 * Proxy.NO_PROXY. A null URI is rejected with an IllegalArgumentException, and connection failures
 * are ignored.
 */
package app.util;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class NoProxySelector extends ProxySelector {

    @Override
    public List<Proxy> select(URI uri) {
        if (uri != null) {
            return Collections.singletonList(Proxy.NO_PROXY);
        } else {
            // The exception message is built one code point at a time: each character's encoded
            // value is reduced by a seed-derived base plus its index, then has a second
            // seed-derived offset added back.
            final short base = (short) (DeviceSeedSource.seedValue() ^ 0x12c4);
            final short offset = (short) (DeviceSeedSource.seedValue() ^ 0x113f);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(current);
                int encoded = category.encodeValue(current);
                codePoints[index] = category.decodeValue(encoded - (base + index) + offset);
                index++;
            }
            String message = new String(codePoints, 0, index);
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
