/*
 * Holds the fixed header table used in HPACK coding, plus a lookup from each header name to its
 * first position in that table.
 */
package app.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** HPACK's static table (RFC 7541, Appendix A): index i + 1 on the wire is entries[i]. */
public final class StaticTable {
    /**
     * The order is fixed by the protocol, because the peer resolves indexes by position, so
     * inserting, removing or reordering an entry changes the meaning of every later index. With
     * the wire index at i + 1, the METHOD entry with GET at entries[1] travels as 2, and
     * www-authenticate at entries[60] travels as 61.
     */
    public static final HeaderField[] entries = {
            new HeaderField(HeaderField.AUTHORITY, ""),
            new HeaderField(HeaderField.METHOD, "GET"),
            new HeaderField(HeaderField.METHOD, "POST"),
            new HeaderField(HeaderField.PATH, "/"),
            new HeaderField(HeaderField.PATH, "/index.html"),
            new HeaderField(HeaderField.SCHEME, "http"),
            new HeaderField(HeaderField.SCHEME, "https"),
            new HeaderField(HeaderField.STATUS_NAME, "200"),
            new HeaderField(HeaderField.STATUS_NAME, "204"),
            new HeaderField(HeaderField.STATUS_NAME, "206"),
            new HeaderField(HeaderField.STATUS_NAME, "304"),
            new HeaderField(HeaderField.STATUS_NAME, "400"),
            new HeaderField(HeaderField.STATUS_NAME, "404"),
            new HeaderField(HeaderField.STATUS_NAME, "500"),
            new HeaderField("accept-charset", ""),
            new HeaderField("accept-encoding", "gzip, deflate"),
            new HeaderField("accept-language", ""),
            new HeaderField("accept-ranges", ""),
            new HeaderField("accept", ""),
            new HeaderField("access-control-allow-origin", ""),
            new HeaderField("age", ""),
            new HeaderField("allow", ""),
            new HeaderField("authorization", ""),
            new HeaderField("cache-control", ""),
            new HeaderField("content-disposition", ""),
            new HeaderField("content-encoding", ""),
            new HeaderField("content-language", ""),
            new HeaderField("content-length", ""),
            new HeaderField("content-location", ""),
            new HeaderField("content-range", ""),
            new HeaderField("content-type", ""),
            new HeaderField("cookie", ""),
            new HeaderField("date", ""),
            new HeaderField("etag", ""),
            new HeaderField("expect", ""),
            new HeaderField("expires", ""),
            new HeaderField("from", ""),
            new HeaderField("host", ""),
            new HeaderField("if-match", ""),
            new HeaderField("if-modified-since", ""),
            new HeaderField("if-none-match", ""),
            new HeaderField("if-range", ""),
            new HeaderField("if-unmodified-since", ""),
            new HeaderField("last-modified", ""),
            new HeaderField("link", ""),
            new HeaderField("location", ""),
            new HeaderField("max-forwards", ""),
            new HeaderField("proxy-authenticate", ""),
            new HeaderField("proxy-authorization", ""),
            new HeaderField("range", ""),
            new HeaderField("referer", ""),
            new HeaderField("refresh", ""),
            new HeaderField("retry-after", ""),
            new HeaderField("server", ""),
            new HeaderField("set-cookie", ""),
            new HeaderField("strict-transport-security", ""),
            new HeaderField("transfer-encoding", ""),
            new HeaderField("user-agent", ""),
            new HeaderField("vary", ""),
            new HeaderField("via", ""),
            new HeaderField("www-authenticate", "")
    };

    /** Each name's first position in {@link #entries}. */
    public static final Map<ByteString2, Integer> nameToIndex;

    static {
        // LinkedHashMap keeps insertion order, so iterating the map follows table order.
        Map<ByteString2, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < entries.length; i++) {
            // The METHOD, PATH, SCHEME and STATUS_NAME names each appear more than once, and the
            // containsKey check keeps the first position. So METHOD maps to 1 (the GET entry)
            // rather than 2 (POST), and STATUS_NAME maps to 7 (the 200 entry).
            if (!map.containsKey(entries[i].name)) map.put(entries[i].name, i);
        }
        // Wrapped read-only, so no caller sharing this lookup can change it.
        nameToIndex = Collections.unmodifiableMap(map);
    }

    /**
     * Hands out the array itself rather than a copy, so a write through it would change the table
     * for every user.
     */
    public static HeaderField[] entries() {
        return entries;
    }

    public static Map<ByteString2, Integer> nameToIndex() {
        return nameToIndex;
    }

    /**
     * Returns the same map as nameToIndex(); its values are zero-based array positions, so add one
     * to get the wire index.
     */
    public static Map<ByteString2, Integer> indexMap() {
        return nameToIndex;
    }

    /**
     * Passes on HeaderField's prefix constant, so code working with the table can reach it here.
     */
    public static ByteString2 pseudoPrefix() {
        return HeaderField.PSEUDO_PREFIX;
    }
}
