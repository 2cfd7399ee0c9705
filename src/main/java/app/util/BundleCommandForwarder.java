/*
 * Adapts SessionListener2 events into prepare calls on the inherited callback. A disconnect
 * becomes onPrepare, and a session result, session event or URI result becomes prepare-from media
 * id, search or URI, with the extras passed along unchanged.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

public class BundleCommandForwarder extends SessionCallbackAdapter21 implements SessionListener2 {
    public BundleCommandForwarder(MediaSessionCallback3 target) {
        super(target);
    }

    @Override
    public void onDisconnect() {
        callback.onPrepare();
    }

    @Override
    public void onSessionResult(String name, Bundle extras) {
        callback.onPrepareFromMediaId(name, extras);
    }

    @Override
    public void onSessionEvent(String text, Bundle extras) {
        callback.onPrepareFromSearch(text, extras);
    }

    @Override
    public void onUriResult(Uri uri, Bundle extras) {
        callback.onPrepareFromUri(uri, extras);
    }
}
