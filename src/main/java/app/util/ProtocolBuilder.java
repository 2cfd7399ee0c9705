/*
 * Collects Protocol field values in a protobuf-lite builder. Each mutator first calls copyOnWrite
 * so the builder owns a mutable Protocol, then hands the change to a static Protocol helper and
 * returns this for chaining. Each reader asks the current instance directly. String fields have
 * String and ByteString setters plus clear, and message fields have set, set from a nested
 * builder, merge and clear. Repeated fields have set at index, add, add at index, addAll, clear
 * and remove, plus nested-builder overloads. List getters return unmodifiable views, so repeated
 * fields change only through these methods.
 */
package app.util;

import com.google.protobuf.Api;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Type;
import com.google.protobuf.UInt32Value;

import java.util.Collections;
import java.util.List;

/**
 * Builder class for constructing Protocol instances.
 * Provides methods for setting all protocol fields, including API definitions,
 * types and enums.
 */
public final class ProtocolBuilder extends GeneratedMessageLite.Builder<Protocol, ProtocolBuilder> implements ApiTypeOrBuilder {
  /**
   * Initializes builder with default Protocol instance
   */
  public ProtocolBuilder(RegistryLite registry) {
    // Delegates to the no-argument constructor, so both constructors start from the same default
    // Protocol.
    this();
  }

  public ProtocolBuilder() {
    // The default instance is only a starting point; the first copyOnWrite swaps in a mutable copy
    // that this builder owns, and the shared default itself is left as it is.
    super(Protocol.getDefaultInstance());
  }

  // Field accessors delegate to instance for common protocol properties

  @Override
  public boolean hasMapFlag() {
    // Readers like this one skip copyOnWrite because they change nothing, and they see every
    // change already made through this builder.
    return instance.hasMapFlag();
  }

  /**
   * Returns the version using google.protobuf.UInt32Value type
   */
  @Override
  public UInt32Value getVersionValue() {
    return instance.getVersionValue();
  }

  /**
   * Sets version values
   * @param value Uint32 wrapper for version number
   */
  public ProtocolBuilder setVersion(UInt32Value value) {
    // copyOnWrite has to come before the static setter: it makes sure this builder holds its own
    // mutable Protocol, so a message returned by an earlier build() is not altered by this call.
    copyOnWrite();
    Protocol.setVersion(instance, value);
    return this;
  }

  public ProtocolBuilder setVersion(
      UInt32Value.Builder builderForValue) {
    copyOnWrite();
    // The nested builder is built at this point, so the stored version is that message as it
    // stands at this call.
    Protocol.setVersion(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeVersion(UInt32Value value) {
    copyOnWrite();
    // Goes to Protocol.mergeVersion rather than Protocol.setVersion; that helper decides how value
    // combines with the version already stored.
    Protocol.mergeVersion(instance, value);
    return this;
  }

  public ProtocolBuilder clearVersion() {
    copyOnWrite();
    // Even a reset goes through copyOnWrite, so clearing here leaves previously built messages
    // unchanged.
    Protocol.clearVersion(instance);
    return this;
  }

  @Override
  public String getName() {
    return instance.getName();
  }

  @Override
  public ByteString getNameBytes() {
    return instance.getNameBytes();
  }

  public ProtocolBuilder setName(String value) {
    copyOnWrite();
    // Chaining works because each mutator returns this: new ProtocolBuilder().setName(a).setId(b)
    // applies both to one instance, since copyOnWrite copies only when the builder does not
    // already hold a mutable one.
    Protocol.setName(instance, value);
    return this;
  }

  public ProtocolBuilder clearName() {
    copyOnWrite();
    Protocol.clearName(instance);
    return this;
  }

  public ProtocolBuilder setNameBytes(ByteString value) {
    copyOnWrite();
    // Byte form of setName: the ByteString goes to Protocol.setNameBytes with no conversion in
    // this class.
    Protocol.setNameBytes(instance, value);
    return this;
  }

  /**
   * Gets protocol identifier
   */
  @Override
  public String getId() {
    return instance.getId();
  }

  /**
   * Gets binary representation of protocol identifier
   */
  @Override
  public ByteString getIdBytes() {
    return instance.getIdBytes();
  }

  /**
   * Sets protocol identifier string
   */
  public ProtocolBuilder setId(String value) {
    copyOnWrite();
    // The value is passed to Protocol.setId as given; the builder adds no check of its own.
    Protocol.setId(instance, value);
    return this;
  }

  public ProtocolBuilder clearId() {
    copyOnWrite();
    Protocol.clearId(instance);
    return this;
  }

  /**
   * Sets protocol identifier bytes
   */
  public ProtocolBuilder setIdBytes(ByteString value) {
    copyOnWrite();
    Protocol.setIdBytes(instance, value);
    return this;
  }

  /**
   * Gets package name
   */
  @Override
  public String getPackageName() {
    // Like every reader here, this reflects setters already applied to this builder, because they
    // all change the same instance.
    return instance.getPackageName();
  }

  @Override
  public ByteString getOneofNameBytes() {
    return instance.getOneofNameBytes();
  }

  /**
   * Sets package name
   */
  public ProtocolBuilder setProducer(String value) {
    copyOnWrite();
    // String form; setProducerBytes below takes a ByteString and goes to its own helper.
    Protocol.setProducer(instance, value);
    return this;
  }

  public ProtocolBuilder clearProducer() {
    copyOnWrite();
    Protocol.clearProducer(instance);
    return this;
  }

  public ProtocolBuilder setProducerBytes(ByteString value) {
    copyOnWrite();
    Protocol.setProducerBytes(instance, value);
    return this;
  }

  /**
   * Gets syntax version identifier
   */
  @Override
  public String getSyntaxValue() {
    return instance.getSyntaxValue();
  }

  /**
   * Gets binary representation of syntax version
   */
  @Override
  public ByteString getNameBytesValue() {
    return instance.getNameBytesValue();
  }

  /**
   * Sets syntax version identifier
   */
  public ProtocolBuilder setPackage(String value) {
    copyOnWrite();
    // Writes through Protocol.setPackage; clearPackage and setPackageBytes below use their
    // matching helpers.
    Protocol.setPackage(instance, value);
    return this;
  }

  public ProtocolBuilder clearPackage() {
    copyOnWrite();
    Protocol.clearPackage(instance);
    return this;
  }

  /**
   * Sets syntax version bytes
   */
  public ProtocolBuilder setPackageBytes(ByteString value) {
    copyOnWrite();
    Protocol.setPackageBytes(instance, value);
    return this;
  }

  /**
   * Returns unmodifiable list of API definitions
   */
  @Override
  public List<Api> getApiList() {
    // Wraps the instance's list in Collections.unmodifiableList, so add or remove on the returned
    // list throws UnsupportedOperationException; use addApis or removeApis instead.
    return Collections.unmodifiableList(
        ((Protocol) instance).getApiList());
  }

  /**
   * Gets count of API definitions in protocol
   */
  @Override
  public int getApiCount() {
    return instance.getApiCount();
  }

  /**
   * Gets API definition at specified index
   */
  @Override
  public Api getApiAt(int index) {
    // The index goes to the instance unchanged; this builder does no range check of its own.
    return instance.getApiAt(index);
  }

  /**
   * Sets API definition at specified index
   */
  public ProtocolBuilder setApis(
      int index, Api value) {
    copyOnWrite();
    // Replaces the entry at index; any range handling is left to Protocol.setApis.
    Protocol.setApis(instance, index, value);
    return this;
  }

  public ProtocolBuilder setApis(
      int index, Api.Builder builderForValue) {
    copyOnWrite();
    // Stores the message returned by builderForValue.build() at this call.
    Protocol.setApis(instance, index, builderForValue.build());
    return this;
  }

  /**
   * Adds API definition to protocol
   */
  public ProtocolBuilder addApis(Api value) {
    copyOnWrite();
    // Appends to the end of the API list; the overload with an index inserts at a position
    // instead.
    Protocol.addApis(instance, value);
    return this;
  }

  /**
   * Adds API definition at specific index
   */
  public ProtocolBuilder addApis(
      int index, Api value) {
    copyOnWrite();
    // Inserts at index rather than appending; where the existing entries go is up to
    // Protocol.addApis.
    Protocol.addApis(instance, index, value);
    return this;
  }

  public ProtocolBuilder addApis(
      Api.Builder builderForValue) {
    copyOnWrite();
    Protocol.addApis(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addApis(
      int index, Api.Builder builderForValue) {
    copyOnWrite();
    Protocol.addApis(instance, index, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addAllApis(
      Iterable<? extends Api> values) {
    copyOnWrite();
    // The Iterable goes to Protocol.addAllApis as given after a single copyOnWrite, so a batch
    // needs one copy check instead of one per element.
    Protocol.addAllApis(instance, values);
    return this;
  }

  /**
   * Clears all API definitions from protocol
   */
  public ProtocolBuilder clearApis() {
    copyOnWrite();
    Protocol.clearApis(instance);
    return this;
  }

  /**
   * Removes API definition at specified index
   */
  public ProtocolBuilder removeApis(int index) {
    copyOnWrite();
    // Removes one entry by position; the index is not checked here.
    Protocol.removeApis(instance, index);
    return this;
  }

  /**
   * Returns unmodifiable list of protocol type definitions
   */
  @Override
  public List<Type> getTypeList() {
    // Unmodifiable view of the type list; changes go through addTypes, setTypes or removeTypes.
    return Collections.unmodifiableList(
        ((Protocol) instance).getTypeList());
  }

  /**
   * Gets count of protocol type definitions
   */
  @Override
  public int getTypeCount() {
    return instance.getTypeCount();
  }

  /**
   * Gets type definition at specified index
   */
  @Override
  public Type getTypeAt(int index) {
    return instance.getTypeAt(index);
  }

  /**
   * Sets type definition at specified index
   */
  public ProtocolBuilder setTypes(
      int index, Type value) {
    copyOnWrite();
    // Same order as setApis: copyOnWrite, then index and value go unchanged to Protocol.setTypes.
    Protocol.setTypes(instance, index, value);
    return this;
  }

  public ProtocolBuilder setTypes(
      int index, Type.Builder builderForValue) {
    copyOnWrite();
    Protocol.setTypes(instance, index, builderForValue.build());
    return this;
  }

  /**
   * Adds type definition to protocol
   */
  public ProtocolBuilder addTypes(Type value) {
    copyOnWrite();
    Protocol.addTypes(instance, value);
    return this;
  }

  /**
   * Adds type definition at specific index
   */
  public ProtocolBuilder addTypes(
      int index, Type value) {
    copyOnWrite();
    Protocol.addTypes(instance, index, value);
    return this;
  }

  public ProtocolBuilder addTypes(
      Type.Builder builderForValue) {
    copyOnWrite();
    // Builds the nested Type builder at call time and appends the resulting message.
    Protocol.addTypes(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addTypes(
      int index, Type.Builder builderForValue) {
    copyOnWrite();
    Protocol.addTypes(instance, index, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addAllTypes(
      Iterable<? extends Type> values) {
    copyOnWrite();
    // One copyOnWrite covers the whole batch of types.
    Protocol.addAllTypes(instance, values);
    return this;
  }

  public ProtocolBuilder clearTypes() {
    copyOnWrite();
    Protocol.clearTypes(instance);
    return this;
  }

  public ProtocolBuilder removeTypes(int index) {
    copyOnWrite();
    // Removes the type at index; the builder itself does not bound-check it.
    Protocol.removeTypes(instance, index);
    return this;
  }

  /**
   * Returns unmodifiable list of protocol enum definitions
   */
  @Override
  public List<com.google.protobuf.Enum> getEnumList() {
    // Enum is written with its full package because an unqualified Enum would resolve to
    // java.lang.Enum, which this file does not import over.
    return Collections.unmodifiableList(
        ((Protocol) instance).getEnumList());
  }

  /**
   * Gets count of protocol enum definitions
   */
  @Override
  public int getOptionCount() {
    return instance.getOptionCount();
  }

  /**
   * Gets enum definition at specified index
   */
  @Override
  public com.google.protobuf.Enum getEnumValue(int index) {
    // Reads one enum entry by index straight from the instance, without copying.
    return instance.getEnumValue(index);
  }

  /**
   * Sets enum definition at specified index
   */
  public ProtocolBuilder setEnums(
      int index, com.google.protobuf.Enum value) {
    copyOnWrite();
    Protocol.setEnums(instance, index, value);
    return this;
  }

  public ProtocolBuilder setEnums(
      int index, com.google.protobuf.Enum.Builder builderForValue) {
    copyOnWrite();
    Protocol.setEnums(instance, index, builderForValue.build());
    return this;
  }

  /**
   * Adds enum definition to protocol
   */
  public ProtocolBuilder addEnums(com.google.protobuf.Enum value) {
    copyOnWrite();
    // Appends one enum definition; addAllEnums adds a batch behind a single copyOnWrite.
    Protocol.addEnums(instance, value);
    return this;
  }

  /**
   * Adds enum definition at specific index
   */
  public ProtocolBuilder addEnums(
      int index, com.google.protobuf.Enum value) {
    copyOnWrite();
    Protocol.addEnums(instance, index, value);
    return this;
  }

  public ProtocolBuilder addEnums(
      com.google.protobuf.Enum.Builder builderForValue) {
    copyOnWrite();
    Protocol.addEnums(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addEnums(
      int index, com.google.protobuf.Enum.Builder builderForValue) {
    copyOnWrite();
    Protocol.addEnums(instance, index, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addAllEnums(
      Iterable<? extends com.google.protobuf.Enum> values) {
    copyOnWrite();
    Protocol.addAllEnums(instance, values);
    return this;
  }

  public ProtocolBuilder clearEnums() {
    copyOnWrite();
    Protocol.clearEnums(instance);
    return this;
  }

  public ProtocolBuilder removeEnums(int index) {
    copyOnWrite();
    Protocol.removeEnums(instance, index);
    // Removes the enum at index through Protocol.removeEnums.
    return this;
  }

  @Override
  public boolean hasEdition() {
    return instance.hasEdition();
  }

  /**
   * Gets context information
   */
  @Override
  public ProtocolContext getUnknownFields() {
    return instance.getUnknownFields();
  }

  /**
   * Sets context information
   */
  public ProtocolBuilder setContext(ProtocolContext value) {
    copyOnWrite();
    // Replaces the stored context; mergeContext below instead passes both values to
    // Protocol.mergeContext.
    Protocol.setContext(instance, value);
    return this;
  }

  public ProtocolBuilder setContext(
      ProtocolContextBuilder builderForValue) {
    copyOnWrite();
    // Stores the message built from builderForValue at the moment of this call.
    Protocol.setContext(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeContext(ProtocolContext value) {
    copyOnWrite();
    Protocol.mergeContext(instance, value);
    return this;
  }

  public ProtocolBuilder clearContext() {
    copyOnWrite();
    // Clearing needs copyOnWrite like any other change, because the instance may still be shared
    // with a built message.
    Protocol.clearContext(instance);
    return this;
  }

  @Override
  public boolean hasTypeUrl() {
    return instance.hasTypeUrl();
  }

  /**
   * Gets protocol options
   */
  @Override
  public ProtocolOptions getSourceContext() {
    // Reads the instance as it stands, even before any mutator has run and the default is still in
    // place.
    return instance.getSourceContext();
  }

  /**
   * Sets protocol options
   */
  public ProtocolBuilder setOptions(ProtocolOptions value) {
    copyOnWrite();
    // Follows the same copy-then-delegate order as every other message field.
    Protocol.setOptions(instance, value);
    return this;
  }

  public ProtocolBuilder setOptions(
      ProtocolOptionsBuilder builderForValue) {
    copyOnWrite();
    Protocol.setOptions(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeOptions(ProtocolOptions value) {
    copyOnWrite();
    // The combine rule for options lives in Protocol.mergeOptions, not in this builder.
    Protocol.mergeOptions(instance, value);
    return this;
  }

  public ProtocolBuilder clearOptions() {
    copyOnWrite();
    Protocol.clearOptions(instance);
    return this;
  }

  @Override
  public boolean hasMethodFlag() {
    return instance.hasMethodFlag();
  }

  /**
   * Gets protocol extension information
   */
  @Override
  public ProtocolExtension getFieldCount() {
    return instance.getFieldCount();
  }

  /**
   * Sets protocol extension information
   */
  public ProtocolBuilder setExtension(ProtocolExtension value) {
    copyOnWrite();
    // Replaces the extension value on the builder's own instance.
    Protocol.setExtension(instance, value);
    return this;
  }

  public ProtocolBuilder setExtension(
      ProtocolExtensionBuilder builderForValue) {
    copyOnWrite();
    Protocol.setExtension(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeExtension(ProtocolExtension value) {
    copyOnWrite();
    // Merge variant; the stored extension and value are combined by Protocol.mergeExtension.
    Protocol.mergeExtension(instance, value);
    return this;
  }

  public ProtocolBuilder clearExtension() {
    copyOnWrite();
    Protocol.clearExtension(instance);
    return this;
  }

  @Override
  public boolean hasNameFlag() {
    return instance.hasNameFlag();
  }

  /**
   * Gets protocol configuration
   */
  @Override
  public ProtocolConfig getMixinInfo() {
    return instance.getMixinInfo();
  }

  /**
   * Sets protocol configuration
   */
  public ProtocolBuilder setConfig(ProtocolConfig value) {
    copyOnWrite();
    // copyOnWrite first, then Protocol.setConfig, then this returned for chaining.
    Protocol.setConfig(instance, value);
    return this;
  }

  public ProtocolBuilder setConfig(
      ProtocolConfigBuilder builderForValue) {
    copyOnWrite();
    Protocol.setConfig(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeConfig(ProtocolConfig value) {
    copyOnWrite();
    // How value and the current config combine is decided by Protocol.mergeConfig.
    Protocol.mergeConfig(instance, value);
    return this;
  }

  public ProtocolBuilder clearConfig() {
    copyOnWrite();
    Protocol.clearConfig(instance);
    return this;
  }

  @Override
  public boolean hasSourceContext() {
    return instance.hasSourceContext();
  }

  /**
   * Gets metadata information
   */
  @Override
  public ProtocolMetadata getEnumTypeUrl() {
    return instance.getEnumTypeUrl();
  }

  /**
   * Sets metadata information
   */
  public ProtocolBuilder setMetadata(ProtocolMetadata value) {
    copyOnWrite();
    // Replaces metadata on the instance this builder owns after copyOnWrite.
    Protocol.setMetadata(instance, value);
    return this;
  }

  public ProtocolBuilder setMetadata(
      ProtocolMetadataBuilder builderForValue) {
    copyOnWrite();
    Protocol.setMetadata(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeMetadata(ProtocolMetadata value) {
    copyOnWrite();
    Protocol.mergeMetadata(instance, value);
    return this;
  }

  public ProtocolBuilder clearMetadata() {
    copyOnWrite();
    // Reset goes through Protocol.clearMetadata after the usual copy.
    Protocol.clearMetadata(instance);
    return this;
  }

  @Override
  public boolean hasOptionFlag() {
    return instance.hasOptionFlag();
  }

  /**
   * Gets protocol header
   */
  @Override
  public ProtocolHeader getMethodOptions() {
    return instance.getMethodOptions();
  }

  /**
   * Sets protocol header
   */
  public ProtocolBuilder setHeader(ProtocolHeader value) {
    copyOnWrite();
    // The header value goes to Protocol.setHeader unchanged.
    Protocol.setHeader(instance, value);
    return this;
  }

  public ProtocolBuilder setHeader(
      ProtocolHeaderBuilder builderForValue) {
    copyOnWrite();
    Protocol.setHeader(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeHeader(ProtocolHeader value) {
    copyOnWrite();
    // Merge path for the header, delegated to Protocol.mergeHeader.
    Protocol.mergeHeader(instance, value);
    return this;
  }

  public ProtocolBuilder clearHeader() {
    copyOnWrite();
    Protocol.clearHeader(instance);
    return this;
  }

  @Override
  public boolean hasOneofFlag() {
    return instance.hasOneofFlag();
  }

  /**
   * Gets protocol footer
   */
  @Override
  public ProtocolFooter getCardinality() {
    return instance.getCardinality();
  }

  /**
   * Sets protocol footer
   */
  public ProtocolBuilder setFooter(ProtocolFooter value) {
    copyOnWrite();
    // The footer value goes to Protocol.setFooter unchanged.
    Protocol.setFooter(instance, value);
    return this;
  }

  public ProtocolBuilder setFooter(
      ProtocolFooterBuilder builderForValue) {
    copyOnWrite();
    Protocol.setFooter(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeFooter(ProtocolFooter value) {
    copyOnWrite();
    Protocol.mergeFooter(instance, value);
    return this;
  }

  public ProtocolBuilder clearFooter() {
    copyOnWrite();
    // Clears the footer after copyOnWrite, so built messages keep theirs.
    Protocol.clearFooter(instance);
    return this;
  }

  /**
   * Returns unmodifiable list of protocol endpoints
   */
  @Override
  public List<ProtocolEndpoint> getOptionList() {
    // Unmodifiable view of the endpoint list, so endpoint changes must use the endpoint methods
    // below.
    return Collections.unmodifiableList(
        ((Protocol) instance).getOptionList());
  }

  /**
   * Gets count of protocol endpoints
   */
  @Override
  public int getEnumIndex() {
    return instance.getEnumIndex();
  }

  /**
   * Gets protocol endpoint at specified index
   */
  @Override
  public ProtocolEndpoint getOption(int index) {
    // Reads one endpoint by index from the instance; no copy is made.
    return instance.getOption(index);
  }

  /**
   * Sets protocol endpoint at specified index
   */
  public ProtocolBuilder setEndpoints(
      int index, ProtocolEndpoint value) {
    copyOnWrite();
    // Replaces the endpoint at index; the builder passes index through without checking it.
    Protocol.setEndpoints(instance, index, value);
    return this;
  }

  public ProtocolBuilder setEndpoints(
      int index, ProtocolEndpointBuilder builderForValue) {
    copyOnWrite();
    Protocol.setEndpoints(instance, index, builderForValue.build());
    return this;
  }

  /**
   * Adds protocol endpoint to definition
   */
  public ProtocolBuilder addEndpoints(ProtocolEndpoint value) {
    copyOnWrite();
    // Appends one endpoint; the indexed overload below inserts instead.
    Protocol.addEndpoints(instance, value);
    return this;
  }

  /**
   * Adds protocol endpoint at specific index
   */
  public ProtocolBuilder addEndpoints(
      int index, ProtocolEndpoint value) {
    copyOnWrite();
    Protocol.addEndpoints(instance, index, value);
    return this;
  }

  public ProtocolBuilder addEndpoints(
      ProtocolEndpointBuilder builderForValue) {
    copyOnWrite();
    Protocol.addEndpoints(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addEndpoints(
      int index, ProtocolEndpointBuilder builderForValue) {
    copyOnWrite();
    Protocol.addEndpoints(instance, index, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addAllEndpoints(
      Iterable<? extends ProtocolEndpoint> values) {
    copyOnWrite();
    // A whole batch of endpoints is added behind one copyOnWrite.
    Protocol.addAllEndpoints(instance, values);
    return this;
  }

  public ProtocolBuilder clearEndpoints() {
    copyOnWrite();
    Protocol.clearEndpoints(instance);
    return this;
  }

  public ProtocolBuilder removeEndpoints(int index) {
    copyOnWrite();
    // Removes the endpoint at index through Protocol.removeEndpoints.
    Protocol.removeEndpoints(instance, index);
    return this;
  }

  @Override
  public boolean hasOptionalFlags() {
    return instance.hasOptionalFlags();
  }

  /**
   * Gets policy information
   */
  @Override
  public ProtocolPolicy getOptionalFlags() {
    return instance.getOptionalFlags();
  }

  /**
   * Sets policy information
   */
  public ProtocolBuilder setPolicy(ProtocolPolicy value) {
    copyOnWrite();
    // Replaces the policy value; mergePolicy below combines instead.
    Protocol.setPolicy(instance, value);
    return this;
  }

  public ProtocolBuilder setPolicy(
      ProtocolPolicyBuilder builderForValue) {
    copyOnWrite();
    Protocol.setPolicy(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergePolicy(ProtocolPolicy value) {
    copyOnWrite();
    // Combining is done by Protocol.mergePolicy.
    Protocol.mergePolicy(instance, value);
    return this;
  }

  public ProtocolBuilder clearPolicy() {
    copyOnWrite();
    Protocol.clearPolicy(instance);
    return this;
  }

  /**
   * Returns unmodifiable list of model definitions
   */
  @Override
  public List<ProtocolModel> getMethodList() {
    // Unmodifiable view of the model list; use the model methods below to change it.
    return Collections.unmodifiableList(
        ((Protocol) instance).getMethodList());
  }

  /**
   * Gets count of model definitions
   */
  @Override
  public int getEnumListCount() {
    return instance.getEnumListCount();
  }

  /**
   * Gets model definition at specified index
   */
  @Override
  public ProtocolModel getMethodAt(int index) {
    return instance.getMethodAt(index);
  }

  /**
   * Sets model definition at specified index
   */
  public ProtocolBuilder setModels(
      int index, ProtocolModel value) {
    copyOnWrite();
    // Index and value go unchanged to Protocol.setModels after copyOnWrite.
    Protocol.setModels(instance, index, value);
    return this;
  }

  public ProtocolBuilder setModels(
      int index, ProtocolModelBuilder builderForValue) {
    copyOnWrite();
    Protocol.setModels(instance, index, builderForValue.build());
    return this;
  }

  /**
   * Adds model definition to protocol
   */
  public ProtocolBuilder addModels(ProtocolModel value) {
    copyOnWrite();
    // Appends one model to the end of the list.
    Protocol.addModels(instance, value);
    return this;
  }

  /**
   * Adds model definition at specific index
   */
  public ProtocolBuilder addModels(
      int index, ProtocolModel value) {
    copyOnWrite();
    Protocol.addModels(instance, index, value);
    return this;
  }

  public ProtocolBuilder addModels(
      ProtocolModelBuilder builderForValue) {
    copyOnWrite();
    Protocol.addModels(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addModels(
      int index, ProtocolModelBuilder builderForValue) {
    copyOnWrite();
    Protocol.addModels(instance, index, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addAllModels(
      Iterable<? extends ProtocolModel> values) {
    copyOnWrite();
    // Adds every model from the Iterable after a single copyOnWrite.
    Protocol.addAllModels(instance, values);
    return this;
  }

  public ProtocolBuilder clearModels() {
    copyOnWrite();
    Protocol.clearModels(instance);
    return this;
  }

  public ProtocolBuilder removeModels(int index) {
    copyOnWrite();
    // Removes the model at index; the builder does no range check.
    Protocol.removeModels(instance, index);
    return this;
  }

  /**
   * Returns unmodifiable list of protocol rules
   */
  @Override
  public List<ProtocolRule> getOneofList() {
    // Unmodifiable view of the rule list; changes go through the rule methods below.
    return Collections.unmodifiableList(
        ((Protocol) instance).getOneofList());
  }

  /**
   * Gets count of protocol rules
   */
  @Override
  public int getOneofCount() {
    return instance.getOneofCount();
  }

  /**
   * Gets rule at specified index
   */
  @Override
  public ProtocolRule getOneofAt(int index) {
    return instance.getOneofAt(index);
  }

  /**
   * Sets rule at specified index
   */
  public ProtocolBuilder setRules(
      int index, ProtocolRule value) {
    copyOnWrite();
    // Replaces the rule at index through Protocol.setRules.
    Protocol.setRules(instance, index, value);
    return this;
  }

  public ProtocolBuilder setRules(
      int index, ProtocolRuleBuilder builderForValue) {
    copyOnWrite();
    Protocol.setRules(instance, index, builderForValue.build());
    return this;
  }

  /**
   * Adds rule to protocol
   */
  public ProtocolBuilder addRules(ProtocolRule value) {
    copyOnWrite();
    // Appends one rule; the indexed overload inserts at a position.
    Protocol.addRules(instance, value);
    return this;
  }

  /**
   * Adds rule at specific index
   */
  public ProtocolBuilder addRules(
      int index, ProtocolRule value) {
    copyOnWrite();
    Protocol.addRules(instance, index, value);
    return this;
  }

  public ProtocolBuilder addRules(
      ProtocolRuleBuilder builderForValue) {
    copyOnWrite();
    Protocol.addRules(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addRules(
      int index, ProtocolRuleBuilder builderForValue) {
    copyOnWrite();
    Protocol.addRules(instance, index, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addAllRules(
      Iterable<? extends ProtocolRule> values) {
    copyOnWrite();
    // One copyOnWrite covers the whole batch of rules.
    Protocol.addAllRules(instance, values);
    return this;
  }

  public ProtocolBuilder clearRules() {
    copyOnWrite();
    Protocol.clearRules(instance);
    return this;
  }

  public ProtocolBuilder removeRules(int index) {
    copyOnWrite();
    // Removes the rule at index through Protocol.removeRules.
    Protocol.removeRules(instance, index);
    return this;
  }

  /**
   * Returns unmodifiable list of handler definitions
   */
  @Override
  public List<ProtocolHandler> getFieldList() {
    // Unmodifiable view of the handler list; use the handler methods below to change it.
    return Collections.unmodifiableList(
        ((Protocol) instance).getFieldList());
  }

  /**
   * Gets count of handler definitions
   */
  @Override
  public int getEnumCount() {
    return instance.getEnumCount();
  }

  /**
   * Gets handler definition at specified index
   */
  @Override
  public ProtocolHandler getField(int index) {
    return instance.getField(index);
  }

  /**
   * Sets handler definition at specified index
   */
  public ProtocolBuilder setHandlers(
      int index, ProtocolHandler value) {
    copyOnWrite();
    // Index and value go unchanged to Protocol.setHandlers.
    Protocol.setHandlers(instance, index, value);
    return this;
  }

  public ProtocolBuilder setHandlers(
      int index, ProtocolHandlerBuilder builderForValue) {
    copyOnWrite();
    Protocol.setHandlers(instance, index, builderForValue.build());
    return this;
  }

  /**
   * Adds handler definition to protocol
   */
  public ProtocolBuilder addHandlers(ProtocolHandler value) {
    copyOnWrite();
    // Appends one handler to the end of the list.
    Protocol.addHandlers(instance, value);
    return this;
  }

  /**
   * Adds handler definition at specific index
   */
  public ProtocolBuilder addHandlers(
      int index, ProtocolHandler value) {
    copyOnWrite();
    Protocol.addHandlers(instance, index, value);
    return this;
  }

  public ProtocolBuilder addHandlers(
      ProtocolHandlerBuilder builderForValue) {
    copyOnWrite();
    Protocol.addHandlers(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addHandlers(
      int index, ProtocolHandlerBuilder builderForValue) {
    copyOnWrite();
    Protocol.addHandlers(instance, index, builderForValue.build());
    return this;
  }

  public ProtocolBuilder addAllHandlers(
      Iterable<? extends ProtocolHandler> values) {
    copyOnWrite();
    // Adds every handler from the Iterable behind one copyOnWrite.
    Protocol.addAllHandlers(instance, values);
    return this;
  }

  public ProtocolBuilder clearHandlers() {
    copyOnWrite();
    Protocol.clearHandlers(instance);
    return this;
  }

  public ProtocolBuilder removeHandlers(int index) {
    copyOnWrite();
    // Removes the handler at index through Protocol.removeHandlers.
    Protocol.removeHandlers(instance, index);
    return this;
  }

  @Override
  public boolean hasJsonFlag() {
    return instance.hasJsonFlag();
  }

  /**
   * Gets schema for protocol
   */
  @Override
  public ProtocolSchema getSourceInfo() {
    return instance.getSourceInfo();
  }

  /**
   * Sets schema for protocol
   */
  public ProtocolBuilder setSchema(ProtocolSchema value) {
    copyOnWrite();
    // Replaces the schema on the builder's own instance.
    Protocol.setSchema(instance, value);
    return this;
  }

  public ProtocolBuilder setSchema(
      ProtocolSchemaBuilder builderForValue) {
    copyOnWrite();
    Protocol.setSchema(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeSchema(ProtocolSchema value) {
    copyOnWrite();
    // Combining the schema with value is left to Protocol.mergeSchema.
    Protocol.mergeSchema(instance, value);
    return this;
  }

  public ProtocolBuilder clearSchema() {
    copyOnWrite();
    Protocol.clearSchema(instance);
    return this;
  }

  @Override
  public boolean hasCardinality() {
    return instance.hasCardinality();
  }

  /**
   * Gets protocol limits
   */
  @Override
  public ProtocolLimits getSyntax() {
    return instance.getSyntax();
  }

  /**
   * Sets protocol limits
   */
  public ProtocolBuilder setLimits(ProtocolLimits value) {
    copyOnWrite();
    // Replaces the limits value after copyOnWrite.
    Protocol.setLimits(instance, value);
    return this;
  }

  public ProtocolBuilder setLimits(
      ProtocolLimitsBuilder builderForValue) {
    copyOnWrite();
    Protocol.setLimits(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeLimits(ProtocolLimits value) {
    copyOnWrite();
    // Merge path for limits, delegated to Protocol.mergeLimits.
    Protocol.mergeLimits(instance, value);
    return this;
  }

  public ProtocolBuilder clearLimits() {
    copyOnWrite();
    Protocol.clearLimits(instance);
    return this;
  }

  @Override
  public boolean hasVersion() {
    return instance.hasVersion();
  }

  /**
   * Gets protocol filter
   */
  @Override
  public ProtocolFilter getFieldOptions() {
    return instance.getFieldOptions();
  }

  /**
   * Sets protocol filter
   */
  public ProtocolBuilder setFilter(ProtocolFilter value) {
    copyOnWrite();
    // Replaces the filter value after copyOnWrite.
    Protocol.setFilter(instance, value);
    return this;
  }

  public ProtocolBuilder setFilter(
      ProtocolFilterBuilder builderForValue) {
    copyOnWrite();
    Protocol.setFilter(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeFilter(ProtocolFilter value) {
    copyOnWrite();
    // Combining filters is left to Protocol.mergeFilter.
    Protocol.mergeFilter(instance, value);
    return this;
  }

  public ProtocolBuilder clearFilter() {
    copyOnWrite();
    Protocol.clearFilter(instance);
    return this;
  }

  @Override
  public boolean hasDeprecatedFlag() {
    return instance.hasDeprecatedFlag();
  }

  /**
   * Gets protocol route
   */
  @Override
  public ProtocolRoute getTypeInfo() {
    return instance.getTypeInfo();
  }

  /**
   * Sets protocol route
   */
  public ProtocolBuilder setRoute(ProtocolRoute value) {
    copyOnWrite();
    // Replaces the route value after copyOnWrite.
    Protocol.setRoute(instance, value);
    return this;
  }

  public ProtocolBuilder setRoute(
      ProtocolRouteBuilder builderForValue) {
    copyOnWrite();
    Protocol.setRoute(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeRoute(ProtocolRoute value) {
    copyOnWrite();
    // Combining routes is left to Protocol.mergeRoute.
    Protocol.mergeRoute(instance, value);
    return this;
  }

  public ProtocolBuilder clearRoute() {
    copyOnWrite();
    Protocol.clearRoute(instance);
    return this;
  }

  @Override
  public boolean hasPackedFlag() {
    return instance.hasPackedFlag();
  }

  /**
   * Gets protocol guard
   */
  @Override
  public ProtocolGuard getTypeUrl() {
    return instance.getTypeUrl();
  }

  /**
   * Sets protocol guard
   */
  public ProtocolBuilder setGuard(ProtocolGuard value) {
    copyOnWrite();
    // Replaces the guard value on the builder's own instance.
    Protocol.setGuard(instance, value);
    return this;
  }

  public ProtocolBuilder setGuard(
      ProtocolGuardBuilder builderForValue) {
    copyOnWrite();
    Protocol.setGuard(instance, builderForValue.build());
    return this;
  }

  public ProtocolBuilder mergeGuard(ProtocolGuard value) {
    copyOnWrite();
    // Combining guards is left to Protocol.mergeGuard.
    Protocol.mergeGuard(instance, value);
    return this;
  }

  public ProtocolBuilder clearGuard() {
    copyOnWrite();
    // Last of the clear methods; like the others, it copies first so built messages keep their
    // guard.
    Protocol.clearGuard(instance);
    return this;
  }
}
