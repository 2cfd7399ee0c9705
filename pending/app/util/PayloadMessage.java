package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link PayloadBuilder} builds. */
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
        return primary_ != null;
    }

    @Override
    public PrimaryRecord getPrimary() {
        return primary_ == null ? PrimaryRecord.getDefaultInstance() : primary_;
    }

    @Override
    public boolean hasSecondary() {
        return secondary_ != null;
    }

    @Override
    public PrimaryRecord getSecondary() {
        return secondary_ == null ? PrimaryRecord.getDefaultInstance() : secondary_;
    }

    @Override
    public boolean hasTertiary() {
        return tertiary_ != null;
    }

    @Override
    public PrimaryRecord getTertiary() {
        return tertiary_ == null ? PrimaryRecord.getDefaultInstance() : tertiary_;
    }

    @Override
    public boolean hasQuaternary() {
        return quaternary_ != null;
    }

    @Override
    public DeviceRecord2 getQuaternary() {
        return quaternary_ == null ? DeviceRecord2.getDefaultInstance() : quaternary_;
    }

    @Override
    public boolean hasQuinary() {
        return quinary_ != null;
    }

    @Override
    public CacheRecord getQuinary() {
        return quinary_ == null ? CacheRecord.getDefaultInstance() : quinary_;
    }

    @Override
    public boolean hasSenary() {
        return senary_ != null;
    }

    @Override
    public SenaryRecord getSenary() {
        return senary_ == null ? SenaryRecord.getDefaultInstance() : senary_;
    }

    @Override
    public boolean hasSeptenary() {
        return septenary_ != null;
    }

    @Override
    public SeptenaryRecord getSeptenary() {
        return septenary_ == null ? SeptenaryRecord.getDefaultInstance() : septenary_;
    }

    static void mergePrimaryOf(PayloadMessage message, PrimaryRecord value) {
        value.getClass();
        if (message.primary_ != null && message.primary_ != PrimaryRecord.getDefaultInstance()) {
            message.primary_ = (PrimaryRecord) message.primary_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.primary_ = value;
        }
    }

    static void setPrimaryOf(PayloadMessage message, PrimaryRecord value) {
        value.getClass();
        message.primary_ = value;
    }

    static void clearPrimaryOf(PayloadMessage message) {
        message.primary_ = null;
    }

    static void setSecondaryOf(PayloadMessage message, PrimaryRecord value) {
        value.getClass();
        message.secondary_ = value;
    }

    static void setSecondaryOf(PayloadMessage message, LabelsMessage value) {
        value.getClass();
        message.secondary_ = value;
    }

    static void mergeSecondaryOf(PayloadMessage message, PrimaryRecord value) {
        value.getClass();
        if (message.secondary_ != null && message.secondary_ != PrimaryRecord.getDefaultInstance()) {
            message.secondary_ = (PrimaryRecord) message.secondary_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.secondary_ = value;
        }
    }

    static void clearSecondaryOf(PayloadMessage message) {
        message.secondary_ = null;
    }

    static void setTertiaryOf(PayloadMessage message, PrimaryRecord value) {
        value.getClass();
        message.tertiary_ = value;
    }

    static void setTertiaryOf(PayloadMessage message, LabelsMessage value) {
        value.getClass();
        message.tertiary_ = value;
    }

    static void mergeTertiaryOf(PayloadMessage message, PrimaryRecord value) {
        value.getClass();
        if (message.tertiary_ != null && message.tertiary_ != PrimaryRecord.getDefaultInstance()) {
            message.tertiary_ = (PrimaryRecord) message.tertiary_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.tertiary_ = value;
        }
    }

    static void clearTertiaryOf(PayloadMessage message) {
        message.tertiary_ = null;
    }

    static void setQuaternaryOf(PayloadMessage message, DeviceRecord2 value) {
        value.getClass();
        message.quaternary_ = value;
    }

    static void mergeQuaternaryOf(PayloadMessage message, DeviceRecord2 value) {
        value.getClass();
        if (message.quaternary_ != null && message.quaternary_ != DeviceRecord2.getDefaultInstance()) {
            message.quaternary_ = (DeviceRecord2) message.quaternary_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.quaternary_ = value;
        }
    }

    static void clearQuaternaryOf(PayloadMessage message) {
        message.quaternary_ = null;
    }

    static void setQuinaryOf(PayloadMessage message, CacheRecord value) {
        value.getClass();
        message.quinary_ = value;
    }

    static void mergeQuinaryOf(PayloadMessage message, CacheRecord value) {
        value.getClass();
        if (message.quinary_ != null && message.quinary_ != CacheRecord.getDefaultInstance()) {
            message.quinary_ = (CacheRecord) message.quinary_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.quinary_ = value;
        }
    }

    static void clearQuinaryOf(PayloadMessage message) {
        message.quinary_ = null;
    }

    static void setSenaryOf(PayloadMessage message, SenaryRecord value) {
        value.getClass();
        message.senary_ = value;
    }

    static void mergeSenaryOf(PayloadMessage message, SenaryRecord value) {
        value.getClass();
        if (message.senary_ != null && message.senary_ != SenaryRecord.getDefaultInstance()) {
            message.senary_ = (SenaryRecord) message.senary_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.senary_ = value;
        }
    }

    static void clearSenaryOf(PayloadMessage message) {
        message.senary_ = null;
    }

    static void setSeptenaryOf(PayloadMessage message, SeptenaryRecord value) {
        value.getClass();
        message.septenary_ = value;
    }

    static void setSeptenaryOf(PayloadMessage message, ProtocolVersionInfo value) {
        value.getClass();
        message.septenary_ = value;
    }

    static void mergeSeptenaryOf(PayloadMessage message, SeptenaryRecord value) {
        value.getClass();
        if (message.septenary_ != null && message.septenary_ != SeptenaryRecord.getDefaultInstance()) {
            message.septenary_ = (SeptenaryRecord) message.septenary_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.septenary_ = value;
        }
    }

    static void clearSeptenaryOf(PayloadMessage message) {
        message.septenary_ = null;
    }

    public static PayloadMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayloadBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PayloadBuilder newBuilder(PayloadMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<PayloadMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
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
