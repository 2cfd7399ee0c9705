/*
 * Base for media browser subscription callbacks that picks a platform wrapper by API level when it
 * is built. From API 26 it wraps a ServiceCallbackApi26, from 21 to 25 a PageSliceCallback, and
 * below 21 compat stays null; each wrapper gets this instance. The notification methods are empty
 * hooks for subclasses.
 */
package app.util;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaBrowserCallbackBase {
        public final Object compat;
        public WeakReference<OptionsValueStore> callbackRef;

        public final IBinder binder = new Binder();

        public MediaBrowserCallbackBase() {
            if (Build.VERSION.SDK_INT >= 26) {
                compat = MediaBrowserBridge.wrapCallback(new ServiceCallbackApi26(this));
            } else if (Build.VERSION.SDK_INT >= 21) {
                compat = MediaBrowserBridge3.wrapSubscriptionCallback(new PageSliceCallback(this));
            } else {
                // Below API 21 compat is null, so callers must check it before use.
                compat = null;
            }
        }

        public void setCallback(OptionsValueStore callback) {
            // A weak reference keeps this callback from holding the store alive; each call
            // replaces the earlier reference.
            callbackRef = new WeakReference<>(callback);
        }

        public void onUnsubscribed(String parentId) {}

        public void notifyChildrenChanged(String parentId, List<BrowserItem> options) {}

        public void notifyChildrenChangedWithOptions(String parentId, List<BrowserItem> options, Bundle bundle) {}

        public void notifyItemLoaded(String itemId, Bundle bundle) {}
    }
