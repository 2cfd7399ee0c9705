/*
 * Protobuf-lite builder for ListenStreamMessage, starting from the default instance; the Void
 * constructor just delegates to the no-argument one.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ListenStreamMessageBuilder extends GeneratedMessageLite.Builder<ListenStreamMessage, ListenStreamMessageBuilder> {
    public ListenStreamMessageBuilder() {
        super(ListenStreamMessage.getDefaultInstance());
    }

    public ListenStreamMessageBuilder(Void unused) {
        this();
    }

}
