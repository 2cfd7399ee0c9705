package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class FooterRecordBuilder extends GeneratedMessageLite.Builder<FooterRecord, FooterRecordBuilder> {
    public FooterRecordBuilder() {
        super(FooterRecord.getDefaultInstance());
    }
}
