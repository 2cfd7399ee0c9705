/*
 * Dispatches handler messages for a RequestHandler. A create message (what 1, matching MSG_CREATE)
 * hands its PendingRequest to the owner for processing. A destroy message (what 2, matching
 * MSG_DESTROY) returns its PendingRequest to the owner's pool.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public class MessageCallback implements Handler.Callback {
    public static final int MSG_CREATE = 1;
    public static final int MSG_DESTROY = 2;
    public final RequestHandler owner;

    public MessageCallback(RequestHandler requestHandler) {
        this.owner = requestHandler;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            PendingRequest request = (PendingRequest) message.obj;
            this.owner.process(request);
            return true;
        } else if (message.what != 2) {
            return false;
        } else {
            PendingRequest request2 = (PendingRequest) message.obj;
            this.owner.pool.release(request2);
            return false;
        }
    }
}
