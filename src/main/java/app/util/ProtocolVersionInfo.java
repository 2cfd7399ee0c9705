package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link ProtocolVersionBuilder} builds. */
public final class ProtocolVersionInfo extends GeneratedMessageLite<ProtocolVersionInfo, ProtocolVersionBuilder> implements ProtocolVersionInfoOrBuilder {
    private static final ProtocolVersionInfo DEFAULT_INSTANCE = new ProtocolVersionInfo();
    private static volatile Parser<ProtocolVersionInfo> PARSER;

    private String primaryText_ = "";
    private String secondaryText_ = "";
    private String protocol_ = "";
    private String version_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolVersionInfo.class, DEFAULT_INSTANCE);
    }

    private ProtocolVersionInfo() {
    }

    @Override
    public String getPrimaryText() {
        return primaryText_;
    }

    @Override
    public ByteString getPrimaryTextBytes() {
        return ByteString.copyFromUtf8(primaryText_);
    }

    @Override
    public String getSecondaryText() {
        return secondaryText_;
    }

    @Override
    public ByteString getSecondaryTextBytes() {
        return ByteString.copyFromUtf8(secondaryText_);
    }

    @Override
    public String getProtocol() {
        return protocol_;
    }

    @Override
    public ByteString getProtocolBytes() {
        return ByteString.copyFromUtf8(protocol_);
    }

    @Override
    public String getVersion() {
        return version_;
    }

    @Override
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(version_);
    }

    static void setPrimaryText(ProtocolVersionInfo message, String value) {
        value.getClass();
        message.primaryText_ = value;
    }

    static void clearPrimaryText(ProtocolVersionInfo message) {
        message.primaryText_ = "";
    }

    static void setPrimaryTextBytes(ProtocolVersionInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.primaryText_ = value.toStringUtf8();
    }

    static void setSecondaryText(ProtocolVersionInfo message, String value) {
        value.getClass();
        message.secondaryText_ = value;
    }

    static void clearSecondaryText(ProtocolVersionInfo message) {
        message.secondaryText_ = "";
    }

    static void setSecondaryTextBytes(ProtocolVersionInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.secondaryText_ = value.toStringUtf8();
    }

    static void setProtocol(ProtocolVersionInfo message, String value) {
        value.getClass();
        message.protocol_ = value;
    }

    static void clearProtocol(ProtocolVersionInfo message) {
        message.protocol_ = "";
    }

    static void setProtocolBytes(ProtocolVersionInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.protocol_ = value.toStringUtf8();
    }

    static void setVersion(ProtocolVersionInfo message, String value) {
        value.getClass();
        message.version_ = value;
    }

    static void clearVersion(ProtocolVersionInfo message) {
        message.version_ = "";
    }

    static void setVersionBytes(ProtocolVersionInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.version_ = value.toStringUtf8();
    }

    public static ProtocolVersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolVersionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolVersionBuilder newBuilder(ProtocolVersionInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolVersionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolVersionInfo();
            case NEW_BUILDER:
                return new ProtocolVersionBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"primaryText_", "secondaryText_", "protocol_", "version_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolVersionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolVersionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolVersionInfo>(DEFAULT_INSTANCE);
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
