package app.util;

/** The state of a player. */
public enum PlaybackState {
    IDLE,
    PLAYING,
    ERROR
}
