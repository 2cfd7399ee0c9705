/*
 * Builds RangeRecord messages, starting each from the field-less default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class RangeRecordBuilder extends GeneratedMessageLite.Builder<RangeRecord, RangeRecordBuilder> {
    public RangeRecordBuilder() {
        super(RangeRecord.getDefaultInstance());
    }
}
