/*
 * Protobuf lite builder for Item2 messages, starting from Item2's shared default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ItemBuilder extends GeneratedMessageLite.Builder<Item2, ItemBuilder> {
    public ItemBuilder() {
        super(Item2.getDefaultInstance());
    }

    public ItemBuilder(Void unused) {
        this();
    }

}
