package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class LimitsBuilder extends GeneratedMessageLite.Builder<ProtoRecord, LimitsBuilder> {
    public LimitsBuilder() {
        super(ProtoRecord.getDefaultInstance());
    }

    public LimitsBuilder(Void unused) {
        this();
    }

}
