/*
 * Builds and reads Android framework PlaybackState objects while passing them around as plain
 * Object, so callers can hold them without referencing that class.
 */
package app.util;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class PlaybackStateHelper {
    /**
     * The argument must be a PlaybackState, or the cast throws ClassCastException.
     */
    public static Bundle getExtras2(Object playbackStateObj) {
        return ((PlaybackState) playbackStateObj).getExtras();
    }

    public static Object buildPlaybackState(int state, long position, long bufferedPosition, float speed, long actions, CharSequence errorMessage, long updateTime, List<Object> customActions, long activeItemId, Bundle extras) {
        PlaybackState.Builder builder = new PlaybackState.Builder();
        // Position, speed and update time are set together, so updateTime records when position
        // was sampled.
        builder.setState(state, position, speed, updateTime);
        builder.setBufferedPosition(bufferedPosition);
        builder.setActions(actions);
        builder.setErrorMessage(errorMessage);
        // Every element must be a PlaybackState.CustomAction, or the cast throws; a null list
        // throws NullPointerException.
        for (Object customObj : customActions) {
            builder.addCustomAction((PlaybackState.CustomAction) customObj);
        }
        builder.setActiveQueueItemId(activeItemId);
        builder.setExtras(extras);
        return builder.build();
    }
}
