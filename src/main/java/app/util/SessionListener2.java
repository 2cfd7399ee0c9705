/*
 * Receives session events, results, URI results and disconnects, each with an extras Bundle where
 * one applies.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

public interface SessionListener2 extends BaseListener {
    void onSessionEvent(String event, Bundle extras);

    void onSessionResult(String status, Bundle extras);

    void onUriResult(Uri uri, Bundle extras);

    void onDisconnect();
}
