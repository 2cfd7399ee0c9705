/*
 * Holds the audio manager and a RemoteControlClient built from the media button intent.
 * setCallback must run before postMessage does anything: it makes a private handler on the given
 * handler's looper, and messages posted through that handler reach dispatch, which passes seeks on
 * to the callback. Two lookups turn session states into the client's play states and action masks
 * into its transport flags. setState pushes the play state to the client, while
 * getSupportedActions only returns the flags to its caller.
 */
package app.util;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.RemoteControlClient;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * A media session over the audio manager's remote control client (before the framework had sessions): its
 * state and allowed actions go to the client, and the calls it takes reach the session's callback on the
 * callback's handler.
 */
public class RemoteControlClientBase {
    /** The seek a remote control asked for (its position is the message's object). */
    public static final int MSG_SEEK_TO = 18;

    public final AudioManager audioManager;
    public final RemoteControlClient remoteClient;
    public MediaSessionCallback3 callback;
    public Handler handler;

    public RemoteControlClientBase(Context context, String packageName, ComponentName cn, PendingIntent mbr) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.remoteClient = new RemoteControlClient(mbr);
    }

    public void setCallback(MediaSessionCallback3 callback, Handler handler) {
        this.callback = callback;
        // The new handler shares the looper of the handler passed in, so the callback runs on that
        // thread. Clearing the callback drops the handler, so later posts are dropped, and
        // messages already queued find no callback in dispatch.
        this.handler = callback == null ? null : new Handler(handler.getLooper(), this::dispatch);
    }

    public void postMessage(int what, int arg1, int arg2, Object obj, Bundle extras) {
        if (handler != null) {
            Message message = handler.obtainMessage(what, arg1, arg2, obj);
            // The extras travel as the message's data bundle; dispatch does not read them.
            message.setData(extras);
            message.sendToTarget();
        }
    }

    private boolean dispatch(Message message) {
        // Only seeks are acted on; any other message is consumed without effect, because dispatch
        // returns true.
        if (message.what == MSG_SEEK_TO && callback != null) {
            // The message object must be a Long, or the cast throws on the handler's thread.
            callback.onSeekTo((Long) message.obj);
        }
        return true;
    }

    public void setState(MediaMetadataHolder state) {
        remoteClient.setPlaybackState(toPlatformState(state.getPlaybackState()));
    }

    /** The remote control client's play state for a session state (-1 where it has none). */
    public int toPlatformState(int state) {
        switch (state) {
            case 0:
                return 0;
            case 1:
                return RemoteControlClient.PLAYSTATE_STOPPED;
            case 2:
                return RemoteControlClient.PLAYSTATE_PAUSED;
            case 3:
                return RemoteControlClient.PLAYSTATE_PLAYING;
            case 4:
                return RemoteControlClient.PLAYSTATE_FAST_FORWARDING;
            case 5:
                return RemoteControlClient.PLAYSTATE_REWINDING;
            case 6:
            // Two pairs of session states share a play state: 6 and 8 both become buffering, and
            // 10 and 11 both become skipping forwards. Anything negative or above 11 gives -1.
            case 8:
                return RemoteControlClient.PLAYSTATE_BUFFERING;
            case 7:
                return RemoteControlClient.PLAYSTATE_ERROR;
            case 9:
                return RemoteControlClient.PLAYSTATE_SKIPPING_BACKWARDS;
            case 10:
            case 11:
                return RemoteControlClient.PLAYSTATE_SKIPPING_FORWARDS;
            default:
                return -1;
        }
    }

    /** The remote control client's transport flags for a session's allowed actions. */
    public int getSupportedActions(long actions) {
        int flags = 0;
        // Each action bit is tested on its own, and bits not listed here, such as 0x80 or 0x100,
        // add nothing. Example: actions 0x6 give the pause and play flags.
        if ((actions & 0x1L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_STOP;
        }
        if ((actions & 0x2L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_PAUSE;
        }
        if ((actions & 0x4L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_PLAY;
        }
        if ((actions & 0x8L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_REWIND;
        }
        if ((actions & 0x10L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS;
        }
        if ((actions & 0x20L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_NEXT;
        }
        if ((actions & 0x40L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_FAST_FORWARD;
        }
        if ((actions & 0x200L) != 0) {
            flags |= RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE;
        }
        return flags;
    }

    public void registerMediaButtonReceiver(PendingIntent mbr, ComponentName mediaButtonReceiverComponent) {
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiverComponent);
    }

    public void unregisterMediaButtonReceiver(PendingIntent mbr, ComponentName mediaButtonReceiverComponent) {
        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiverComponent);
    }
}
