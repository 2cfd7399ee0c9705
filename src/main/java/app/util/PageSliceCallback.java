/*
 * Forwards child-list updates for a parent id to a MediaBrowserCallbackBase, splitting them by
 * subscription when a subscription record exists. With no record, the children are reported once,
 * unsliced. Otherwise each subscription's options Bundle decides whether it gets the full list or
 * a page cut by sliceForPage. An error for a parent id becomes an unsubscribe notice on the same
 * holder.
 */
package app.util;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public class PageSliceCallback implements ErrorListener {
    public final MediaBrowserCallbackBase holder;

    public PageSliceCallback(MediaBrowserCallbackBase mediaBrowserProtocol) {
        holder = mediaBrowserProtocol;
    }

    @Override // app.util.ErrorListener
    public void reportIssues(String parentId, List<?> children) {
        List<BrowserItem> pageChildren;
        OptionsValueStore subscriptionWithOptions;
        // callbackRef may be unset or cleared, and both cases fall back to the plain notification
        // below.
        if (holder.callbackRef == null) {
            subscriptionWithOptions = null;
        } else {
            subscriptionWithOptions = holder.callbackRef.get();
        }
        if (subscriptionWithOptions == null) {
            holder.notifyChildrenChanged(parentId, BrowserItem.wrap(children));
            return;
        }
        List<BrowserItem> list2 = BrowserItem.wrap(children);
        List<MediaBrowserCallbackBase> callbacks = subscriptionWithOptions.getValues();
        List<Bundle> options = subscriptionWithOptions.getOptions();
        // callbacks and options are read as parallel lists: options.get(i) belongs to the i-th
        // subscription, so options must be at least as long as callbacks.
        for (int i = 0; i < callbacks.size(); i++) {
            Bundle bundle = options.get(i);
            if (bundle == null) {
                holder.notifyChildrenChanged(parentId, list2);
            } else {
                if (list2 == null) {
                    pageChildren = null;
                } else {
                    pageChildren = sliceForPage(list2, bundle);
                }
                holder.notifyChildrenChangedWithOptions(parentId, pageChildren, bundle);
            }
        }
    }

    @Override // app.util.ErrorListener
    public void onError(String parentId) {
        holder.onUnsubscribed(parentId);
    }

    public List<BrowserItem> sliceForPage(List<BrowserItem> result, Bundle options) {
        if (result == null) {
            return null;
        }
        short shift = (short) (KeyProviderE.getConstant() ^ 0x69ee);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            chars[i] = kind.decodeValue(shift + i + kind.encodeValue(c));
            i++;
        }
        int page = options.getInt(new String(chars, 0, i), -1);
        int pageSize = options.getInt(KeyTableDecoder.decodeWithKeyTable("",
                (short) (AppSeedSource.getSeed() ^ 0xffffc4e2), (short) (AppSeedSource.getSeed() ^ 0xffffead3)), -1);
        // Both values missing (default -1) means no paging was asked for, so the list comes back
        // whole.
        if (page == -1 && pageSize == -1) {
            return result;
        }
        // Example: page 2 with pageSize 10 over 25 items gives 20 to 30, clamped to 25 below, so
        // five items; page 3 would start at 30 and give an empty list.
        int fromIndex = pageSize * page;
        int toIndex = fromIndex + pageSize;
        // A negative page, a pageSize under 1 (including one value left at -1), or a start past
        // the end all give an empty list.
        if (page < 0 || pageSize < 1 || fromIndex >= result.size()) {
            return Collections.emptyList();
        }
        if (toIndex > result.size()) {
            toIndex = result.size();
        }
        // subList returns a view backed by result, not a copy.
        return result.subList(fromIndex, toIndex);
    }
}
