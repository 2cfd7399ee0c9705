package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class NamedEntryBuilder extends GeneratedMessageLite.Builder<NamedEntry, NamedEntryBuilder> {
    public NamedEntryBuilder() {
        super(NamedEntry.getDefaultInstance());
    }
}
