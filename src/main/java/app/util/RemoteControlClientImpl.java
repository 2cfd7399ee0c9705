/*
 * Adapts a media session to the platform RemoteControlClient. It installs a
 * PlaybackPositionListener while a callback is set and clears it when the callback is null. It
 * reports playback state with the position advanced to the current time and adds one extra action
 * bit. It registers media buttons through AudioManager; if that throws NullPointerException, a
 * static flag switches every later register and unregister to the superclass path.
 */
package app.util;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

public class RemoteControlClientImpl extends RemoteControlClientBase {
    public static boolean mediaButtonEnabled = true;

    public RemoteControlClientImpl(Context context, String packageName, ComponentName cn, PendingIntent mbr) {
        super(context, packageName, cn, mbr);
    }

    @Override
    public void setCallback(MediaSessionCallback3 callback, Handler handler) {
        super.setCallback(callback, handler);
        if (callback == null) {
            remoteClient.setPlaybackPositionUpdateListener((android.media.RemoteControlClient.OnPlaybackPositionUpdateListener) null);
        } else {
            remoteClient.setPlaybackPositionUpdateListener(new PlaybackPositionListener(this));
        }
    }

    @Override
    public void setState(MediaMetadataHolder stateObj) {
        long position = stateObj.getPosition();
        float speed = stateObj.getPlaybackSpeed();
        long updateTime = stateObj.getLastUpdateTime();
        long currTime = SystemClock.elapsedRealtime();

        // Only state 3 with a positive position is advanced; every other case reports the stored
        // position unchanged.
        if (stateObj.getPlaybackState() == 3 && position > 0) {
            long updateTimeToNow = 0;
            // Example: position 10000, last update 2000 ms ago and speed 1.5 give 10000 + 3000 =
            // 13000. Speed 1.0 or a non-positive speed adds the raw 2000, and updateTime 0 adds
            // nothing.
            if (updateTime > 0) {
                updateTimeToNow = currTime - updateTime;
                if (speed > 0.0f && speed != 1.0f) {
                    updateTimeToNow = (long)(updateTimeToNow * speed);
                }
            }
            position += updateTimeToNow;
        }

        remoteClient.setPlaybackState(toPlatformState(stateObj.getPlaybackState()), position, speed);
    }

    @Override
    public int getSupportedActions(long stateActions) {
        int supportedActions = super.getSupportedActions(stateActions);
        // Bit 0x100 in the state actions is copied straight through, in addition to whatever the
        // superclass maps.
        if ((stateActions & 0x100L) != 0) {
            supportedActions |= 0x100;
        }
        return supportedActions;
    }

    @Override
    public void registerMediaButtonReceiver(PendingIntent mbr, ComponentName mediaButtonReceiverComponent) {
        if (mediaButtonEnabled) {
            try {
                audioManager.registerMediaButtonEventReceiver(mbr);
            } catch (NullPointerException ex) {
                short s = (short) (KeySeedSource.seedValue() ^  0xffff8028);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[i] = category.decodeValue(s + s + i + category.encodeValue(c));
                    i++;
                }
                Log.w(
                        new String(codes, 0, i),
                        JarVerifier.decodeWithTable("", (short) (DeviceSeedSource.getKey() ^  0x7940)));
                // The flag is static, so once cleared the fallback applies to every instance, and
                // nothing here sets it back.
                mediaButtonEnabled = false;
            }
        }
        // This also runs right after a failure, so the failed registration falls through to the
        // superclass within the same call.
        if (!mediaButtonEnabled) {
            super.registerMediaButtonReceiver(mbr, mediaButtonReceiverComponent);
        }
    }

    @Override
    public void unregisterMediaButtonReceiver(PendingIntent mbr, ComponentName mediaButtonReceiverComponent) {
        if (mediaButtonEnabled) {
            audioManager.unregisterMediaButtonEventReceiver(mbr);
        } else {
            super.unregisterMediaButtonReceiver(mbr, mediaButtonReceiverComponent);
        }
    }
}
