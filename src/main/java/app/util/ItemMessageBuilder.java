/*
 * Protobuf lite builder for NamedValueMessage, starting from its default instance; the Void
 * constructor only delegates.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ItemMessageBuilder extends GeneratedMessageLite.Builder<NamedValueMessage, ItemMessageBuilder> {
    public ItemMessageBuilder() {
        super(NamedValueMessage.getDefaultInstance());
    }

    public ItemMessageBuilder(Void unused) {
        this();
    }

}
