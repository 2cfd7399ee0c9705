/*
 * Builds LabeledMessage values; each constructor starts from LabeledMessage's default instance,
 * the Void one by delegation.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class LabeledMessageBuilder extends GeneratedMessageLite.Builder<LabeledMessage, LabeledMessageBuilder> {
    public LabeledMessageBuilder() {
        super(LabeledMessage.getDefaultInstance());
    }

    public LabeledMessageBuilder(Void unused) {
        this();
    }

}
