/*
 * Builds AliasRecord messages, each builder starting from AliasRecord's shared default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class AliasRecordBuilder extends GeneratedMessageLite.Builder<AliasRecord, AliasRecordBuilder> {
    public AliasRecordBuilder() {
        super(AliasRecord.getDefaultInstance());
    }
}
