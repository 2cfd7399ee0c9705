/*
 * A Handler on the given Looper whose handleMessage does nothing, so any message sent to it is
 * discarded when it is dispatched.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class NoOpHandler extends Handler {

    public NoOpHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
