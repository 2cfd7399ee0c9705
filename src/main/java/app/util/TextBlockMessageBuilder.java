/*
 * Protobuf lite builder for TextBlockMessage, starting from the default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class TextBlockMessageBuilder extends GeneratedMessageLite.Builder<TextBlockMessage, TextBlockMessageBuilder> {
    public TextBlockMessageBuilder() {
        super(TextBlockMessage.getDefaultInstance());
    }

    /**
     * The Void argument is ignored; this only calls the no-argument constructor.
     */
    public TextBlockMessageBuilder(Void unused) {
        this();
    }

}
