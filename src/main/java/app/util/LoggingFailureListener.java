package app.util;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed task under the given tag and message. */
public class LoggingFailureListener implements OnFailureListener {
    public final String tag;
    public final String message;

    public LoggingFailureListener(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
