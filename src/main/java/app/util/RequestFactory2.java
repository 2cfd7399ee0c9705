/*
 * Wraps a recyclable in a counted resource, with the third flag fixed to true.
 */
package app.util;

public class RequestFactory2 {
    public <R> CountedResource<R> createRequest(Recyclable<R> recyclable, boolean flag, Key key, ReleaseListener listener) {
        return new CountedResource<>(recyclable, flag, true, key, listener);
    }
}
