package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class StateRecordBuilder extends GeneratedMessageLite.Builder<StateRecord, StateRecordBuilder> {
    public StateRecordBuilder() {
        super(StateRecord.getDefaultInstance());
    }
}
