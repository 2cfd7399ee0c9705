package app.util;

import java.net.HttpURLConnection;

import org.apache.xerces.impl.XMLEntityManager;
import org.apache.xerces.util.URI;

/** The URL of a system id and the redirect setting of its connection, as an included text is opened. */
public final class ConnectionUtil {
    /** The system id made absolute against its base (xercesImpl's expansion). */
    public static String resolveUrl(String systemId, String baseSystemId, boolean strict) throws URI.MalformedURIException {
        return XMLEntityManager.expandSystemId(systemId, baseSystemId, strict);
    }

    public static void applyFollowRedirects(HttpURLConnection connection, boolean follow) {
        connection.setInstanceFollowRedirects(follow);
    }
}
