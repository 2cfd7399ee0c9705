/*
 * Adapts Handler messages to a HolderReceiver: it consumes only messages whose what is 0, casting
 * obj to WeakRefHolder, and returns false for any other message so it is not treated as handled.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public class MessageCallback2 implements Handler.Callback {
    public final HolderReceiver listener;

    public MessageCallback2(HolderReceiver listener) {
        this.listener = listener;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        this.listener.receive((WeakRefHolder) message.obj);
        return true;
    }
}
