package app.util;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given (main) looper for the kiosk's inactivity timer. */
public class UiThreadHandler extends Handler {
    public UiThreadHandler(Looper looper) {
        super(looper);
    }
}
