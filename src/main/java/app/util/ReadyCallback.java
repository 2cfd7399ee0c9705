package app.util;

import android.os.Handler;
import android.os.Message;

/** Releases a resource target on the main thread once its item is ready. */
public class ReadyCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == ResourceTarget.MSG_NOTIFY) {
            ((ResourceTarget<?>) message.obj).release();
            return true;
        }
        return false;
    }
}
