package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link SeriesBuilder} builds. */
public final class Series extends GeneratedMessageLite<Series, SeriesBuilder> implements SeriesOrBuilder {
    private static final Series DEFAULT_INSTANCE = new Series();
    private static volatile Parser<Series> PARSER;

    private long startNanos_ = 0L;
    private double rate_ = 0.0;
    private double scale_ = 0.0;
    private Header header_;
    private Footer footer_;
    private Internal.LongList values_ = emptyLongList();
    private Internal.ProtobufList<Item> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(Series.class, DEFAULT_INSTANCE);
    }

    private Series() {
    }

    @Override
    public long getStartNanos() {
        return startNanos_;
    }

    @Override
    public double getRate() {
        return rate_;
    }

    @Override
    public double getScale() {
        return scale_;
    }

    @Override
    public boolean hasHeader() {
        return header_ != null;
    }

    @Override
    public Header getHeader() {
        return header_ == null ? Header.getDefaultInstance() : header_;
    }

    @Override
    public boolean hasFooter() {
        return footer_ != null;
    }

    @Override
    public Footer getFooter() {
        return footer_ == null ? Footer.getDefaultInstance() : footer_;
    }

    @Override
    public List<Long> getValuesList() {
        return values_;
    }

    @Override
    public int getValuesCount() {
        return values_.size();
    }

    @Override
    public long getValues(int index) {
        return values_.getLong(index);
    }

    @Override
    public List<Item> getItemsList() {
        return items_;
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public Item getItems(int index) {
        return items_.get(index);
    }

    private void ensureValuesIsMutable() {
        if (!values_.isModifiable()) {
            values_ = GeneratedMessageLite.mutableCopy(values_);
        }
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    static void setStartNanos(Series message, long value) {
        message.startNanos_ = value;
    }

    static void clearStartNanos(Series message) {
        message.startNanos_ = 0L;
    }

    static void setRate(Series message, double value) {
        message.rate_ = value;
    }

    static void clearRate(Series message) {
        message.rate_ = 0.0;
    }

    static void setScale(Series message, double value) {
        message.scale_ = value;
    }

    static void clearScale(Series message) {
        message.scale_ = 0.0;
    }

    static void setHeader(Series message, Header value) {
        value.getClass();
        message.header_ = value;
    }

    static void mergeHeader(Series message, Header value) {
        value.getClass();
        if (message.header_ != null && message.header_ != Header.getDefaultInstance()) {
            message.header_ = (Header) message.header_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.header_ = value;
        }
    }

    static void clearHeader(Series message) {
        message.header_ = null;
    }

    static void setFooter(Series message, Footer value) {
        value.getClass();
        message.footer_ = value;
    }

    static void mergeFooter(Series message, Footer value) {
        value.getClass();
        if (message.footer_ != null && message.footer_ != Footer.getDefaultInstance()) {
            message.footer_ = (Footer) message.footer_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.footer_ = value;
        }
    }

    static void clearFooter(Series message) {
        message.footer_ = null;
    }

    static void setValues(Series message, int index, long value) {
        message.ensureValuesIsMutable();
        message.values_.setLong(index, value);
    }

    static void addValues(Series message, long value) {
        message.ensureValuesIsMutable();
        message.values_.addLong(value);
    }

    static void addAllValues(Series message, Iterable<? extends Long> values) {
        message.ensureValuesIsMutable();
        AbstractMessageLite.addAll(values, message.values_);
    }

    static void clearValues(Series message) {
        message.values_ = emptyLongList();
    }

    static void setItems(Series message, int index, Item value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addItems(Series message, Item value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void addItems(Series message, int index, Item value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void addAllItems(Series message, Iterable<? extends Item> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(Series message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItems(Series message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    public static Series defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SeriesBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SeriesBuilder newBuilder(Series prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Series> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Series();
            case NEW_BUILDER:
                return new SeriesBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"startNanos_", "rate_", "scale_", "header_", "footer_", "values_", "items_", Item.class};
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
