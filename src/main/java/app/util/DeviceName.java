package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link DeviceNameBuilder} builds. */
public final class DeviceName extends GeneratedMessageLite<DeviceName, DeviceNameBuilder> implements NamedMessageOrBuilder {
    private static final DeviceName DEFAULT_INSTANCE = new DeviceName();
    private static volatile Parser<DeviceName> PARSER;

    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceName.class, DEFAULT_INSTANCE);
    }

    private DeviceName() {
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    static void setName(DeviceName message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(DeviceName message) {
        message.name_ = "";
    }

    static void setNameBytes(DeviceName message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    public static DeviceName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceNameBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceNameBuilder newBuilder(DeviceName prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<DeviceName> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceName();
            case NEW_BUILDER:
                return new DeviceNameBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceName> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceName.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DeviceName>(DEFAULT_INSTANCE);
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
