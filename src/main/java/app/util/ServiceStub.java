/*
 * Base class for stubs that are bound to a channel and a set of call options.
 */
package app.util;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public abstract class ServiceStub<S extends ServiceStub<S>> extends AbstractStub<S> {
  public ServiceStub(Channel channel, CallOptions callOptions) {
    super(channel, callOptions);
  }

  public static <T extends AbstractStub<T>> T newStub(
      StubFactory<T> factory, Channel channel) {
    return newStub(factory, channel, CallOptions.DEFAULT);
  }

  public static <T extends AbstractStub<T>> T newStub(
      StubFactory<T> factory, Channel channel, CallOptions callOptions) {
  	// Every stub made here carries Key2.STUB_KEY set to ProgressiveGrowth.STUB_MODE in its call
  	// options. The two-argument form starts from CallOptions.DEFAULT.
  	return factory.newStub(channel, callOptions.withOption(Key2.STUB_KEY, ProgressiveGrowth.STUB_MODE));
  }
}
