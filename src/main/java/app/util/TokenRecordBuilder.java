/*
 * A protocol buffer lite builder for TokenMessage that starts from its default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class TokenRecordBuilder extends GeneratedMessageLite.Builder<TokenMessage, TokenRecordBuilder> {
    public TokenRecordBuilder() {
        super(TokenMessage.getDefaultInstance());
    }
}
