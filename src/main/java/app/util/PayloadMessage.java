package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

/**
 * The message {@link PayloadBuilder} builds: seven parts, on the wire as fields 1 to 7. Its first three parts,
 * the sixth and the seventh are carried whole; a part built by the builder of another message (a
 * {@link LabelsMessage}, {@link MetricDescriptorData} or {@link ProtocolVersionInfo}) is kept with the same
 * wire content.
 */
public final class PayloadMessage extends GeneratedMessageLite<PayloadMessage, PayloadBuilder> implements PayloadMessageOrBuilder {
    private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();
    private static volatile Parser<PayloadMessage> PARSER;

    private PrimaryRecord primary_;
    private PrimaryRecord secondary_;
    private PrimaryRecord tertiary_;
    private DeviceRecord2 quaternary_;
    private CacheRecord quinary_;
    private SenaryRecord senary_;
    private SeptenaryRecord septenary_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    private PayloadMessage() {
    }

    @Override
    public boolean hasPrimary() {
        return this.primary_ != null;
    }

    @Override
    public PrimaryRecord getPrimary() {
        return this.primary_ == null ? PrimaryRecord.getDefaultInstance() : this.primary_;
    }

    static void setPrimaryOf(PayloadMessage message, MessageLite value) {
        message.primary_ = carried(value, PrimaryRecord.getDefaultInstance());
    }

    static void mergePrimaryOf(PayloadMessage message, MessageLite value) {
        message.primary_ = merged(message.primary_, carried(value, PrimaryRecord.getDefaultInstance()));
    }

    static void clearPrimaryOf(PayloadMessage message) {
        message.primary_ = null;
    }

    @Override
    public boolean hasSecondary() {
        return this.secondary_ != null;
    }

    @Override
    public PrimaryRecord getSecondary() {
        return this.secondary_ == null ? PrimaryRecord.getDefaultInstance() : this.secondary_;
    }

    static void setSecondaryOf(PayloadMessage message, MessageLite value) {
        message.secondary_ = carried(value, PrimaryRecord.getDefaultInstance());
    }

    static void mergeSecondaryOf(PayloadMessage message, MessageLite value) {
        message.secondary_ = merged(message.secondary_, carried(value, PrimaryRecord.getDefaultInstance()));
    }

    static void clearSecondaryOf(PayloadMessage message) {
        message.secondary_ = null;
    }

    @Override
    public boolean hasTertiary() {
        return this.tertiary_ != null;
    }

    @Override
    public PrimaryRecord getTertiary() {
        return this.tertiary_ == null ? PrimaryRecord.getDefaultInstance() : this.tertiary_;
    }

    static void setTertiaryOf(PayloadMessage message, MessageLite value) {
        message.tertiary_ = carried(value, PrimaryRecord.getDefaultInstance());
    }

    static void mergeTertiaryOf(PayloadMessage message, MessageLite value) {
        message.tertiary_ = merged(message.tertiary_, carried(value, PrimaryRecord.getDefaultInstance()));
    }

    static void clearTertiaryOf(PayloadMessage message) {
        message.tertiary_ = null;
    }

    @Override
    public boolean hasQuaternary() {
        return this.quaternary_ != null;
    }

    @Override
    public DeviceRecord2 getQuaternary() {
        return this.quaternary_ == null ? DeviceRecord2.getDefaultInstance() : this.quaternary_;
    }

    static void setQuaternaryOf(PayloadMessage message, DeviceRecord2 value) {
        message.quaternary_ = value;
    }

    static void mergeQuaternaryOf(PayloadMessage message, DeviceRecord2 value) {
        message.quaternary_ = merged(message.quaternary_, value);
    }

    static void clearQuaternaryOf(PayloadMessage message) {
        message.quaternary_ = null;
    }

    @Override
    public boolean hasQuinary() {
        return this.quinary_ != null;
    }

    @Override
    public CacheRecord getQuinary() {
        return this.quinary_ == null ? CacheRecord.getDefaultInstance() : this.quinary_;
    }

    static void setQuinaryOf(PayloadMessage message, CacheRecord value) {
        message.quinary_ = value;
    }

    static void mergeQuinaryOf(PayloadMessage message, CacheRecord value) {
        message.quinary_ = merged(message.quinary_, value);
    }

    static void clearQuinaryOf(PayloadMessage message) {
        message.quinary_ = null;
    }

    @Override
    public boolean hasSenary() {
        return this.senary_ != null;
    }

    @Override
    public SenaryRecord getSenary() {
        return this.senary_ == null ? SenaryRecord.getDefaultInstance() : this.senary_;
    }

    static void setSenaryOf(PayloadMessage message, MessageLite value) {
        message.senary_ = carried(value, SenaryRecord.getDefaultInstance());
    }

    static void mergeSenaryOf(PayloadMessage message, MessageLite value) {
        message.senary_ = merged(message.senary_, carried(value, SenaryRecord.getDefaultInstance()));
    }

    static void clearSenaryOf(PayloadMessage message) {
        message.senary_ = null;
    }

    @Override
    public boolean hasSeptenary() {
        return this.septenary_ != null;
    }

    @Override
    public SeptenaryRecord getSeptenary() {
        return this.septenary_ == null ? SeptenaryRecord.getDefaultInstance() : this.septenary_;
    }

    static void setSeptenaryOf(PayloadMessage message, MessageLite value) {
        message.septenary_ = carried(value, SeptenaryRecord.getDefaultInstance());
    }

    static void mergeSeptenaryOf(PayloadMessage message, MessageLite value) {
        message.septenary_ = merged(message.septenary_, carried(value, SeptenaryRecord.getDefaultInstance()));
    }

    static void clearSeptenaryOf(PayloadMessage message) {
        message.septenary_ = null;
    }

    /** A part as the field's message: the same message, or one of another type read back from its bytes. */
    @SuppressWarnings("unchecked")
    private static <M extends MessageLite> M carried(MessageLite value, M type) {
        if (type.getClass().isInstance(value)) {
            return (M) value;
        }
        try {
            return (M) type.getParserForType().parseFrom(value.toByteString());
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A set part merged with another: the other's fields laid over the set one's. */
    private static <M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> M merged(M current, M value) {
        value.getClass();
        if (current == null || current == value.getDefaultInstanceForType()) {
            return value;
        }
        return current.toBuilder().mergeFrom(value).buildPartial();
    }

    public static PayloadMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PayloadMessage();
            case NEW_BUILDER:
                return new PayloadBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"primary_", "secondary_", "tertiary_", "quaternary_", "quinary_", "senary_", "septenary_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009\u0007\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PayloadMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PayloadMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PayloadMessage>(DEFAULT_INSTANCE);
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
