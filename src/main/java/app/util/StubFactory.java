/*
 * Creates a stub of type T bound to the given channel and boolean source.
 */
package app.util;

public interface StubFactory<T extends AbstractStub<T>> {
   T newStub(Channel channel, BooleanSource source);
}
