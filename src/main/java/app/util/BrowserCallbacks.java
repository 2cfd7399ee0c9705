/*
 * Callbacks that each receive the calling Messenger: one for a disconnect, one for the children
 * loaded under a media id, and one for a single item loaded with a receiver.
 */
package app.util;

import android.os.Bundle;
import android.os.Messenger;

import java.util.List;

public interface BrowserCallbacks {
    void onDisconnect(Messenger callingMessenger);

    void onLoadChildren(Messenger callingMessenger, String mediaId, List mediaItemList, Bundle options, Bundle notifyChildrenChangedOptions);

    void onLoadItem(Messenger callingMessenger, String mediaId, ConnectionInfo2 receiver, Bundle options);
}
