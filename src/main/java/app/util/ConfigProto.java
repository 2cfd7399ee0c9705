package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link ConfigMessageBuilder} builds. */
public final class ConfigProto extends GeneratedMessageLite<ConfigProto, ConfigMessageBuilder> implements ConfigOrBuilder {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private static volatile Parser<ConfigProto> PARSER;

    private TextBlockMessage config_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    private ConfigProto() {
    }

    @Override
    public boolean hasConfig() {
        return config_ != null;
    }

    @Override
    public TextBlockMessage getConfig() {
        return config_ == null ? TextBlockMessage.getDefaultInstance() : config_;
    }

    static void setConfig(ConfigProto message, TextBlockMessage value) {
        value.getClass();
        message.config_ = value;
    }

    static void mergeConfig(ConfigProto message, TextBlockMessage value) {
        value.getClass();
        if (message.config_ != null && message.config_ != TextBlockMessage.getDefaultInstance()) {
            message.config_ = message.config_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.config_ = value;
        }
    }

    static void clearConfig(ConfigProto message) {
        message.config_ = null;
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessageBuilder newBuilder(ConfigProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ConfigProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigProto();
            case NEW_BUILDER:
                return new ConfigMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"config_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConfigProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ConfigProto>(DEFAULT_INSTANCE);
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
