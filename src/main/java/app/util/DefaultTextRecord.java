/*
 * Provides a concrete ConnectionOptions through create(), and getSelf returns that same instance.
 */
package app.util;

public final class DefaultTextRecord extends ConnectionOptions {
    public static ConnectionOptions create() {
        return new DefaultTextRecord();
    }

    @Override
    public ConnectionOptions getSelf() {
        return this;
    }
}
