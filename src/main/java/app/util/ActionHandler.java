/*
 * Routes messages to the BeaconView in message.obj: what 0 resets it, what 1 passes arg1 to
 * handleValue, and other codes return false so the message stays unhandled.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public final class ActionHandler implements Handler.Callback {
    public ActionHandler() {
    }

    @Override
    public boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            ((BeaconView) message.obj).handleReset();
            return true;
        } else if (i != 1) {
            return false;
        } else {
            ((BeaconView) message.obj).handleValue(message.arg1);
            return true;
        }
    }
}
