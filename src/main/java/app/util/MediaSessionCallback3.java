/*
 * Base class for media session callbacks; every on* hook here is an empty default for subclasses
 * to override. The constructor picks a platform callback wrapper by SDK level, and setMediaSession
 * binds a weakly held session and a handler on the given looper. Below SDK 27, handleMediaButton
 * turns media button intents into hooks. A single play/pause tap is held for the double-tap
 * timeout, and a second tap in that window becomes skip to next. A long press or any other key
 * flushes the pending tap through performPendingPlayPause.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.media.MediaSessionManager;

import java.lang.ref.WeakReference;

public abstract class MediaSessionCallback3 {

    /**
     * Wrapper chosen at construction for SDK 24 and up, 23, or 21 to 22; null below 21.
     */
    public final Object platformSession;
    /**
     * Held weakly so this callback does not keep the session alive. setMediaSession must run
     * before handleMediaButton or performPendingPlayPause, because both dereference it.
     */
    public WeakReference<MediaSessionImpl> sessionRef;
    /**
     * Null until setMediaSession runs; message 1 on this handler is the delayed single-tap
     * play/pause.
     */
    public CallbackHandler handler = null;
    /**
     * True while a first play/pause tap waits for a possible second tap.
     */
    public boolean doubleTapPending;

    public MediaSessionCallback3() {
        if (Build.VERSION.SDK_INT >= 24) {
            platformSession = SessionUtil.create(new BundleCommandForwarder(this));
        } else if (Build.VERSION.SDK_INT >= 23) {
            platformSession = Adapters.wrap(new UriCallbackAdapter(this));
        } else if (Build.VERSION.SDK_INT >= 21) {
            platformSession = SessionAdapter.create(new SessionCallbackAdapter21(this));
        } else {
            platformSession = null;
        }
    }

    public void setMediaSession(MediaSessionImpl session, Handler handler) {
        sessionRef = new WeakReference<>(session);
        // Pending messages on the previous handler are dropped so that a stale single tap cannot
        // fire after rebinding.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.handler = new CallbackHandler(this, handler.getLooper());
    }

    public boolean handleMediaButton(Intent mediaButtonIntent) {
        // On SDK 27 and above, this method reports every button as unhandled.
        if (Build.VERSION.SDK_INT >= 27) {
            return false;
        }
        MediaSessionImpl session = sessionRef.get();
        // With no live session or no handler, nothing is handled.
        if (session == null || handler == null) {
            return false;
        }

        // The intent extra name used for the KeyEvent lookup is built here from a key-shifted
        // string.
        short key = (short) (KeyProviderC.getKey() ^ 0xfffff84d);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + i));
            i++;
        }
        KeyEvent ke = (KeyEvent) mediaButtonIntent.getParcelableExtra(new String(codePoints, 0, i));
        // Only key-down events count; key-up events and intents without an event are left
        // unhandled.
        if (ke == null || ke.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        MediaSessionManager.RemoteUserInfo remoteUserInfo = session.getRemoteUser();

        int keyCode = ke.getKeyCode();

        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
            if (ke.getRepeatCount() > 0) {
                // Consider long-press as single tap.
                performPendingPlayPause(remoteUserInfo);
            } else if (doubleTapPending) {
                // Consider double tap as next.
                handler.removeMessages(1);
                doubleTapPending = false;
                long actions = 0;
                MediaMetadataHolder metadata = session.getMetadata();
                if (metadata != null) {
                    actions = metadata.getActions();
                }
                // Bit 0x20 in the actions mask gates the skip; without it, the second tap is
                // consumed with no action.
                if ((actions & 0x20L) != 0) {
                    onSkipToNext();
                }
            } else {
                // First tap: mark it pending and post message 1, carrying the caller's info, after
                // the system double-tap timeout.
                doubleTapPending = true;
                handler.sendMessageDelayed(handler.obtainMessage(1,
                        remoteUserInfo), ViewConfiguration.getDoubleTapTimeout());
            }
            // Play/pause and headset-hook presses are reported as handled in all three branches.
            return true;
        }
        // Any other key first flushes a pending tap as play/pause, then returns false so the
        // caller can process the key.
        performPendingPlayPause(remoteUserInfo);
        return false;
    }

    public void performPendingPlayPause(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        // With no tap pending there is nothing to flush, so a call without an earlier tap does
        // nothing.
        if (!doubleTapPending) {
            return;
        }
        doubleTapPending = false;
        // The flag is cleared and message 1 cancelled before acting, so the delayed message and
        // this call cannot both handle one tap.
        handler.removeMessages(1);

        MediaSessionImpl session = sessionRef.get();
        if (session == null) {
            return;
        }
        long actions = 0;
        MediaMetadataHolder metadata = session.getMetadata();
        if (metadata != null) {
            actions = metadata.getActions();
        }
        // State 3 counts as playing. Each mask accepts either of two bits: state 3 with actions
        // 0x2 pauses, and another state with actions 0x4 plays.
        boolean isPlaying = metadata != null && metadata.getPlaybackState() == 3;
        boolean canPlay = (actions & 0x204L) != 0;
        boolean canPause = (actions & 0x202L) != 0;

        // The caller's info is set on the session only around the hook call and reset to null
        // afterwards.
        session.setCallingUser(remoteUserInfo);
        // Playing with pause allowed pauses; not playing with play allowed plays; any other
        // combination does nothing.
        if (isPlaying && canPause) {
            onPause();
        } else if (!isPlaying && canPlay) {
            onPlay();
        }
        session.setCallingUser(null);
    }

    public void onCommand(String command, Bundle args, ResultReceiver cb) {
        // no-op
    }

    public void onCustomAction(String action, Bundle extras) {
        // no-op
    }

    public void onPrepare() {
    }

    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
    }

    public void onPrepareFromSearch(String query, Bundle extras) {
    }

    public void onPrepareFromUri(Uri uri, Bundle extras) {
    }

    public void onPlay() {
    }

    public void onPlayFromSearch(String query, Bundle extras) {
    }

    public void onPlayFromMediaId(String mediaId, Bundle extras) {
    }

    public void onPlayFromUri(Uri uri, Bundle extras) {
    }

    public void onSkipToQueueItem(long id) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSkipToNext() {
    }

    public void onSkipToPrevious() {
    }

    public void onFastForward() {
    }

    public void onRewind() {
    }

    public void onSeekTo(long pos) {
    }

    public void onSetRating(RatingCompat rating) {
    }

    public void onSetRating(RatingCompat rating, Bundle extras) {
    }

    public void onSetCaptioningEnabled(boolean enabled) {
    }

    public void onSetRepeatMode(int repeatMode) {
    }

    @Deprecated
    public void onSetRepeatModeLegacy(int repeatMode) {
    }

    public void onSetShuffleMode(int shuffleMode) {
    }

    public void onAddQueueItem(MediaDescription2 description) {
    }

    public void onAddQueueItemAt(MediaDescription2 description, int index) {
    }

    public void onRemoveQueueItem(MediaDescription2 description) {
    }
}
