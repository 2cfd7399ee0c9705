package app.util;

import android.os.Bundle;

import java.util.List;

/** A subscription's callback that also takes children and errors that come with the subscription's options. */
public class ServiceCallbackApi26 extends PageSliceCallback implements BundleCallback {
    public ServiceCallbackApi26(MediaBrowserCallbackBase holder) {
        super(holder);
    }

    @Override
    public void onListReceived(String parentId, List<?> children, Bundle options) {
        holder.notifyChildrenChangedWithOptions(parentId, BrowserItem.wrap(children), options);
    }

    @Override
    public void onBundleReceived(String parentId, Bundle options) {
        holder.notifyItemLoaded(parentId, options);
    }
}
