/*
 * Turns transport tracing on or off on the given ManagedChannelBuilder.
 */
package app.util;

public final class Flags {
    public static void setFlag(ManagedChannelBuilder builder, boolean flag) {
        builder.setTransportTracing(flag);
    }
}
