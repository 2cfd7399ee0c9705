package app.util;

import android.net.Uri;
import android.os.Bundle;

public class Adapters {
    public static Object wrap(ValueSource valueSource) {
        return new WrappedSource<>(valueSource);
    }

    /** The framework session callback (API 23) that hands a URI to play to the given callback. */
    public static Object wrap(UriCallback callback) {
        return new SessionCallbackBase<UriCallback>(callback) {
            @Override
            public void onPlayFromUri(Uri uri, Bundle extras) {
                session.onUriReceived(uri, extras);
            }
        };
    }
}
