/*
 * Abstract listener for playback events. Every callback has an empty default body, so a subclass
 * overrides only the ones it needs.
 */
package app.util;

/**
 * Listener base class whose callbacks do nothing by default.
 */
public abstract class PlaybackEventListener {
  public void onSeekStart(long oldPos) {}
  public void onSeekEnd(long newPos) {}

  public void onBufferStart(long time) {}
  public void onStateChanged(int state) {}

  public void onProgress(int what, long n, long duration) {}

  public void onFormatChanged(RpcStatus newFormat) {}

  public void onRangeUpdated(int range, long start, long end) {}

  public void onDurationKnown(long duration) {}
  public void onCodeChanged(int sessionId) {}
}
