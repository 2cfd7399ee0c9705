/*
 * Reads fields from a media controller's playback info passed as a plain Object. Each accessor
 * casts it to MediaController.PlaybackInfo, so any other type throws ClassCastException.
 * getLegacyStreamType takes the info's AudioAttributes and maps them to an old-style stream number
 * through toLegacyStreamType.
 */
package app.util;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.session.MediaController;

public class PlaybackInfoHelper {

    public static int getPlaybackType2(Object object) {
        return ((MediaController.PlaybackInfo)object).getPlaybackType();
    }

    public static AudioAttributes getAudioAttributes2(Object object) {
        return ((MediaController.PlaybackInfo)object).getAudioAttributes();
    }

    public static int getLegacyStreamType(Object object) {
        return toLegacyStreamType(getAudioAttributes2(object));
    }

    public static int getVolumeControl2(Object object) {
        return ((MediaController.PlaybackInfo)object).getVolumeControl();
    }

    public static int getMaxVolume2(Object object) {
        return ((MediaController.PlaybackInfo)object).getMaxVolume();
    }

    public static int getCurrentVolume2(Object object) {
        return ((MediaController.PlaybackInfo)object).getCurrentVolume();
    }

    /**
     * Local stream numbers returned where no AudioManager constant is used.
     */
    public static final int STREAM_SYSTEM_ENFORCED = 7;
    public static final int STREAM_BLUETOOTH_SCO   = 6;
    public static final int STREAM_ALARM           = 4;

    /**
     * Flags take priority over usage: audibility-enforced is checked first, then SCO, and only
     * then does the usage switch run. For example, an alarm usage with no flags gives
     * STREAM_ALARM, but the same usage with FLAG_AUDIBILITY_ENFORCED gives STREAM_SYSTEM_ENFORCED.
     * Any usage not listed, media included, falls through to STREAM_MUSIC.
     */
    static public int toLegacyStreamType(AudioAttributes aa) {
        if ((aa.getFlags() & AudioAttributes.FLAG_AUDIBILITY_ENFORCED) == AudioAttributes.FLAG_AUDIBILITY_ENFORCED) {
            return STREAM_SYSTEM_ENFORCED;
        }
        if ((aa.getFlags() & AudioAttributes.FLAG_SCO) == AudioAttributes.FLAG_SCO) {
            return STREAM_BLUETOOTH_SCO;
        }
        int usage = aa.getUsage();
        switch (usage) {
            case AudioAttributes.USAGE_ASSISTANCE_SONIFICATION:
                return AudioManager.STREAM_SYSTEM;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION:
                return AudioManager.STREAM_VOICE_CALL;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING:
                return AudioManager.STREAM_DTMF;
            case AudioAttributes.USAGE_ALARM:
                return STREAM_ALARM;
            case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
                return AudioManager.STREAM_RING;
            case AudioAttributes.USAGE_NOTIFICATION:
            case AudioAttributes.USAGE_NOTIFICATION_EVENT:
            // All five notification usages map to the same notification stream.
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST:
                return AudioManager.STREAM_NOTIFICATION;
            default:
                return AudioManager.STREAM_MUSIC;
        }
    }
}
