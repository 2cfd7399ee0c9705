/*
 * Gives feedback by playing a short bundled sound, a vibration, or both, depending on two flags;
 * by default sound is on and vibration is off. Each beep uses a new MediaPlayer that releases
 * itself when playback ends or fails. playBeep returns null, and releases the player itself, when
 * the sound cannot be loaded.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

/**
 * Feedback Beep Playing Class
 * <p>
 * Plays a beep and/or a vibration, depending on which of them are enabled.
 */
public final class FeedbackPlayer {
    /**
     * The same gain is applied to the left and right channels just before prepare().
     */
    public static final float BEEP_VOLUME = 0.10f;
    public static final long VIBRATE_DURATION_MS = 200L;
    public static String TAG = "";
    public final Context context;
    public boolean beepEnabled = true;
    public boolean vibrateEnabled = false;

    public FeedbackPlayer(Activity activity) {
        // Makes the hardware volume keys control the music stream, which the beep uses. Only the
        // application context is kept, so the activity itself is not held.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.context = activity.getApplicationContext();
    }

    public boolean isBeepEnabled() {
        return beepEnabled;
    }

    public void setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
    }

    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public void setVibrateEnabled(boolean enabled) {
        this.vibrateEnabled = enabled;
    }

    /**
     * Synchronized on this object, so calls from several threads run one at a time, but each beep
     * still gets its own player.
     */
    public synchronized void playFeedback() {
        if (beepEnabled) {
            playBeep();
        }
        if (vibrateEnabled) {
            // The service lookup can return null, in which case the vibration is skipped and no
            // exception is thrown.
            Vibrator vibrator = context.getSystemService(Vibrator.class);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION_MS);
            }
        }
    }

    /**
     * Play a beep sound.
     *
     * @return the started Media Player, released by itself on completion or error,
     * or null if the sound could not be loaded.
     */
    public MediaPlayer playBeep() {
        MediaPlayer mediaPlayer = new MediaPlayer();

        // AudioAttributes exist only from Lollipop on, so older releases set the stream type
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build());
        } else {
            //noinspection deprecation
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        // Releasing in the listener frees the native player once playback ends, so a caller does
        // not need to keep the returned reference.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.stop();
            mp.reset();
            mp.release();
        });

        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "" + what + extra);
            mp.stop();
            mp.reset();
            mp.release();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, which would release the player a second time.
            return true;
        });

        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(RawResources.BEEP_SOUND);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The descriptor is closed once setDataSource has used it, even if that call
                // throws.
                file.close();
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // prepare() blocks until the player is ready and can throw IOException, which the
            // catch below handles.
            mediaPlayer.prepare();
            mediaPlayer.start();
            return mediaPlayer;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // Neither listener fires on this path, so the player must be released here.
            mediaPlayer.reset();
            mediaPlayer.release();
            return null;
        }
    }
}
