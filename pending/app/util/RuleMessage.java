package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link DescriptorBuilder} builds. */
public final class RuleMessage extends GeneratedMessageLite<RuleMessage, DescriptorBuilder> implements DescriptorBuilderOrBuilder {
    private static final RuleMessage DEFAULT_INSTANCE = new RuleMessage();
    private static volatile Parser<RuleMessage> PARSER;

    private String name_ = "";
    private String type_ = "";
    private Internal.ProtobufList<Label> values_ = GeneratedMessageLite.emptyProtobufList();
    private int requirements_ = 0;
    private EnumRangeVerifier8 format_;
    private int kind_ = 0;
    private ReleaseStage launchStage_;
    private String description_ = "";
    private String unit_ = "";
    private String displayName_ = "";
    private TimeoutConfig metadata_;
    private int value_ = 0;
    private MetricMetadata schema_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RuleMessage.class, DEFAULT_INSTANCE);
    }

    private RuleMessage() {
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    @Override
    public String getType() {
        return type_;
    }

    @Override
    public ByteString getUnitBytes() {
        return ByteString.copyFromUtf8(type_);
    }

    @Override
    public List<Label> getValuesList() {
        return values_;
    }

    @Override
    public int getLabelsCount() {
        return values_.size();
    }

    @Override
    public Label getValue(int index) {
        return values_.get(index);
    }

    @Override
    public int getRequirementsCount() {
        return requirements_;
    }

    @Override
    public EnumRangeVerifier8 getFormat() {
        return format_ == null ? EnumRangeVerifier8.getDefaultInstance() : format_;
    }

    @Override
    public int getKindValue() {
        return kind_;
    }

    @Override
    public ReleaseStage getLaunchStage() {
        return launchStage_ == null ? ReleaseStage.getDefaultInstance() : launchStage_;
    }

    @Override
    public String getDescription() {
        return description_;
    }

    @Override
    public ByteString getFormatBytes() {
        return ByteString.copyFromUtf8(description_);
    }

    @Override
    public String getUnit() {
        return unit_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(unit_);
    }

    @Override
    public String getDisplayName() {
        return displayName_;
    }

    @Override
    public ByteString getDisplayNameBytes() {
        return ByteString.copyFromUtf8(displayName_);
    }

    @Override
    public boolean hasMetadata() {
        return metadata_ != null;
    }

    @Override
    public TimeoutConfig getMetadata() {
        return metadata_ == null ? TimeoutConfig.defaultInstance() : metadata_;
    }

    @Override
    public int getValueCount() {
        return value_;
    }

    @Override
    public MetricMetadata getSchema() {
        return schema_ == null ? MetricMetadata.getDefaultInstance() : schema_;
    }

    private void ensureValuesIsMutable() {
        if (!values_.isModifiable()) {
            values_ = GeneratedMessageLite.mutableCopy(values_);
        }
    }

    static void setName(RuleMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(RuleMessage message) {
        message.name_ = "";
    }

    static void setNameBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setType(RuleMessage message, String value) {
        value.getClass();
        message.type_ = value;
    }

    static void clearType(RuleMessage message) {
        message.type_ = "";
    }

    static void setTypeBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.type_ = value.toStringUtf8();
    }

    static void setLabels(RuleMessage message, int index, Label value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.set(index, value);
    }

    static void setLabels(RuleMessage message, int index, LabelDescriptor value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.set(index, value);
    }

    static void addLabels(RuleMessage message, Label value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.add(value);
    }

    static void insertLabels(RuleMessage message, int index, Label value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.add(index, value);
    }

    static void addLabels(RuleMessage message, LabelDescriptor value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.add(value);
    }

    static void insertLabels(RuleMessage message, int index, LabelDescriptor value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.add(index, value);
    }

    static void addAllLabels(RuleMessage message, Iterable<? extends Label> values) {
        message.ensureValuesIsMutable();
        AbstractMessageLite.addAll(values, message.values_);
    }

    static void clearLabels(RuleMessage message) {
        message.values_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeLabelAt(RuleMessage message, int index) {
        message.ensureValuesIsMutable();
        message.values_.remove(index);
    }

    static void removeLabelRange(RuleMessage message, int value) {
        message.requirements_ = value;
    }

    static void setAnnotations(RuleMessage message, EnumRangeVerifier8 value) {
        value.getClass();
        message.format_ = value;
    }

    static void clearAnnotations(RuleMessage message) {
        message.format_ = null;
    }

    static void removeFieldAt(RuleMessage message, int value) {
        message.kind_ = value;
    }

    static void setFields(RuleMessage message, ReleaseStage value) {
        value.getClass();
        message.launchStage_ = value;
    }

    static void clearFields(RuleMessage message) {
        message.launchStage_ = null;
    }

    static void setTitle(RuleMessage message, String value) {
        value.getClass();
        message.description_ = value;
    }

    static void clearTitle(RuleMessage message) {
        message.description_ = "";
    }

    static void setTitleBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.description_ = value.toStringUtf8();
    }

    static void setHelpText(RuleMessage message, String value) {
        value.getClass();
        message.unit_ = value;
    }

    static void clearHelpText(RuleMessage message) {
        message.unit_ = "";
    }

    static void setHelpTextBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.unit_ = value.toStringUtf8();
    }

    static void setUnit(RuleMessage message, String value) {
        value.getClass();
        message.displayName_ = value;
    }

    static void clearUnit(RuleMessage message) {
        message.displayName_ = "";
    }

    static void setUnitBytes(RuleMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.displayName_ = value.toStringUtf8();
    }

    static void setMetadata(RuleMessage message, TimeoutConfig value) {
        value.getClass();
        message.metadata_ = value;
    }

    static void mergeMetadata(RuleMessage message, TimeoutConfig value) {
        value.getClass();
        if (message.metadata_ != null && message.metadata_ != TimeoutConfig.defaultInstance()) {
            message.metadata_ = (TimeoutConfig) message.metadata_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.metadata_ = value;
        }
    }

    static void clearMetadata(RuleMessage message) {
        message.metadata_ = null;
    }

    static void removeExtraAt(RuleMessage message, int value) {
        message.value_ = value;
    }

    static void setExtras(RuleMessage message, MetricMetadata value) {
        value.getClass();
        message.schema_ = value;
    }

    static void clearExtras(RuleMessage message) {
        message.schema_ = null;
    }

    public static RuleMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DescriptorBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DescriptorBuilder newBuilder(RuleMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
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
                Object[] objects = new Object[] {"name_", "type_", "values_", Label.class, "requirements_", "format_", "kind_", "launchStage_", "description_", "unit_", "displayName_", "metadata_", "value_", "schema_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0004\u0005\u0009\u0006\u0004\u0007\u0009\u0008\u0208\u0009\u0208\n\u0208\u000b\u0009\u000c\u0004\r\u0009", objects);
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
