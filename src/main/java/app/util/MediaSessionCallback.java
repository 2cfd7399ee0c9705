/*
 * Forwards media-session prepare requests to the wrapped session listener; each variant with
 * extras first passes them to TokenHolder.check, and the plain onPrepare calls onDisconnect.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

public class MediaSessionCallback<T extends SessionListener2> extends SessionCallbackBase<T> {

    public MediaSessionCallback(T session) {
        super(session);
    }

    @Override
    public void onPrepare() {
        session.onDisconnect();
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        // The check runs before forwarding, so the listener is reached only if it returns
        // normally.
        TokenHolder.check(extras);
        session.onSessionResult(mediaId, extras);
    }

    @Override
    public void onPrepareFromSearch(String query, Bundle extras) {
        TokenHolder.check(extras);
        session.onSessionEvent(query, extras);
    }

    @Override
    public void onPrepareFromUri(Uri uri, Bundle extras) {
        TokenHolder.check(extras);
        session.onUriResult(uri, extras);
    }
}
