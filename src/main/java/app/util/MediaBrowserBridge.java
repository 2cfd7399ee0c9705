/*
 * Static helpers that let callers hold a MediaBrowser and subscription callbacks as plain Object.
 * Each method casts back to the platform type, so passing anything else throws ClassCastException.
 * Unsubscribing needs the same callback object that was used to subscribe.
 */
package app.util;

import android.media.browse.MediaBrowser;
import android.os.Bundle;

public class MediaBrowserBridge {
    public static Object wrapCallback(BundleCallback callback) {
        return new BrowserCallbackAdapter<>(callback);
    }

    public static void subscribe2(Object instance, String parentId, Bundle options, Object callback) {
        MediaBrowser browser = (MediaBrowser) instance;
        browser.subscribe(parentId, options, (MediaBrowser.SubscriptionCallback) callback);
    }

    public static void unsubscribe2(Object instance, String parentId, Object callback) {
        MediaBrowser browser = (MediaBrowser) instance;
        browser.unsubscribe(parentId, (MediaBrowser.SubscriptionCallback) callback);
    }
}
