package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * The message {@link DescriptorBuilder} builds (a {@link MetricDescriptorOrBuilder}): name, type, the
 * label descriptors, two enum values, three texts, the metadata and a third enum value, on the wire as
 * fields 1, 8, 2, 3, 4, 5, 6, 7, 10 and 12.
 */
public final class RuleMessage extends GeneratedMessageLite<RuleMessage, DescriptorBuilder> implements MetricDescriptorOrBuilder {
    private static final RuleMessage DEFAULT_INSTANCE = new RuleMessage();
    private static volatile Parser<RuleMessage> PARSER;

    private String name_ = "";
    private String type_ = "";
    private Internal.ProtobufList<LabelDescriptor> labels_ = GeneratedMessageLite.emptyProtobufList();
    private int format_;
    private int kind_;
    private String description_ = "";
    private String unit_ = "";
    private String displayName_ = "";
    private TimeoutConfig metadata_;
    private int schema_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RuleMessage.class, DEFAULT_INSTANCE);
    }

    private RuleMessage() {
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    static void setName(RuleMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void setNameBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void clearName(RuleMessage message) {
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getUnitBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    static void setType(RuleMessage message, String value) {
        value.getClass();
        message.type_ = value;
    }

    static void setTypeBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.type_ = value.toStringUtf8();
    }

    static void clearType(RuleMessage message) {
        message.type_ = DEFAULT_INSTANCE.type_;
    }

    @Override
    public List<LabelDescriptor> getValuesList() {
        return this.labels_;
    }

    @Override
    public int getLabelsCount() {
        return this.labels_.size();
    }

    @Override
    public LabelDescriptor getValue(int index) {
        return this.labels_.get(index);
    }

    private static void ensureLabelsIsMutable(RuleMessage message) {
        if (!message.labels_.isModifiable()) {
            message.labels_ = GeneratedMessageLite.mutableCopy(message.labels_);
        }
    }

    static void setLabels(RuleMessage message, int index, LabelDescriptor value) {
        value.getClass();
        ensureLabelsIsMutable(message);
        message.labels_.set(index, value);
    }

    static void addLabels(RuleMessage message, LabelDescriptor value) {
        value.getClass();
        ensureLabelsIsMutable(message);
        message.labels_.add(value);
    }

    static void insertLabels(RuleMessage message, int index, LabelDescriptor value) {
        value.getClass();
        ensureLabelsIsMutable(message);
        message.labels_.add(index, value);
    }

    static void addAllLabels(RuleMessage message, Iterable<? extends LabelDescriptor> values) {
        ensureLabelsIsMutable(message);
        AbstractMessageLite.addAll(values, message.labels_);
    }

    static void clearLabels(RuleMessage message) {
        message.labels_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeLabelAt(RuleMessage message, int index) {
        ensureLabelsIsMutable(message);
        message.labels_.remove(index);
    }

    /** The number of the first enum value ({@link #getFormat()}). */
    @Override
    public int getRequirementsCount() {
        return this.format_;
    }

    static void removeLabelRange(RuleMessage message, int value) {
        message.format_ = value;
    }

    @Override
    public Format getFormat() {
        Format result = Format.forNumber(this.format_);
        return result == null ? Format.UNRECOGNIZED : result;
    }

    static void setAnnotations(RuleMessage message, Format value) {
        message.format_ = value.getNumber();
    }

    static void clearAnnotations(RuleMessage message) {
        message.format_ = 0;
    }

    /** The number of the second enum value ({@link #getLaunchStage()}). */
    @Override
    public int getKindValue() {
        return this.kind_;
    }

    static void removeFieldAt(RuleMessage message, int value) {
        message.kind_ = value;
    }

    @Override
    public ReleaseStage getLaunchStage() {
        ReleaseStage result = ReleaseStage.forNumber(this.kind_);
        return result == null ? ReleaseStage.UNRECOGNIZED : result;
    }

    static void setFields(RuleMessage message, ReleaseStage value) {
        message.kind_ = value.getNumber();
    }

    static void clearFields(RuleMessage message) {
        message.kind_ = 0;
    }

    @Override
    public String getDescription() {
        return this.description_;
    }

    @Override
    public ByteString getFormatBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    static void setTitle(RuleMessage message, String value) {
        value.getClass();
        message.description_ = value;
    }

    static void setTitleBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.description_ = value.toStringUtf8();
    }

    static void clearTitle(RuleMessage message) {
        message.description_ = DEFAULT_INSTANCE.description_;
    }

    @Override
    public String getUnit() {
        return this.unit_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.unit_);
    }

    static void setHelpText(RuleMessage message, String value) {
        value.getClass();
        message.unit_ = value;
    }

    static void setHelpTextBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.unit_ = value.toStringUtf8();
    }

    static void clearHelpText(RuleMessage message) {
        message.unit_ = DEFAULT_INSTANCE.unit_;
    }

    @Override
    public String getDisplayName() {
        return this.displayName_;
    }

    @Override
    public ByteString getDisplayNameBytes() {
        return ByteString.copyFromUtf8(this.displayName_);
    }

    static void setUnit(RuleMessage message, String value) {
        value.getClass();
        message.displayName_ = value;
    }

    static void setUnitBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.displayName_ = value.toStringUtf8();
    }

    static void clearUnit(RuleMessage message) {
        message.displayName_ = DEFAULT_INSTANCE.displayName_;
    }

    @Override
    public boolean hasMetadata() {
        return this.metadata_ != null;
    }

    @Override
    public TimeoutConfig getMetadata() {
        return this.metadata_ == null ? TimeoutConfig.defaultInstance() : this.metadata_;
    }

    static void setMetadata(RuleMessage message, TimeoutConfig value) {
        value.getClass();
        message.metadata_ = value;
    }

    static void mergeMetadata(RuleMessage message, TimeoutConfig value) {
        value.getClass();
        if (message.metadata_ != null && message.metadata_ != TimeoutConfig.defaultInstance()) {
            message.metadata_ = TimeoutConfig.newBuilder(message.metadata_).mergeFrom(value).buildPartial();
        } else {
            message.metadata_ = value;
        }
    }

    static void clearMetadata(RuleMessage message) {
        message.metadata_ = null;
    }

    /** The number of the third enum value ({@link #getSchema()}). */
    @Override
    public int getValueCount() {
        return this.schema_;
    }

    static void removeExtraAt(RuleMessage message, int value) {
        message.schema_ = value;
    }

    @Override
    public MetricMetadata getSchema() {
        MetricMetadata result = MetricMetadata.forNumber(this.schema_);
        return result == null ? MetricMetadata.UNKNOWN : result;
    }

    static void setExtras(RuleMessage message, MetricMetadata value) {
        message.schema_ = value.getNumber();
    }

    static void clearExtras(RuleMessage message) {
        message.schema_ = 0;
    }

    public static RuleMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RuleMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RuleMessage();
            case NEW_BUILDER:
                return new DescriptorBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_", "labels_", LabelDescriptor.class, "format_", "kind_",
                        "description_", "unit_", "displayName_", "type_", "metadata_", "schema_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\u000c\n\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u000c\u0004\u000c\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\n\u0009\u000c\u000c", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RuleMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RuleMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RuleMessage>(DEFAULT_INSTANCE);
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
