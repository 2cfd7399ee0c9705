/*
 * Builder of SecondaryRecord messages; each new builder starts from SecondaryRecord's shared
 * default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class SecondaryRecordBuilder extends GeneratedMessageLite.Builder<SecondaryRecord, SecondaryRecordBuilder> {
    public SecondaryRecordBuilder() {
        super(SecondaryRecord.getDefaultInstance());
    }
}
