/*
 * Forwards media browser child-list and error callbacks to a wrapped callback, first passing each
 * options bundle to TokenHolder.consume.
 */
package app.util;

import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class BrowserCallbackAdapter<T extends BundleCallback> extends BaseCallbackAdapter<T> {

    public BrowserCallbackAdapter(T callback) {
        super(callback);
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
        // Consume runs before forwarding, so the target sees the bundle only after that step.
        TokenHolder.consume(options);
        target.onListReceived(parentId, children, options);
    }

    @Override
    public void onError(String id, Bundle options) {
        TokenHolder.consume(options);
        // Errors reach the target through onBundleReceived with the failing id, not through a
        // separate error method.
        target.onBundleReceived(id, options);
    }
}
