/*
 * Declares the operations a caller performs on a media session through one object. They set or
 * adjust volume with flags, read playback, queue, shuffle and repeat state, and send custom
 * commands. They also forward media button key events and add or remove callbacks, some with a
 * Handler and one with an index.
 */
package app.util;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import java.util.List;

/**
 * メディアセッションに対するコントローラー操作。
 */
public interface MediaSessionCallbacks {
    void adjustVolume(int value, int flags);

    Object getMediaSessionToken();

    long getActiveQueueItemId();

    PendingIntent getSessionActivity();

    PlaybackInfo getMetadata();

    Bundle getExtras();

    String getPackageName();

    int getShuffleMode();

    List<QueueItem> getQueue();

    SessionCallback2 getRating();

    MediaMetadata3 getPlaybackStateCompat();

    int getRatingType();

    boolean isPlaying();

    void unregisterCallback(MediaSessionCallback2 mediaSessionCallback2);

    /**
     * The method returns void, so any result of the command comes back through the given
     * ResultReceiver.
     */
    void sendCommand(String str, Bundle bundle, ResultReceiver resultReceiver);

    void setVolumeTo(int value, int flags);

    boolean onMediaButtonEvent(KeyEvent keyEvent);

    boolean isShuffleModeEnabled();

    MediaMetadataHolder getControllerInfo();

    CharSequence getTitle();

    void removeCallback(MediaDescription2 mediaDescription2);

    int getRepeatMode();

    void addCallbackWithIndex(MediaDescription2 mediaDescription2, int index);

    void addCallback(MediaDescription2 mediaDescription2);

    void registerCallback(MediaSessionCallback2 mediaSessionCallback2, Handler handler);
}
