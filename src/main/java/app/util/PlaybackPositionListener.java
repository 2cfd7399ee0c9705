/*
 * Forwards RemoteControlClient playback position updates to the target by posting message code 18
 * with arguments -1 and -1, the new position, and null.
 */
package app.util;

import android.media.RemoteControlClient;

public class PlaybackPositionListener implements RemoteControlClient.OnPlaybackPositionUpdateListener {
    public final RemoteControlClientImpl target;

    public PlaybackPositionListener(RemoteControlClientImpl remoteControlClientImpl) {
        this.target = remoteControlClientImpl;
    }

    @Override
    public void onPlaybackPositionUpdate(long j) {
        this.target.postMessage(18, -1, -1, j, null);
    }
}
