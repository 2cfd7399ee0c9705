package com.google.protobuf;

/**
 * Stand-in for the descriptor.proto options messages, which protobuf-javalite does not ship (the full
 * runtime's copies can't sit beside the lite one). Only the two option messages that the app's
 * extensions extend: they have no fields of their own and carry their extensions on the wire.
 */
public final class DescriptorProtos {
    private DescriptorProtos() {
    }

    public static final class FieldOptions extends GeneratedMessageLite.ExtendableMessage<FieldOptions, FieldOptions.Builder> {
        private static final FieldOptions DEFAULT_INSTANCE = new FieldOptions();

        static {
            GeneratedMessageLite.registerDefaultInstance(FieldOptions.class, DEFAULT_INSTANCE);
        }

        public static FieldOptions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static FieldOptions parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return optionsMethod(method, DEFAULT_INSTANCE, new FieldOptions(), new Builder());
        }

        public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<FieldOptions, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class MethodOptions extends GeneratedMessageLite.ExtendableMessage<MethodOptions, MethodOptions.Builder> {
        private static final MethodOptions DEFAULT_INSTANCE = new MethodOptions();

        static {
            GeneratedMessageLite.registerDefaultInstance(MethodOptions.class, DEFAULT_INSTANCE);
        }

        public static MethodOptions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static MethodOptions parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return optionsMethod(method, DEFAULT_INSTANCE, new MethodOptions(), new Builder());
        }

        public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<MethodOptions, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /** The dynamic methods both option messages share: no fields, extensions only. */
    static <T extends GeneratedMessageLite<T, ?>> Object optionsMethod(
            GeneratedMessageLite.MethodToInvoke method, T defaultInstance, T fresh, Object builder) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return fresh;
            case NEW_BUILDER:
                return builder;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0003\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return new GeneratedMessageLite.DefaultInstanceBasedParser<T>(defaultInstance);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
