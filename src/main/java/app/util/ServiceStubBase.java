/*
 * Base for client stubs bound to a Channel and a set of call options. The static helpers create
 * stubs through a StubFactory.
 */
package app.util;

import javax.annotation.CheckReturnValue;

/**
 * Base class for client stubs; stub instances are created through a {@link StubFactory}.
 */
@CheckReturnValue
public abstract class ServiceStubBase<S extends ServiceStubBase<S>> extends
        AbstractStub<S> {

    public ServiceStubBase(Channel channel, BooleanSource callOptions) {
        super(channel, callOptions);
    }

    public static <T extends AbstractStub<T>> T newStub(
            StubFactory<T> factory, Channel channel) {
        return newStub(factory, channel, BooleanSource.DEFAULT);
    }

    /**
     * The caller's options get one extra entry, Key2.KEY set to Default.VALUE, before the factory
     * sees them. The two-argument form starts from BooleanSource.DEFAULT.
     */
    public static <T extends AbstractStub<T>> T newStub(
            StubFactory<T> factory, Channel channel, BooleanSource options) {
        return factory.newStub(channel, options.withOption(Key2.KEY,
                Default.VALUE));
    }
}
