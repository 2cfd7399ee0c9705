package app.util;

/** A media session's playback state as its callback reads it: the state (3 is playing) and the actions it allows. */
public class MediaMetadataHolder {
    public final int state;
    public final long actions;

    public MediaMetadataHolder(int state, long actions) {
        this.state = state;
        this.actions = actions;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getActions() {
        return actions;
    }
}
