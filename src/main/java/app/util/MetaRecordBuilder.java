/*
 * Builder for MetaRecord messages, each one starting from the shared default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class MetaRecordBuilder extends GeneratedMessageLite.Builder<MetaRecord, MetaRecordBuilder> {
    public MetaRecordBuilder() {
        super(MetaRecord.getDefaultInstance());
    }
}
