/*
 * Static pass-throughs that forward a flag, or a call with no arguments, to methods on an OkHttp
 * gRPC channel builder.
 */
package app.util;

import io.grpc.okhttp.OkHttpChannelBuilder;

public final class ChannelBuilderHelper {

    public static void setEnabled(OkHttpChannelBuilder builder, boolean enabled) {
        builder.JYw(enabled);
    }

    public static void applyDefaults(OkHttpChannelBuilder builder) {
        builder.CYw();
    }

    public static void applyLegacy(OkHttpChannelBuilder builder) {
        builder.XYw();
    }
}
