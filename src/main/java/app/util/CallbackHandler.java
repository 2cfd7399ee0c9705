package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media.MediaSessionManager;

/** Runs a media session callback's delayed play/pause (message 1) once a second tap didn't come. */
public class CallbackHandler extends Handler {
    public final MediaSessionCallback3 callback;

    public CallbackHandler(MediaSessionCallback3 callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            callback.performPendingPlayPause((MediaSessionManager.RemoteUserInfo) msg.obj);
        }
    }
}
