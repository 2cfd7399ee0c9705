package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class TertiaryRecordBuilder extends GeneratedMessageLite.Builder<TertiaryRecord, TertiaryRecordBuilder> {
    public TertiaryRecordBuilder() {
        super(TertiaryRecord.getDefaultInstance());
    }
}
