/*
 * Builder for HeaderRecord messages, starting from its shared default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class HeaderRecordBuilder extends GeneratedMessageLite.Builder<HeaderRecord, HeaderRecordBuilder> {
    public HeaderRecordBuilder() {
        super(HeaderRecord.getDefaultInstance());
    }
}
