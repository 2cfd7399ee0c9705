/*
 * Builder for RunQueryBatch messages; both constructors start from that message's default
 * instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class RunQueryBuilder extends GeneratedMessageLite.Builder<RunQueryBatch, RunQueryBuilder> {
    public RunQueryBuilder() {
        super(RunQueryBatch.getDefaultInstance());
    }

    public RunQueryBuilder(Void unused) {
        this();
    }

}
