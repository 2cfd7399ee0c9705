/*
 * Supplies settings as an ExponentialBackoff, created anew on every getSettings call.
 */
package app.util;

public final class SerializerFactory implements HasSettings {

    @Override
    public BackoffPolicy getSettings() {
        return new ExponentialBackoff();
    }
}
