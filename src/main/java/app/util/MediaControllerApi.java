/*
 * Static bridge over android.media.session.MediaController that lets callers keep controllers,
 * tokens, callbacks and other framework values as plain Object. Each method casts its argument to
 * the framework type, makes one framework call and returns the result, typed as Object where
 * possible. Passing the wrong type fails with a ClassCastException at the cast. A callback made by
 * createCallback is passed to registerCallback2 and later to unregisterCallback2, and the
 * framework only removes the same callback object that was registered.
 */
package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class MediaControllerApi {
    /**
     * The token must be a MediaSession.Token, or the cast throws.
     */
    public static Object createController(Context context, Object sessionToken) {
        return new MediaController(context, (MediaSession.Token) sessionToken);
    }

    public static Object createCallback(MediaControllerCallback wrapper) {
        // Wraps the app-level callback in a CallbackProxy; registerCallback2 and
        // unregisterCallback2 cast the returned object to MediaController.Callback.
        return new CallbackProxy<>(wrapper);
    }

    /**
     * The framework delivers callback events on the thread of the given Handler.
     */
    public static void registerCallback2(Object mediaController, Object callback, Handler handler) {
        ((MediaController) mediaController).registerCallback((MediaController.Callback) callback, handler);
    }

    public static void unregisterCallback2(Object mediaController, Object callback) {
        ((MediaController) mediaController).unregisterCallback((MediaController.Callback) callback);
    }

    /**
     * Once set, the activity routes media and volume keys to this controller while it is in the
     * foreground.
     */
    public static void setActivityController(Activity activity, Object controller) {
        activity.setMediaController((MediaController) controller);
    }

    public static Object getActivityController(Activity activity) {
        return activity.getMediaController();
    }

    public static Object getSessionToken2(Object mediaController) {
        return ((MediaController) mediaController).getSessionToken();
    }

    public static Object getTransportControls2(Object mediaController) {
        return ((MediaController) mediaController).getTransportControls();
    }

    public static Object getPlaybackState2(Object mediaController) {
        return ((MediaController) mediaController).getPlaybackState();
    }

    public static Object getMetadata2(Object mediaController) {
        return ((MediaController) mediaController).getMetadata();
    }

    public static List<Object> getQueue2(Object mediaController) {
        // A null queue stays null. Otherwise the items are copied into a new raw ArrayList, which
        // gives a List<Object> the caller can change without touching the framework's list.
        List<MediaSession.QueueItem> queue = ((MediaController) mediaController).getQueue();
        if (queue == null) {
            return null;
        }
        return new ArrayList(queue);
    }

    public static CharSequence getQueueTitle2(Object mediaController) {
        return ((MediaController) mediaController).getQueueTitle();
    }

    public static Bundle getExtras3(Object mediaController) {
        return ((MediaController) mediaController).getExtras();
    }

    /**
     * The rating type is returned as the framework int constant.
     */
    public static int getRatingType2(Object mediaController) {
        return ((MediaController) mediaController).getRatingType();
    }

    public static long getFlags2(Object mediaController) {
        return ((MediaController) mediaController).getFlags();
    }

    public static Object getPlaybackInfo2(Object mediaController) {
        return ((MediaController) mediaController).getPlaybackInfo();
    }

    public static PendingIntent getSessionActivity2(Object mediaController) {
        return ((MediaController) mediaController).getSessionActivity();
    }

    /**
     * Returns whether the session handled the key event.
     */
    public static boolean dispatchMediaButtonEvent2(Object mediaController, KeyEvent keyEvent) {
        return ((MediaController) mediaController).dispatchMediaButtonEvent(keyEvent);
    }

    /**
     * Sets an absolute volume index; flags are the AudioManager flag bits.
     */
    public static void setVolumeTo2(Object mediaController, int value, int flags) {
        ((MediaController) mediaController).setVolumeTo(value, flags);
    }

    /**
     * Direction is an AudioManager adjust constant, so volume changes by steps rather than to a
     * set value.
     */
    public static void adjustVolume2(Object mediaController, int direction, int flags) {
        ((MediaController) mediaController).adjustVolume(direction, flags);
    }

    /**
     * Sends a custom command string and parameters to the session; any reply comes back through
     * the ResultReceiver.
     */
    public static void sendCommand2(Object mediaController, String command, Bundle params, ResultReceiver cb) {
        ((MediaController) mediaController).sendCommand(command, params, cb);
    }

    public static String getPackageName2(Object mediaController) {
        return ((MediaController) mediaController).getPackageName();
    }
}
