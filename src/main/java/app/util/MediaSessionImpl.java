/*
 * Declares what a media session backend must provide. That covers turning the session on and off
 * and releasing it, and publishing playback state, metadata, queue and extras. It also covers
 * routing callbacks and media-button or activity intents, managing local or provider-driven
 * volume, and reporting the session token, playback info and the remote user behind the current
 * call.
 */
package app.util;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Handler;

import androidx.media.MediaSessionManager;
import androidx.media.VolumeProviderCompat;

import java.util.List;

public interface MediaSessionImpl {
     void setActive(boolean z);

     void release();

     void setFlags(int i);

     void setPlaybackState(MediaMetadata3 mediaMetadata3);

     Object getSessionToken();

     void setCallback(MediaSessionCallback3 mediaSessionCallback3, Handler handler);

     void setRepeatMode(int i);

     void setQueue(List<QueueItem> list);

     boolean isActive();

     void setMetadata(MediaMetadataHolder mediaMetadataHolder);

     void sendEvent(String str, Bundle bundle);

     void setRatingType(int i);

     void setCurrentVolume(int i);

     void setSessionActivity(PendingIntent pendingIntent);

     /**
      * Hands volume handling to a VolumeProviderCompat, the androidx media type used for remote
      * volume control.
      */
     void setVolumeProvider(VolumeProviderCompat volumeProviderCompat);

     void setCaptioningEnabled(boolean z);

     String getPackageName();

     ConnectionInfo2 getPlaybackInfo();

     void setMediaButtonReceiver(PendingIntent pendingIntent);

     Object getLegacyToken();

     void setExtras(Bundle bundle);

     void setShuffleMode(int i);

     MediaSessionManager.RemoteUserInfo getRemoteUser();

     void setQueueTitle(CharSequence charSequence);

     MediaMetadataHolder getMetadata();

     void setCallingUser(MediaSessionManager.RemoteUserInfo remoteUserInfo);
}
