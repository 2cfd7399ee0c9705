/*
 * Adapts the framework's MediaController.Callback to a MediaControllerCallback. Each framework
 * event is forwarded directly, on the thread it arrives on, to the wrapped callback. Most
 * arguments pass through unchanged; audio info is the one event broken into plain values first.
 */
package app.util;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/** Hands a framework media controller's callbacks to a {@link MediaControllerCallback}. */
public class CallbackProxy<T extends MediaControllerCallback> extends MediaController.Callback {
    /**
     * Receives every forwarded event; set once at construction.
     */
    public final T callback;

    public CallbackProxy(T callback) {
        this.callback = callback;
    }

    @Override
    public void onSessionDestroyed() {
        callback.onSessionDestroyed();
    }

    @Override
    public void onSessionEvent(String event, Bundle extras) {
        callback.onSessionEvent(event, extras);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        callback.onPlaybackStateChanged(state);
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        callback.onMetadataChanged(metadata);
    }

    @Override
    public void onQueueChanged(List<MediaSession.QueueItem> queue) {
        callback.onQueueChanged(queue);
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        callback.onQueueTitleChanged(title);
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
        callback.onExtrasChanged(extras);
    }

    @Override
    public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
        // PlaybackInfo is split into five values: playback type, the stream type from its audio
        // attributes, volume control mode, maximum volume and current volume.
        callback.onAudioInfoChanged(info.getPlaybackType(), info.getAudioAttributes().getVolumeControlStream(),
                info.getVolumeControl(), info.getMaxVolume(), info.getCurrentVolume());
    }
}
