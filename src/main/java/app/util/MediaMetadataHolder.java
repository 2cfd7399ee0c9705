package app.util;

/**
 * A media session's playback state: the state (3 is playing), the position at the last update, the speed,
 * when it was updated (elapsed realtime) and the actions it allows.
 */
public class MediaMetadataHolder {
    public final int state;
    public final long position;
    public final float speed;
    public final long updateTime;
    public final long actions;

    public MediaMetadataHolder(int state, long position, float speed, long updateTime, long actions) {
        this.state = state;
        this.position = position;
        this.speed = speed;
        this.updateTime = updateTime;
        this.actions = actions;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getPosition() {
        return position;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public long getLastUpdateTime() {
        return updateTime;
    }

    public long getActions() {
        return actions;
    }
}
