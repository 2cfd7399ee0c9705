package app.util;

/** A client stub: the channel its calls go through and the options each call gets. */
public abstract class AbstractStub<S extends AbstractStub<S>> {
    public final Channel channel;
    public final BooleanSource callOptions;

    public AbstractStub(Channel channel, BooleanSource callOptions) {
        this.channel = Preconditions6.checkNotNull(channel, "channel");
        this.callOptions = Preconditions6.checkNotNull(callOptions, "callOptions");
    }
}
