package app.util;

import android.net.Uri;
import android.os.Bundle;

/** Hands a framework session's prepare calls (API 24) to a {@link MediaSessionCallback3}. */
public class SessionCallbackAdapter24 extends SessionCallbackAdapter21 implements SessionListener2 {
    public SessionCallbackAdapter24(MediaSessionCallback3 callback) {
        super(callback);
    }

    @Override
    public void onSessionEvent(String query, Bundle extras) {
        callback.onPrepareFromSearch(query, extras);
    }

    @Override
    public void onSessionResult(String mediaId, Bundle extras) {
        callback.onPrepareFromMediaId(mediaId, extras);
    }

    @Override
    public void onUriResult(Uri uri, Bundle extras) {
        callback.onPrepareFromUri(uri, extras);
    }

    @Override
    public void onDisconnect() {
        callback.onPrepare();
    }
}
