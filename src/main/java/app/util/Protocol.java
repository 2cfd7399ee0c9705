package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Api;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Type;
import com.google.protobuf.UInt32Value;
import java.util.List;

/** The message that {@link ProtocolBuilder} builds. */
public final class Protocol extends GeneratedMessageLite<Protocol, ProtocolBuilder> implements ApiTypeOrBuilder {
    private static final Protocol DEFAULT_INSTANCE = new Protocol();
    private static volatile Parser<Protocol> PARSER;

    private UInt32Value mapFlag_;
    private String name_ = "";
    private String id_ = "";
    private String packageName_ = "";
    private String syntax_ = "";
    private Internal.ProtobufList<Api> api_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<Type> type_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<com.google.protobuf.Enum> enum_ = GeneratedMessageLite.emptyProtobufList();
    private ProtocolContext edition_;
    private ProtocolOptions typeUrl_;
    private ProtocolExtension methodFlag_;
    private ProtocolConfig nameFlag_;
    private ProtocolMetadata sourceContext_;
    private ProtocolHeader optionFlag_;
    private ProtocolFooter oneofFlag_;
    private Internal.ProtobufList<ProtocolEndpoint> option_ = GeneratedMessageLite.emptyProtobufList();
    private ProtocolPolicy optionalFlags_;
    private Internal.ProtobufList<ProtocolModel> method_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ProtocolRule> oneof_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ProtocolHandler> field_ = GeneratedMessageLite.emptyProtobufList();
    private ProtocolSchema jsonFlag_;
    private ProtocolLimits cardinality_;
    private ProtocolFilter version_;
    private ProtocolRoute deprecatedFlag_;
    private ProtocolGuard packedFlag_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Protocol.class, DEFAULT_INSTANCE);
    }

    private Protocol() {
    }

    @Override
    public boolean hasMapFlag() {
        return mapFlag_ != null;
    }

    @Override
    public UInt32Value getVersionValue() {
        return mapFlag_ == null ? UInt32Value.getDefaultInstance() : mapFlag_;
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
    public String getId() {
        return id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    @Override
    public String getPackageName() {
        return packageName_;
    }

    @Override
    public ByteString getOneofNameBytes() {
        return ByteString.copyFromUtf8(packageName_);
    }

    @Override
    public String getSyntaxValue() {
        return syntax_;
    }

    @Override
    public ByteString getNameBytesValue() {
        return ByteString.copyFromUtf8(syntax_);
    }

    @Override
    public List<Api> getApiList() {
        return api_;
    }

    @Override
    public int getApiCount() {
        return api_.size();
    }

    @Override
    public Api getApiAt(int index) {
        return api_.get(index);
    }

    @Override
    public List<Type> getTypeList() {
        return type_;
    }

    @Override
    public int getTypeCount() {
        return type_.size();
    }

    @Override
    public Type getTypeAt(int index) {
        return type_.get(index);
    }

    @Override
    public List<com.google.protobuf.Enum> getEnumList() {
        return enum_;
    }

    @Override
    public int getOptionCount() {
        return enum_.size();
    }

    @Override
    public com.google.protobuf.Enum getEnumValue(int index) {
        return enum_.get(index);
    }

    @Override
    public boolean hasEdition() {
        return edition_ != null;
    }

    @Override
    public ProtocolContext getUnknownFields() {
        return edition_ == null ? ProtocolContext.getDefaultInstance() : edition_;
    }

    @Override
    public boolean hasTypeUrl() {
        return typeUrl_ != null;
    }

    @Override
    public ProtocolOptions getSourceContext() {
        return typeUrl_ == null ? ProtocolOptions.getDefaultInstance() : typeUrl_;
    }

    @Override
    public boolean hasMethodFlag() {
        return methodFlag_ != null;
    }

    @Override
    public ProtocolExtension getFieldCount() {
        return methodFlag_ == null ? ProtocolExtension.getDefaultInstance() : methodFlag_;
    }

    @Override
    public boolean hasNameFlag() {
        return nameFlag_ != null;
    }

    @Override
    public ProtocolConfig getMixinInfo() {
        return nameFlag_ == null ? ProtocolConfig.getDefaultInstance() : nameFlag_;
    }

    @Override
    public boolean hasSourceContext() {
        return sourceContext_ != null;
    }

    @Override
    public ProtocolMetadata getEnumTypeUrl() {
        return sourceContext_ == null ? ProtocolMetadata.getDefaultInstance() : sourceContext_;
    }

    @Override
    public boolean hasOptionFlag() {
        return optionFlag_ != null;
    }

    @Override
    public ProtocolHeader getMethodOptions() {
        return optionFlag_ == null ? ProtocolHeader.getDefaultInstance() : optionFlag_;
    }

    @Override
    public boolean hasOneofFlag() {
        return oneofFlag_ != null;
    }

    @Override
    public ProtocolFooter getCardinality() {
        return oneofFlag_ == null ? ProtocolFooter.getDefaultInstance() : oneofFlag_;
    }

    @Override
    public List<ProtocolEndpoint> getOptionList() {
        return option_;
    }

    @Override
    public int getEnumIndex() {
        return option_.size();
    }

    @Override
    public ProtocolEndpoint getOption(int index) {
        return option_.get(index);
    }

    @Override
    public boolean hasOptionalFlags() {
        return optionalFlags_ != null;
    }

    @Override
    public ProtocolPolicy getOptionalFlags() {
        return optionalFlags_ == null ? ProtocolPolicy.getDefaultInstance() : optionalFlags_;
    }

    @Override
    public List<ProtocolModel> getMethodList() {
        return method_;
    }

    @Override
    public int getEnumListCount() {
        return method_.size();
    }

    @Override
    public ProtocolModel getMethodAt(int index) {
        return method_.get(index);
    }

    @Override
    public List<ProtocolRule> getOneofList() {
        return oneof_;
    }

    @Override
    public int getOneofCount() {
        return oneof_.size();
    }

    @Override
    public ProtocolRule getOneofAt(int index) {
        return oneof_.get(index);
    }

    @Override
    public List<ProtocolHandler> getFieldList() {
        return field_;
    }

    @Override
    public int getEnumCount() {
        return field_.size();
    }

    @Override
    public ProtocolHandler getField(int index) {
        return field_.get(index);
    }

    @Override
    public boolean hasJsonFlag() {
        return jsonFlag_ != null;
    }

    @Override
    public ProtocolSchema getSourceInfo() {
        return jsonFlag_ == null ? ProtocolSchema.getDefaultInstance() : jsonFlag_;
    }

    @Override
    public boolean hasCardinality() {
        return cardinality_ != null;
    }

    @Override
    public ProtocolLimits getSyntax() {
        return cardinality_ == null ? ProtocolLimits.getDefaultInstance() : cardinality_;
    }

    @Override
    public boolean hasVersion() {
        return version_ != null;
    }

    @Override
    public ProtocolFilter getFieldOptions() {
        return version_ == null ? ProtocolFilter.getDefaultInstance() : version_;
    }

    @Override
    public boolean hasDeprecatedFlag() {
        return deprecatedFlag_ != null;
    }

    @Override
    public ProtocolRoute getTypeInfo() {
        return deprecatedFlag_ == null ? ProtocolRoute.getDefaultInstance() : deprecatedFlag_;
    }

    @Override
    public boolean hasPackedFlag() {
        return packedFlag_ != null;
    }

    @Override
    public ProtocolGuard getTypeUrl() {
        return packedFlag_ == null ? ProtocolGuard.getDefaultInstance() : packedFlag_;
    }

    private void ensureApiIsMutable() {
        if (!api_.isModifiable()) {
            api_ = GeneratedMessageLite.mutableCopy(api_);
        }
    }

    private void ensureTypeIsMutable() {
        if (!type_.isModifiable()) {
            type_ = GeneratedMessageLite.mutableCopy(type_);
        }
    }

    private void ensureEnumIsMutable() {
        if (!enum_.isModifiable()) {
            enum_ = GeneratedMessageLite.mutableCopy(enum_);
        }
    }

    private void ensureOptionIsMutable() {
        if (!option_.isModifiable()) {
            option_ = GeneratedMessageLite.mutableCopy(option_);
        }
    }

    private void ensureMethodIsMutable() {
        if (!method_.isModifiable()) {
            method_ = GeneratedMessageLite.mutableCopy(method_);
        }
    }

    private void ensureOneofIsMutable() {
        if (!oneof_.isModifiable()) {
            oneof_ = GeneratedMessageLite.mutableCopy(oneof_);
        }
    }

    private void ensureFieldIsMutable() {
        if (!field_.isModifiable()) {
            field_ = GeneratedMessageLite.mutableCopy(field_);
        }
    }

    static void setVersion(Protocol message, UInt32Value value) {
        value.getClass();
        message.mapFlag_ = value;
    }

    static void mergeVersion(Protocol message, UInt32Value value) {
        value.getClass();
        if (message.mapFlag_ != null && message.mapFlag_ != UInt32Value.getDefaultInstance()) {
            message.mapFlag_ = (UInt32Value) message.mapFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.mapFlag_ = value;
        }
    }

    static void clearVersion(Protocol message) {
        message.mapFlag_ = null;
    }

    static void setName(Protocol message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(Protocol message) {
        message.name_ = "";
    }

    static void setNameBytes(Protocol message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setId(Protocol message, String value) {
        value.getClass();
        message.id_ = value;
    }

    static void clearId(Protocol message) {
        message.id_ = "";
    }

    static void setIdBytes(Protocol message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.id_ = value.toStringUtf8();
    }

    static void setProducer(Protocol message, String value) {
        value.getClass();
        message.packageName_ = value;
    }

    static void clearProducer(Protocol message) {
        message.packageName_ = "";
    }

    static void setProducerBytes(Protocol message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.packageName_ = value.toStringUtf8();
    }

    static void setPackage(Protocol message, String value) {
        value.getClass();
        message.syntax_ = value;
    }

    static void clearPackage(Protocol message) {
        message.syntax_ = "";
    }

    static void setPackageBytes(Protocol message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.syntax_ = value.toStringUtf8();
    }

    static void setApis(Protocol message, int index, Api value) {
        value.getClass();
        message.ensureApiIsMutable();
        message.api_.set(index, value);
    }

    static void addApis(Protocol message, Api value) {
        value.getClass();
        message.ensureApiIsMutable();
        message.api_.add(value);
    }

    static void addApis(Protocol message, int index, Api value) {
        value.getClass();
        message.ensureApiIsMutable();
        message.api_.add(index, value);
    }

    static void addAllApis(Protocol message, Iterable<? extends Api> values) {
        message.ensureApiIsMutable();
        AbstractMessageLite.addAll(values, message.api_);
    }

    static void clearApis(Protocol message) {
        message.api_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeApis(Protocol message, int index) {
        message.ensureApiIsMutable();
        message.api_.remove(index);
    }

    static void setTypes(Protocol message, int index, Type value) {
        value.getClass();
        message.ensureTypeIsMutable();
        message.type_.set(index, value);
    }

    static void addTypes(Protocol message, Type value) {
        value.getClass();
        message.ensureTypeIsMutable();
        message.type_.add(value);
    }

    static void addTypes(Protocol message, int index, Type value) {
        value.getClass();
        message.ensureTypeIsMutable();
        message.type_.add(index, value);
    }

    static void addAllTypes(Protocol message, Iterable<? extends Type> values) {
        message.ensureTypeIsMutable();
        AbstractMessageLite.addAll(values, message.type_);
    }

    static void clearTypes(Protocol message) {
        message.type_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeTypes(Protocol message, int index) {
        message.ensureTypeIsMutable();
        message.type_.remove(index);
    }

    static void setEnums(Protocol message, int index, com.google.protobuf.Enum value) {
        value.getClass();
        message.ensureEnumIsMutable();
        message.enum_.set(index, value);
    }

    static void addEnums(Protocol message, com.google.protobuf.Enum value) {
        value.getClass();
        message.ensureEnumIsMutable();
        message.enum_.add(value);
    }

    static void addEnums(Protocol message, int index, com.google.protobuf.Enum value) {
        value.getClass();
        message.ensureEnumIsMutable();
        message.enum_.add(index, value);
    }

    static void addAllEnums(Protocol message, Iterable<? extends com.google.protobuf.Enum> values) {
        message.ensureEnumIsMutable();
        AbstractMessageLite.addAll(values, message.enum_);
    }

    static void clearEnums(Protocol message) {
        message.enum_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeEnums(Protocol message, int index) {
        message.ensureEnumIsMutable();
        message.enum_.remove(index);
    }

    static void setContext(Protocol message, ProtocolContext value) {
        value.getClass();
        message.edition_ = value;
    }

    static void mergeContext(Protocol message, ProtocolContext value) {
        value.getClass();
        if (message.edition_ != null && message.edition_ != ProtocolContext.getDefaultInstance()) {
            message.edition_ = (ProtocolContext) message.edition_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.edition_ = value;
        }
    }

    static void clearContext(Protocol message) {
        message.edition_ = null;
    }

    static void setOptions(Protocol message, ProtocolOptions value) {
        value.getClass();
        message.typeUrl_ = value;
    }

    static void mergeOptions(Protocol message, ProtocolOptions value) {
        value.getClass();
        if (message.typeUrl_ != null && message.typeUrl_ != ProtocolOptions.getDefaultInstance()) {
            message.typeUrl_ = (ProtocolOptions) message.typeUrl_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.typeUrl_ = value;
        }
    }

    static void clearOptions(Protocol message) {
        message.typeUrl_ = null;
    }

    static void setExtension(Protocol message, ProtocolExtension value) {
        value.getClass();
        message.methodFlag_ = value;
    }

    static void mergeExtension(Protocol message, ProtocolExtension value) {
        value.getClass();
        if (message.methodFlag_ != null && message.methodFlag_ != ProtocolExtension.getDefaultInstance()) {
            message.methodFlag_ = (ProtocolExtension) message.methodFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.methodFlag_ = value;
        }
    }

    static void clearExtension(Protocol message) {
        message.methodFlag_ = null;
    }

    static void setConfig(Protocol message, ProtocolConfig value) {
        value.getClass();
        message.nameFlag_ = value;
    }

    static void mergeConfig(Protocol message, ProtocolConfig value) {
        value.getClass();
        if (message.nameFlag_ != null && message.nameFlag_ != ProtocolConfig.getDefaultInstance()) {
            message.nameFlag_ = (ProtocolConfig) message.nameFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.nameFlag_ = value;
        }
    }

    static void clearConfig(Protocol message) {
        message.nameFlag_ = null;
    }

    static void setMetadata(Protocol message, ProtocolMetadata value) {
        value.getClass();
        message.sourceContext_ = value;
    }

    static void mergeMetadata(Protocol message, ProtocolMetadata value) {
        value.getClass();
        if (message.sourceContext_ != null && message.sourceContext_ != ProtocolMetadata.getDefaultInstance()) {
            message.sourceContext_ = (ProtocolMetadata) message.sourceContext_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.sourceContext_ = value;
        }
    }

    static void clearMetadata(Protocol message) {
        message.sourceContext_ = null;
    }

    static void setHeader(Protocol message, ProtocolHeader value) {
        value.getClass();
        message.optionFlag_ = value;
    }

    static void mergeHeader(Protocol message, ProtocolHeader value) {
        value.getClass();
        if (message.optionFlag_ != null && message.optionFlag_ != ProtocolHeader.getDefaultInstance()) {
            message.optionFlag_ = (ProtocolHeader) message.optionFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.optionFlag_ = value;
        }
    }

    static void clearHeader(Protocol message) {
        message.optionFlag_ = null;
    }

    static void setFooter(Protocol message, ProtocolFooter value) {
        value.getClass();
        message.oneofFlag_ = value;
    }

    static void mergeFooter(Protocol message, ProtocolFooter value) {
        value.getClass();
        if (message.oneofFlag_ != null && message.oneofFlag_ != ProtocolFooter.getDefaultInstance()) {
            message.oneofFlag_ = (ProtocolFooter) message.oneofFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.oneofFlag_ = value;
        }
    }

    static void clearFooter(Protocol message) {
        message.oneofFlag_ = null;
    }

    static void setEndpoints(Protocol message, int index, ProtocolEndpoint value) {
        value.getClass();
        message.ensureOptionIsMutable();
        message.option_.set(index, value);
    }

    static void addEndpoints(Protocol message, ProtocolEndpoint value) {
        value.getClass();
        message.ensureOptionIsMutable();
        message.option_.add(value);
    }

    static void addEndpoints(Protocol message, int index, ProtocolEndpoint value) {
        value.getClass();
        message.ensureOptionIsMutable();
        message.option_.add(index, value);
    }

    static void addAllEndpoints(Protocol message, Iterable<? extends ProtocolEndpoint> values) {
        message.ensureOptionIsMutable();
        AbstractMessageLite.addAll(values, message.option_);
    }

    static void clearEndpoints(Protocol message) {
        message.option_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeEndpoints(Protocol message, int index) {
        message.ensureOptionIsMutable();
        message.option_.remove(index);
    }

    static void setPolicy(Protocol message, ProtocolPolicy value) {
        value.getClass();
        message.optionalFlags_ = value;
    }

    static void mergePolicy(Protocol message, ProtocolPolicy value) {
        value.getClass();
        if (message.optionalFlags_ != null && message.optionalFlags_ != ProtocolPolicy.getDefaultInstance()) {
            message.optionalFlags_ = (ProtocolPolicy) message.optionalFlags_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.optionalFlags_ = value;
        }
    }

    static void clearPolicy(Protocol message) {
        message.optionalFlags_ = null;
    }

    static void setModels(Protocol message, int index, ProtocolModel value) {
        value.getClass();
        message.ensureMethodIsMutable();
        message.method_.set(index, value);
    }

    static void addModels(Protocol message, ProtocolModel value) {
        value.getClass();
        message.ensureMethodIsMutable();
        message.method_.add(value);
    }

    static void addModels(Protocol message, int index, ProtocolModel value) {
        value.getClass();
        message.ensureMethodIsMutable();
        message.method_.add(index, value);
    }

    static void addAllModels(Protocol message, Iterable<? extends ProtocolModel> values) {
        message.ensureMethodIsMutable();
        AbstractMessageLite.addAll(values, message.method_);
    }

    static void clearModels(Protocol message) {
        message.method_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeModels(Protocol message, int index) {
        message.ensureMethodIsMutable();
        message.method_.remove(index);
    }

    static void setRules(Protocol message, int index, ProtocolRule value) {
        value.getClass();
        message.ensureOneofIsMutable();
        message.oneof_.set(index, value);
    }

    static void addRules(Protocol message, ProtocolRule value) {
        value.getClass();
        message.ensureOneofIsMutable();
        message.oneof_.add(value);
    }

    static void addRules(Protocol message, int index, ProtocolRule value) {
        value.getClass();
        message.ensureOneofIsMutable();
        message.oneof_.add(index, value);
    }

    static void addAllRules(Protocol message, Iterable<? extends ProtocolRule> values) {
        message.ensureOneofIsMutable();
        AbstractMessageLite.addAll(values, message.oneof_);
    }

    static void clearRules(Protocol message) {
        message.oneof_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeRules(Protocol message, int index) {
        message.ensureOneofIsMutable();
        message.oneof_.remove(index);
    }

    static void setHandlers(Protocol message, int index, ProtocolHandler value) {
        value.getClass();
        message.ensureFieldIsMutable();
        message.field_.set(index, value);
    }

    static void addHandlers(Protocol message, ProtocolHandler value) {
        value.getClass();
        message.ensureFieldIsMutable();
        message.field_.add(value);
    }

    static void addHandlers(Protocol message, int index, ProtocolHandler value) {
        value.getClass();
        message.ensureFieldIsMutable();
        message.field_.add(index, value);
    }

    static void addAllHandlers(Protocol message, Iterable<? extends ProtocolHandler> values) {
        message.ensureFieldIsMutable();
        AbstractMessageLite.addAll(values, message.field_);
    }

    static void clearHandlers(Protocol message) {
        message.field_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeHandlers(Protocol message, int index) {
        message.ensureFieldIsMutable();
        message.field_.remove(index);
    }

    static void setSchema(Protocol message, ProtocolSchema value) {
        value.getClass();
        message.jsonFlag_ = value;
    }

    static void mergeSchema(Protocol message, ProtocolSchema value) {
        value.getClass();
        if (message.jsonFlag_ != null && message.jsonFlag_ != ProtocolSchema.getDefaultInstance()) {
            message.jsonFlag_ = (ProtocolSchema) message.jsonFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.jsonFlag_ = value;
        }
    }

    static void clearSchema(Protocol message) {
        message.jsonFlag_ = null;
    }

    static void setLimits(Protocol message, ProtocolLimits value) {
        value.getClass();
        message.cardinality_ = value;
    }

    static void mergeLimits(Protocol message, ProtocolLimits value) {
        value.getClass();
        if (message.cardinality_ != null && message.cardinality_ != ProtocolLimits.getDefaultInstance()) {
            message.cardinality_ = (ProtocolLimits) message.cardinality_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.cardinality_ = value;
        }
    }

    static void clearLimits(Protocol message) {
        message.cardinality_ = null;
    }

    static void setFilter(Protocol message, ProtocolFilter value) {
        value.getClass();
        message.version_ = value;
    }

    static void mergeFilter(Protocol message, ProtocolFilter value) {
        value.getClass();
        if (message.version_ != null && message.version_ != ProtocolFilter.getDefaultInstance()) {
            message.version_ = (ProtocolFilter) message.version_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.version_ = value;
        }
    }

    static void clearFilter(Protocol message) {
        message.version_ = null;
    }

    static void setRoute(Protocol message, ProtocolRoute value) {
        value.getClass();
        message.deprecatedFlag_ = value;
    }

    static void mergeRoute(Protocol message, ProtocolRoute value) {
        value.getClass();
        if (message.deprecatedFlag_ != null && message.deprecatedFlag_ != ProtocolRoute.getDefaultInstance()) {
            message.deprecatedFlag_ = (ProtocolRoute) message.deprecatedFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.deprecatedFlag_ = value;
        }
    }

    static void clearRoute(Protocol message) {
        message.deprecatedFlag_ = null;
    }

    static void setGuard(Protocol message, ProtocolGuard value) {
        value.getClass();
        message.packedFlag_ = value;
    }

    static void mergeGuard(Protocol message, ProtocolGuard value) {
        value.getClass();
        if (message.packedFlag_ != null && message.packedFlag_ != ProtocolGuard.getDefaultInstance()) {
            message.packedFlag_ = (ProtocolGuard) message.packedFlag_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.packedFlag_ = value;
        }
    }

    static void clearGuard(Protocol message) {
        message.packedFlag_ = null;
    }

    public static Protocol getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolBuilder newBuilder(Protocol prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Protocol> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Protocol();
            case NEW_BUILDER:
                return new ProtocolBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"mapFlag_", "name_", "id_", "packageName_", "syntax_", "api_", Api.class, "type_", Type.class, "enum_", com.google.protobuf.Enum.class, "edition_", "typeUrl_", "methodFlag_", "nameFlag_", "sourceContext_", "optionFlag_", "oneofFlag_", "option_", ProtocolEndpoint.class, "optionalFlags_", "method_", ProtocolModel.class, "oneof_", ProtocolRule.class, "field_", ProtocolHandler.class, "jsonFlag_", "cardinality_", "version_", "deprecatedFlag_", "packedFlag_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0019\u0000\u0000\u0001\u0019\u0019\u0000\u0007\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u001b\u0007\u001b\u0008\u001b\u0009\u0009\n\u0009\u000b\u0009\u000c\u0009\r\u0009\u000e\u0009\u000f\u0009\u0010\u001b\u0011\u0009\u0012\u001b\u0013\u001b\u0014\u001b\u0015\u0009\u0016\u0009\u0017\u0009\u0018\u0009\u0019\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Protocol> parser = PARSER;
                if (parser == null) {
                    synchronized (Protocol.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Protocol>(DEFAULT_INSTANCE);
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
