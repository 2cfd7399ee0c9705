package app.util;

import android.media.browse.MediaBrowser;

import java.util.List;

/** Hands a framework browser subscription's children, or its error, to an {@link ErrorListener}. */
public class SubscriptionCallbackProxy<T extends ErrorListener> extends MediaBrowser.SubscriptionCallback {
    public final T target;

    public SubscriptionCallbackProxy(T target) {
        this.target = target;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
        target.reportIssues(parentId, children);
    }

    @Override
    public void onError(String parentId) {
        target.onError(parentId);
    }
}
