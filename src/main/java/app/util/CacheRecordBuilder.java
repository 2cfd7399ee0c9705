/*
 * A protobuf-lite builder for CacheRecord that starts from CacheRecord's default instance. The
 * Void constructor just delegates to the no-arg one.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class CacheRecordBuilder extends GeneratedMessageLite.Builder<CacheRecord, CacheRecordBuilder> {
    public CacheRecordBuilder() {
        super(CacheRecord.getDefaultInstance());
    }

    public CacheRecordBuilder(Void unused) {
        this();
    }

}
