/*
 * Handler callback that recycles the Recyclable in a message's obj when what equals WHAT_RECYCLE;
 * any other message returns false, marking it as not handled.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public final class RecycleCallback implements Handler.Callback {
    public static final int WHAT_RECYCLE = 1;

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == WHAT_RECYCLE) {
            ((Recyclable) msg.obj).recycle();
            return true;
        }
        return false;
    }
}
