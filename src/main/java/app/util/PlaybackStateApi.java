/*
 * Static helpers that read and build android.media.session.PlaybackState objects passed in and
 * returned as plain Object. Each getter casts its argument and forwards to the matching framework
 * getter. newPlaybackState rebuilds a state from the same values through PlaybackState.Builder.
 */
package app.util;

import android.media.session.PlaybackState;

import java.util.List;

/**
 * Reads and builds framework {@link PlaybackState} objects passed around as plain objects.
 */
public class PlaybackStateApi {

  /**
   * Passing an object that is not a PlaybackState throws ClassCastException at the cast.
   */
  public static int getState2(Object statex) {
    return ((PlaybackState) statex).getState();
  }

  public static long getPosition2(Object statex) {
    return ((PlaybackState) statex).getPosition();
  }

  public static long getBufferedPosition2(Object statex) {
    return ((PlaybackState) statex).getBufferedPosition();
  }

  public static float getPlaybackSpeed2(Object statex) {
    return ((PlaybackState) statex).getPlaybackSpeed();
  }

  public static long getActions2(Object statex) {
    return ((PlaybackState) statex).getActions();
  }

  public static CharSequence getErrorMessage2(Object statex) {
    return ((PlaybackState) statex).getErrorMessage();
  }

  public static long getLastPositionUpdateTime2(Object statex) {
    return ((PlaybackState) statex).getLastPositionUpdateTime();
  }

  public static List<Object> getCustomActions2(Object statex) {
    // The raw List cast exposes the framework's CustomAction list as List<Object> without copying
    // it.
    return (List) ((PlaybackState) statex).getCustomActions();
  }

  public static long getActiveQueueItemId2(Object statex) {
    return ((PlaybackState) statex).getActiveQueueItemId();
  }

  public static Object newPlaybackState(
      int state,
      long position,
      long bufferedPosition,
      float playbackSpeed,
      long actions,
      CharSequence errorMessage,
      long updateTime,
      List<Object> customActions,
      long activeQueueItemId) {
    PlaybackState.Builder playbackState = new PlaybackState.Builder();
    // The framework sets state, position, speed and update time in one call, so these four
    // arguments go together.
    playbackState.setState(state, position, playbackSpeed, updateTime);
    playbackState.setBufferedPosition(bufferedPosition);
    playbackState.setActions(actions);
    playbackState.setErrorMessage(errorMessage);

    // Every element must actually be a PlaybackState.CustomAction, or the loop throws
    // ClassCastException at that element; actions are added in list order.
    for(PlaybackState.CustomAction action: (List<PlaybackState.CustomAction>) (List)customActions) {
      playbackState.addCustomAction(action);
    }

    playbackState.setActiveQueueItemId(activeQueueItemId);

    return playbackState.build();
  }
}
