package app.util;

import com.google.protobuf.GeneratedMessageLite;

/** The builder of {@link ProtoRecord}. */
public final class LimitsBuilder extends GeneratedMessageLite.Builder<ProtoRecord, LimitsBuilder> {
    public LimitsBuilder() {
        // Starts every new builder from ProtoRecord's default instance.
        super(ProtoRecord.defaultInstance());
    }

    public LimitsBuilder(Void unused) {
        // The Void argument is ignored; this constructor only runs the no-argument one.
        this();
    }
}
