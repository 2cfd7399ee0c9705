/*
 * Declares a view of a media player's state. It defines four short state codes, from STATE_NONE
 * (0) to STATE_STOPPED (3), and getters for the queue, modes, metadata, session and error info.
 */
package app.util;

public interface PlayerStateSource extends ConnectionSpec {
    short STATE_NONE = 0;
    short STATE_PLAYING = 1;
    short STATE_PAUSED = 2;
    short STATE_STOPPED = 3;

    SchemaConfig getPlaybackQueue();

    short getRepeatMode();

    MediaMetadata2 getMetadata();

    boolean supportsAction(short action);

    IndexedSequence getSessionInfo();

    ErrorInfo getErrorInfo();

    boolean isActive();

    short getShuffleMode();

    short getRatingType();

    IndexedSequence getControllerInfo();
}
