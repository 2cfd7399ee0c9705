package app.util;

import android.net.Uri;
import android.os.Bundle;

/** Takes the URI a framework session (API 23) is asked for. */
public interface UriCallback extends BaseListener {
    void onUriReceived(Uri uri, Bundle extras);
}
