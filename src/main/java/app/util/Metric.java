package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import java.util.List;

/** The message that {@link ValueBuilder} builds. */
public final class Metric extends GeneratedMessageLite<Metric, ValueBuilder> implements MetricOrBuilder {
    private static final Metric DEFAULT_INSTANCE = new Metric();
    private static volatile Parser<Metric> PARSER;

    private double value_ = 0.0;
    private Timestamp timestamp_;
    private Internal.ProtobufList<Any> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(Metric.class, DEFAULT_INSTANCE);
    }

    private Metric() {
    }

    @Override
    public double getValue() {
        return value_;
    }

    @Override
    public boolean hasTimestamp() {
        return timestamp_ != null;
    }

    @Override
    public Timestamp getTimestamp() {
        return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    @Override
    public List<Any> getItemsList() {
        return items_;
    }

    @Override
    public int getItemCount() {
        return items_.size();
    }

    @Override
    public Any getItem(int index) {
        return items_.get(index);
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    static void assignValue(Metric message, double value) {
        message.value_ = value;
    }

    static void resetValue(Metric message) {
        message.value_ = 0.0;
    }

    static void assignTimestamp(Metric message, Timestamp value) {
        value.getClass();
        message.timestamp_ = value;
    }

    static void mergeTimestampInto(Metric message, Timestamp value) {
        value.getClass();
        if (message.timestamp_ != null && message.timestamp_ != Timestamp.getDefaultInstance()) {
            message.timestamp_ = (Timestamp) message.timestamp_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.timestamp_ = value;
        }
    }

    static void resetTimestamp(Metric message) {
        message.timestamp_ = null;
    }

    static void assignItem(Metric message, int index, Any value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void appendItem(Metric message, Any value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void insertItem(Metric message, int index, Any value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void appendAllItems(Metric message, Iterable<? extends Any> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void resetItems(Metric message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void deleteItem(Metric message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    public static Metric getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ValueBuilder newBuilder(Metric prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Metric> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Metric();
            case NEW_BUILDER:
                return new ValueBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"value_", "timestamp_", "items_", Any.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0000\u0002\u0009\u0003\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Metric> parser = PARSER;
                if (parser == null) {
                    synchronized (Metric.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Metric>(DEFAULT_INSTANCE);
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
