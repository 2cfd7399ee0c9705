package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The token part of a {@link Record}, which {@link ProtoBuilder2} names {@code TokenRecord} (the name of the
 * scan record that {@link VinDecoder} keeps): a message that the code only carries as a whole. It declares no
 * fields, so every field it is parsed with is kept as an unknown field and written back unchanged.
 */
public final class TokenMessage extends GeneratedMessageLite<TokenMessage, TokenRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final TokenMessage DEFAULT_INSTANCE = new TokenMessage();
    private static volatile Parser<TokenMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(TokenMessage.class, DEFAULT_INSTANCE);
    }

    private TokenMessage() {
    }

    public static TokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenMessage();
            case NEW_BUILDER:
                return new TokenRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TokenMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TokenMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
