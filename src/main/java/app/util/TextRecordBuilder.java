/*
 * Protobuf lite builder for TextRecord, starting from the default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class TextRecordBuilder extends GeneratedMessageLite.Builder<TextRecord, TextRecordBuilder> {
    public TextRecordBuilder() {
        super(TextRecord.getDefaultInstance());
    }

    /**
     * The Void argument is ignored; this only calls the no-argument constructor.
     */
    public TextRecordBuilder(Void unused) {
        this();
    }

}
