/*
 * Opens an HTTP connection for a CacheableUrl and hands the response body to a callback. subscribe
 * starts loadData at redirect count 0. loadData connects with the configured timeouts, follows 3xx
 * answers itself by calling itself on the Location target, and returns the body of a 2xx answer.
 * The current connection and stream are kept in fields so that execute can close them, both before
 * each redirect and when the caller is done. cancel only sets a flag that loadData checks after
 * connecting.
 */
package app.util;

import android.text.TextUtils;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a URL's body over HTTP, following a few redirects. */
public class UrlFetcher implements CancellableRequest<InputStream> {
    public static final int MAXIMUM_REDIRECTS = 5;
    public final CacheableUrl url;
    public final int timeout;
    public HttpURLConnection urlConnection;
    public InputStream stream;
    public volatile boolean isCancelled;

    public UrlFetcher(CacheableUrl url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public void subscribe(LoadPriority priority, ResultCallback9<? super InputStream> callback) {
        try {
            // Any IOException from the URL conversion, the connection or a bad status reaches the
            // callback as an error; a cancelled load reports a null result.
            callback.onResult(loadData(url.toURL(), 0));
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    public InputStream loadData(URL url, int redirects) throws IOException {
        // Counting starts at 0, so calls with 0 to 4 go ahead and the sixth call, after five
        // redirects, fails.
        if (redirects >= MAXIMUM_REDIRECTS) {
            throw new IOException();
        }
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(timeout);
        urlConnection.setReadTimeout(timeout);
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        // Redirects are followed by hand below, so each hop counts against MAXIMUM_REDIRECTS.
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.connect();
        stream = urlConnection.getInputStream();
        // Cancellation is only noticed here, after the connection is open; the stream stays in its
        // field for execute to close.
        if (isCancelled) {
            return null;
        }
        int statusCode = urlConnection.getResponseCode();
        if (statusCode / 100 == 2) {
            // Only a body without content encoding is limited to the declared content length; an
            // encoded body is returned as read.
            return TextUtils.isEmpty(urlConnection.getContentEncoding())
                    ? LengthLimitedInputStream.wrapWithLength(stream, urlConnection.getContentLength()) : stream;
        } else if (statusCode / 100 == 3) {
            URL redirectUrl = new URL(url, urlConnection.getHeaderField("Location"));
            // Releases this hop's stream and connection before the next hop overwrites the fields.
            execute();
            return loadData(redirectUrl, redirects + 1);
        }
        // Any status outside 2xx and 3xx fails with the numeric code as the message.
        throw new IOException(String.valueOf(statusCode));
    }

    @Override
    public void execute() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Closing failed: nothing more to do.
            }
        }
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
        // Clearing the connection lets a second execute skip the disconnect.
        urlConnection = null;
    }

    @Override
    public void cancel() {
        isCancelled = true;
    }

    @Override
    public Class<InputStream> getValueType() {
        return InputStream.class;
    }

    @Override
    public PriorityLevel getCallInfo() {
        return PriorityLevel.NORMAL;
    }
}
