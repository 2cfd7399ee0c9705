/*
 * Handler on the given Looper that, for any message it handles, first drops pending messages with
 * what 100 and then calls ServiceClient.handleFlush for its owner, so queued flush requests do not
 * each run a flush.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class FlushHandler extends Handler {
    public final ServiceClient owner;

    public FlushHandler(ServiceClient serviceClient, Looper looper) {
        super(looper);
        this.owner = serviceClient;
    }

    @Override
    public void handleMessage(Message message) {
        removeMessages(100);
        ServiceClient.handleFlush(this.owner);
    }
}
