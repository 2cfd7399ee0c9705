/*
 * Builder for Body messages; each new builder starts from Body's default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class BodyBuilder extends GeneratedMessageLite.Builder<Body, BodyBuilder> {
    public BodyBuilder() {
        super(Body.getDefaultInstance());
    }
}
