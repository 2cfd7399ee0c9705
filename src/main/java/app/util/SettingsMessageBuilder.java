package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessageBuilder extends GeneratedMessageLite.Builder<SettingsMessage, SettingsMessageBuilder> {
    public SettingsMessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsMessageBuilder(Void unused) {
        this();
    }

}
