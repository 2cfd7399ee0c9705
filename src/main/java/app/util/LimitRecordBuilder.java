/*
 * Builder for LimitRecord, which starts from LimitRecord's shared default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class LimitRecordBuilder extends GeneratedMessageLite.Builder<LimitRecord, LimitRecordBuilder> {
    public LimitRecordBuilder() {
        super(LimitRecord.getDefaultInstance());
    }
}
