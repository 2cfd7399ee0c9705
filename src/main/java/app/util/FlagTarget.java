package app.util;

/** A hedged attempt of a call ({@link ChannelCall}): its recorded state and the stream it runs on. */
public final class FlagTarget {
    public final EntryState state;
    public final StateHandler target;

    public FlagTarget(EntryState state) {
        this.state = state;
        this.target = state.target;
    }
}
