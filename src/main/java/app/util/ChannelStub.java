/*
 * Base for stubs over a Channel, with static factories that build a stub through a StubFactory.
 * Both factories pass call options with Key2.KEY set to Default.VALUE, and the shorter one starts
 * from BooleanSource.DEFAULT.
 */
package app.util;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public abstract class ChannelStub<S extends ChannelStub<S>> extends AbstractStub<S> {
    public ChannelStub(Channel channel, BooleanSource callOptions) {
        super(channel, callOptions);
    }

    public static <T extends AbstractStub<T>> T newStub(StubFactory<T> factory, Channel channel) {
        return newStub(factory, channel, BooleanSource.DEFAULT);
    }

    public static <T extends AbstractStub<T>> T newStub(StubFactory<T> factory, Channel channel, BooleanSource callOptions) {
        return factory.newStub(channel, callOptions.withOption(Key2.KEY, Default.VALUE));
    }
}
