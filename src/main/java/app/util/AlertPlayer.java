package app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.zebra.mdna.dg.DeviceGuardianApp;

/**
 * The device-at-risk alert player: the alert's settings as the configuration document gives them
 * (ConfigSnapshotListener), the sound, vibration and notification it drives (PlaybackTickTask) and the
 * at-risk countdown (DlrCountdownTimer). Durations are in seconds or minutes as named; 1 switches a setting on.
 */
public class AlertPlayer {

    /** The vibration waveforms (off, on, ... in milliseconds) a pattern index chooses from. */
    private static final long[][] PATTERNS = {{0, 500, 500}, {0, 250, 250, 250, 750}, {0, 1000, 1000}};

    public static long repeatDelaySeconds = 30L;
    public static long defaultRepeatSeconds = 30L;
    public static long patternIndex;
    public static long[] activePattern = PATTERNS[0];
    public static long ringtoneSource;
    public static String selectedRingtoneName;
    public static String selectedRingtone;
    public static long unsetValue;
    /** How long an at-risk state waits before acknowledgements are recalculated. */
    public static long intervalMinutes = 5;
    public static long baseIntervalMinutes;
    public static String playSoundType;
    public static String subtitleText;
    public static long soundEnabled;
    public static long vibrationEnabled;
    public static long notificationEnabled;
    public static long alertVolumePercent;
    public static int savedVolume;
    public static volatile boolean stopped;
    /** Time left of the at-risk countdown. */
    public static long intervalMillis;

    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public boolean vibrationStarted;
    public NotificationManager notificationManager;
    /** Time passed of the at-risk countdown. */
    public long elapsedMillis;

    public static Context getAppContext() {
        return DeviceGuardianApp.appContext;
    }

    public static void setPatternIndex(Long index) {
        patternIndex = index;
        activePattern = PATTERNS[(int) Math.floorMod(index, (long) PATTERNS.length)];
    }

    public static void setElapsedMillis(AlertPlayer player, long millis) {
        player.elapsedMillis = millis;
    }
}
