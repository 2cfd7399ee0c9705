/*
 * Abstract receiver for media session commands; a subclass must implement every callback. The
 * callbacks cover playback control (play, pause, stop, seek, rewind, fast forward, skip),
 * preparing or playing by media id, search or URI, and queue additions. They also cover settings
 * such as shuffle, captioning and playback speed, plus custom actions and commands with Bundle
 * extras. TAG is a class-wide string computed once in the static initializer.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

public abstract class SessionCallback2 {
    public static final String TAG;

    static {
        int mask = SeedProvider.seedValue() ^ 0xEF720770;
        TAG = AppUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ mask));
    }

    public abstract void onAddQueueItem(RatingCompat item);

    public abstract void onAddQueueItem(RatingCompat item, Bundle extras);

    public abstract void onCommand(String command, Bundle extras);

    public abstract void onCustomAction(String action, Bundle extras);

    public abstract void onFastForward();

    public abstract void onPause();

    public abstract void onPlay();

    public abstract void onPlayFromMediaId(String mediaId, Bundle extras);

    public abstract void onPlayFromSearch(String query, Bundle extras);

    public abstract void onPlayFromUri(Uri uri, Bundle extras);

    public abstract void onPrepare();

    public abstract void onPrepareFromMediaId(String mediaId, Bundle extras);

    public abstract void onPrepareFromSearch(ParcelableText request, Bundle extras);

    public abstract void onPrepareFromUri(Uri uri, Bundle extras);

    public abstract void onRewind();

    public abstract void onSeekTo(long pos);

    public abstract void onSetCaptioningEnabled(boolean enabled);

    public abstract void onSetPlaybackSpeed(int speed);

    public abstract void onSetShuffleMode(int shuffleMode);

    public abstract void onSkipToNext();

    public abstract void onSkipToPrevious();

    public abstract void onSkipToQueueItem(long id);

    public abstract void onStop();
}
