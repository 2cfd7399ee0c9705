package app.util;

import android.support.v4.media.MediaBrowserCompat;

/** Receives one loaded media item, or the id of an item that could not be loaded. */
public abstract class Sink2 extends MediaBrowserCompat.ItemCallback {
    public void onSuccess(BrowserItem item) {
        onItemLoaded(item);
    }

    public void onFailure(String itemId) {
        onError(itemId);
    }

    public void dispatch(String itemId) {
        onError(itemId);
    }

    public void fail(String itemId) {
        onError(itemId);
    }

    /** A text is the id of an item that failed to load; anything else (null too) is the loaded item. */
    public void accept(Object result) {
        if (result instanceof String) {
            onError((String) result);
        } else {
            onItemLoaded((BrowserItem) result);
        }
    }
}
