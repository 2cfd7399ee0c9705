/*
 * Builder for BodyRecord messages; each new builder starts from BodyRecord's default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class BodyRecordBuilder extends GeneratedMessageLite.Builder<BodyRecord, BodyRecordBuilder> {
    public BodyRecordBuilder() {
        super(BodyRecord.getDefaultInstance());
    }
}
