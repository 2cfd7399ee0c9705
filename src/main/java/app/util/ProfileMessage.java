package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link StringListBuilder2} builds. */
public final class ProfileMessage extends GeneratedMessageLite<ProfileMessage, StringListBuilder2> implements ItemsOrBuilder2 {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private static volatile Parser<ProfileMessage> PARSER;

    private String title_ = "";
    private Internal.ProtobufList<String> item_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    private ProfileMessage() {
    }

    @Override
    public String getTitle() {
        return title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    @Override
    public List<String> getItemList() {
        return item_;
    }

    @Override
    public int getItemCount() {
        return item_.size();
    }

    @Override
    public String getItem(int index) {
        return item_.get(index);
    }

    @Override
    public ByteString getItemBytes(int index) {
        return ByteString.copyFromUtf8(item_.get(index));
    }

    private void ensureItemIsMutable() {
        if (!item_.isModifiable()) {
            item_ = GeneratedMessageLite.mutableCopy(item_);
        }
    }

    static void setVersion(ProfileMessage message, String value) {
        value.getClass();
        message.title_ = value;
    }

    static void clearVersion(ProfileMessage message) {
        message.title_ = "";
    }

    static void setVersionBytes(ProfileMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.title_ = value.toStringUtf8();
    }

    static void setItem(ProfileMessage message, int index, String value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.set(index, value);
    }

    static void addItem(ProfileMessage message, String value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.add(value);
    }

    static void addAllItems(ProfileMessage message, Iterable<String> values) {
        message.ensureItemIsMutable();
        AbstractMessageLite.addAll(values, message.item_);
    }

    static void clearItems(ProfileMessage message) {
        message.item_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addItemBytes(ProfileMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureItemIsMutable();
        message.item_.add(value.toStringUtf8());
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringListBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StringListBuilder2 newBuilder(ProfileMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProfileMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileMessage();
            case NEW_BUILDER:
                return new StringListBuilder2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"title_", "item_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProfileMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProfileMessage>(DEFAULT_INSTANCE);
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
