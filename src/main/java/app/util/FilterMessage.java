package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link ItemListBuilder2} builds. */
public final class FilterMessage extends GeneratedMessageLite<FilterMessage, ItemListBuilder2> implements FilterMessageOrBuilder {
    private static final FilterMessage DEFAULT_INSTANCE = new FilterMessage();
    private static volatile Parser<FilterMessage> PARSER;

    private Internal.ProtobufList<ProfileMessage> items_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ProfileMessage> segments_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(FilterMessage.class, DEFAULT_INSTANCE);
    }

    private FilterMessage() {
    }

    @Override
    public List<ProfileMessage> getItemsList() {
        return items_;
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public ProfileMessage getItem(int index) {
        return items_.get(index);
    }

    @Override
    public List<ProfileMessage> getSegmentsList() {
        return segments_;
    }

    @Override
    public int getSegmentsCount() {
        return segments_.size();
    }

    @Override
    public ProfileMessage getSegment(int index) {
        return segments_.get(index);
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    private void ensureSegmentsIsMutable() {
        if (!segments_.isModifiable()) {
            segments_ = GeneratedMessageLite.mutableCopy(segments_);
        }
    }

    static void setItem(FilterMessage message, int index, ProfileMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addItem(FilterMessage message, ProfileMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void insertItem(FilterMessage message, int index, ProfileMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void addAllItems(FilterMessage message, Iterable<? extends ProfileMessage> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(FilterMessage message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItem(FilterMessage message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    static void setSegment(FilterMessage message, int index, ProfileMessage value) {
        value.getClass();
        message.ensureSegmentsIsMutable();
        message.segments_.set(index, value);
    }

    static void addSegment(FilterMessage message, ProfileMessage value) {
        value.getClass();
        message.ensureSegmentsIsMutable();
        message.segments_.add(value);
    }

    static void insertSegment(FilterMessage message, int index, ProfileMessage value) {
        value.getClass();
        message.ensureSegmentsIsMutable();
        message.segments_.add(index, value);
    }

    static void addAllSegments(FilterMessage message, Iterable<? extends ProfileMessage> values) {
        message.ensureSegmentsIsMutable();
        AbstractMessageLite.addAll(values, message.segments_);
    }

    static void clearSegments(FilterMessage message) {
        message.segments_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeSegment(FilterMessage message, int index) {
        message.ensureSegmentsIsMutable();
        message.segments_.remove(index);
    }

    public static FilterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder2 newBuilder(FilterMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<FilterMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FilterMessage();
            case NEW_BUILDER:
                return new ItemListBuilder2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"items_", ProfileMessage.class, "segments_", ProfileMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FilterMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FilterMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<FilterMessage>(DEFAULT_INSTANCE);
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
