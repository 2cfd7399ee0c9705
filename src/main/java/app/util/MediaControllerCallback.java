package app.util;

import android.os.Bundle;

import java.util.List;

/** Told what a framework media controller reports about its session (the framework's own objects). */
public interface MediaControllerCallback {
    void onSessionDestroyed();

    void onSessionEvent(String event, Bundle extras);

    void onPlaybackStateChanged(Object state);

    void onMetadataChanged(Object metadata);

    void onQueueChanged(List<?> queue);

    void onQueueTitleChanged(CharSequence title);

    void onExtrasChanged(Bundle extras);

    void onAudioInfoChanged(int volumeType, int audioStream, int controlType, int maxVolume, int currentVolume);
}
