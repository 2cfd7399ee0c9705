package app.util;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of {@link MessageList} (the builder file named {@code MessageListBuilder} builds another message). */
public final class MessageListBuilder2 extends GeneratedMessageLite.Builder<MessageList, MessageListBuilder2> {
    public MessageListBuilder2(ConstructorMarker marker) {
        super(MessageList.getDefaultInstance());
    }
}
