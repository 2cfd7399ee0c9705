package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * The message {@link SeriesBuilder} builds: a start time in nanoseconds, a rate and a scale, a header and a
 * footer (messages carried whole), a packed list of values and a list of {@link Item2}s, on the wire as
 * fields 1 to 7. {@link Item2}'s message info is a hidden string, so a series is built but not written here.
 */
public final class Series extends GeneratedMessageLite<Series, SeriesBuilder> implements SeriesOrBuilder {
    private static final Series DEFAULT_INSTANCE = new Series();
    private static volatile Parser<Series> PARSER;

    private long startNanos_;
    private double rate_;
    private double scale_;
    private Footer header_;
    private Footer footer_;
    private Internal.LongList values_ = GeneratedMessageLite.emptyLongList();
    private Internal.ProtobufList<Item2> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(Series.class, DEFAULT_INSTANCE);
    }

    private Series() {
    }

    @Override
    public long getStartNanos() {
        return this.startNanos_;
    }

    static void setStartNanos(Series message, long value) {
        message.startNanos_ = value;
    }

    static void clearStartNanos(Series message) {
        message.startNanos_ = 0L;
    }

    @Override
    public double getRate() {
        return this.rate_;
    }

    static void setRate(Series message, double value) {
        message.rate_ = value;
    }

    static void clearRate(Series message) {
        message.rate_ = 0.0;
    }

    @Override
    public double getScale() {
        return this.scale_;
    }

    static void setScale(Series message, double value) {
        message.scale_ = value;
    }

    static void clearScale(Series message) {
        message.scale_ = 0.0;
    }

    @Override
    public boolean hasHeader() {
        return this.header_ != null;
    }

    @Override
    public Footer getHeader() {
        return this.header_ == null ? Footer.getDefaultInstance() : this.header_;
    }

    static void setHeader(Series message, Footer value) {
        value.getClass();
        message.header_ = value;
    }

    static void mergeHeader(Series message, Footer value) {
        value.getClass();
        message.header_ = merged(message.header_, value);
    }

    static void clearHeader(Series message) {
        message.header_ = null;
    }

    @Override
    public boolean hasFooter() {
        return this.footer_ != null;
    }

    @Override
    public Footer getFooter() {
        return this.footer_ == null ? Footer.getDefaultInstance() : this.footer_;
    }

    static void setFooter(Series message, Footer value) {
        value.getClass();
        message.footer_ = value;
    }

    static void mergeFooter(Series message, Footer value) {
        value.getClass();
        message.footer_ = merged(message.footer_, value);
    }

    static void clearFooter(Series message) {
        message.footer_ = null;
    }

    /** A set part merged with another: the other's fields laid over the set one's. */
    private static Footer merged(Footer current, Footer value) {
        if (current == null || current == Footer.getDefaultInstance()) {
            return value;
        }
        return Footer.newBuilder(current).mergeFrom(value).buildPartial();
    }

    @Override
    public List<Long> getValuesList() {
        return this.values_;
    }

    @Override
    public int getValuesCount() {
        return this.values_.size();
    }

    @Override
    public long getValues(int index) {
        return this.values_.getLong(index);
    }

    private static void ensureValuesIsMutable(Series message) {
        if (!message.values_.isModifiable()) {
            message.values_ = GeneratedMessageLite.mutableCopy(message.values_);
        }
    }

    static void setValues(Series message, int index, long value) {
        ensureValuesIsMutable(message);
        message.values_.setLong(index, value);
    }

    static void addValues(Series message, long value) {
        ensureValuesIsMutable(message);
        message.values_.addLong(value);
    }

    static void addAllValues(Series message, Iterable<? extends Long> values) {
        ensureValuesIsMutable(message);
        AbstractMessageLite.addAll(values, message.values_);
    }

    static void clearValues(Series message) {
        message.values_ = GeneratedMessageLite.emptyLongList();
    }

    @Override
    public List<Item2> getItemsList() {
        return this.items_;
    }

    @Override
    public int getItemsCount() {
        return this.items_.size();
    }

    @Override
    public Item2 getItems(int index) {
        return this.items_.get(index);
    }

    private static void ensureItemsIsMutable(Series message) {
        if (!message.items_.isModifiable()) {
            message.items_ = GeneratedMessageLite.mutableCopy(message.items_);
        }
    }

    static void setItems(Series message, int index, Item2 value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.set(index, value);
    }

    static void addItems(Series message, Item2 value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.add(value);
    }

    static void addItems(Series message, int index, Item2 value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.add(index, value);
    }

    static void addAllItems(Series message, Iterable<? extends Item2> values) {
        ensureItemsIsMutable(message);
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(Series message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItems(Series message, int index) {
        ensureItemsIsMutable(message);
        message.items_.remove(index);
    }

    public static Series defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Series();
            case NEW_BUILDER:
                return new SeriesBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"startNanos_", "rate_", "scale_", "header_", "footer_", "values_",
                        "items_", Item2.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u0002\u0002\u0000\u0003\u0000\u0004\u0009\u0005\u0009\u0006\u0025\u0007\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Series> parser = PARSER;
                if (parser == null) {
                    synchronized (Series.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Series>(DEFAULT_INSTANCE);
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
