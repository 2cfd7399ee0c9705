/*
 * Protobuf lite message holding a name, type, display name, description, a numeric kind and a
 * repeated list of LabelDescriptor values, using field numbers 1–5 and 7. Reads go through public
 * getters. Writes go through private mutators that the static apply helpers expose, and each label
 * change first makes the list mutable. The protobuf runtime drives the class through
 * dynamicMethod, which supplies new instances, builders, field metadata, the default instance and
 * a lazily created parser. Every parse method decodes against DEFAULT_INSTANCE, which the static
 * block registers with the runtime.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ElementDescriptor extends
        GeneratedMessageLite<ElementDescriptor, MetricDescriptorBuilder>
    implements ElementDescriptorOrBuilder {
  /**
   * Strings start as "" and labels as the shared immutable empty list, so unset fields read as
   * empty values, never null.
   */
  public ElementDescriptor() {
    name_ = "";
    type_ = "";
    displayName_ = "";
    description_ = "";
    labels_ = emptyProtobufList();
  }

  /**
   * Static wrappers that give code outside the class access to the private mutators. Each takes
   * the target message as its first argument.
   */
  public static void applyAddLabelAt(ElementDescriptor message, int index, LabelDescriptor value) {
    message.addLabelAt(index, value);
  }
  public static void applySetDescription(ElementDescriptor message, String value) {
    message.setDescription(value);
  }
  public static void applySetDisplayNameBytes(ElementDescriptor message, com.google.protobuf.ByteString value) {
    message.setDisplayNameBytes(value);
  }
  public static void applyAddAllLabels(ElementDescriptor message, Iterable values) {
    message.addAllLabels(values);
  }
  public static void applySetKindEnum(ElementDescriptor message, MetricMetadata value) {
    message.setKindEnum(value);
  }
  public static void applyClearDisplayName(ElementDescriptor message) {
    message.clearDisplayName();
  }
  public static void applySetLabelAt(ElementDescriptor message, int index, LabelDescriptor value) {
    message.setLabelAt(index, value);
  }
  public static void applyRemoveLabel(ElementDescriptor message, int index) {
    message.removeLabel(index);
  }
  public static void applySetTypeBytes(ElementDescriptor message, com.google.protobuf.ByteString value) {
    message.setTypeBytes(value);
  }
  public static void applySetName(ElementDescriptor message, String value) {
    message.setName(value);
  }
  public static void applySetDisplayName(ElementDescriptor message, String value) {
    message.setDisplayName(value);
  }
  public static void applyAddLabel(ElementDescriptor message, LabelDescriptor value) {
    message.addLabel(value);
  }
  public static void applyClearDescription(ElementDescriptor message) {
    message.clearDescription();
  }
  public static void applyClearLabels(ElementDescriptor message) {
    message.clearLabels();
  }
  public static void applyClearKind(ElementDescriptor message) {
    message.clearKind();
  }
  public static void applySetDescriptionBytes(ElementDescriptor message, com.google.protobuf.ByteString value) {
    message.setDescriptionBytes(value);
  }
  public static void applyClearType(ElementDescriptor message) {
    message.clearType();
  }
  public static void applyClearName(ElementDescriptor message) {
    message.clearName();
  }
  public static void applySetKindValue(ElementDescriptor message, int value) {
    message.setKindValue(value);
  }
  public static void applySetType(ElementDescriptor message, String value) {
    message.setType(value);
  }
  public static void applySetNameBytes(ElementDescriptor message, com.google.protobuf.ByteString value) {
    message.setNameBytes(value);
  }

  public static ElementDescriptor getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  @Override
  public String getName() {
    return name_;
  }
  @Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    // Encodes a fresh UTF-8 ByteString from the stored String on every call.
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  private void setName(
      String value) {
    // Calling getClass() on null throws a NullPointerException, so a null value is rejected before
    // the field is touched.
    value.getClass();
  
    name_ = value;
  }
  private void clearName() {

    // Resets to the default instance's value, which the constructor set to "".
    name_ = getDefault().getName();
  }
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    // Rejects bytes that are not valid UTF-8 by throwing before the field changes, so the stored
    // String always round-trips.
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  public String type_;
  @Override
  public String getType() {
    return type_;
  }
  @Override
  public com.google.protobuf.ByteString
      getTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(type_);
  }
  private void setType(
      String value) {
    value.getClass();
  
    type_ = value;
  }
  private void clearType() {

    type_ = getDefault().getType();
  }
  private void setTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();
  }

  public static final int DISPLAY_NAME_FIELD_NUMBER = 3;
  public String displayName_;
  @Override
  public String getDisplayName() {
    return displayName_;
  }
  @Override
  public com.google.protobuf.ByteString
      getDisplayNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(displayName_);
  }
  private void setDisplayName(
      String value) {
    value.getClass();
  
    displayName_ = value;
  }
  private void clearDisplayName() {

    displayName_ = getDefault().getDisplayName();
  }
  private void setDisplayNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    displayName_ = value.toStringUtf8();
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 4;
  public String description_;
  @Override
  public String getLabel() {
    // Despite its name, this getter returns the description field (number 4).
    return description_;
  }
  @Override
  public com.google.protobuf.ByteString
      getLabelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(description_);
  }
  private void setDescription(
      String value) {
    value.getClass();
  
    description_ = value;
  }
  private void clearDescription() {

    description_ = getDefault().getLabel();
  }
  private void setDescriptionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
  }

  public static final int KIND_FIELD_NUMBER = 5;
  public int kind_;
  @Override
  public int getPropertiesCount() {
    // Returns the raw kind number exactly as stored, even when it has no enum constant.
    return kind_;
  }
  @Override
  public MetricMetadata getSchema() {
    // A number that forNumber does not recognise comes back as UNKNOWN here, while the raw value
    // is kept.
    MetricMetadata result = MetricMetadata.forNumber(kind_);
    return result == null ? MetricMetadata.UNKNOWN : result;
  }
  private void setKindValue(int value) {
      // Stores any int unchecked. getSchema handles numbers it does not recognise.
      kind_ = value;
  }
  private void setKindEnum(MetricMetadata value) {
    kind_ = value.getNumber();
  }
  private void clearKind() {

    kind_ = 0;
  }

  public static final int LABELS_FIELD_NUMBER = 7;
  public com.google.protobuf.Internal.ProtobufList<LabelDescriptor> labels_;
  @Override
  public List<LabelDescriptor> getPropertiesList() {
    return labels_;
  }
  public List<? extends SessionInfoOrBuilder>
      getLabelsView() {
    return labels_;
  }
  @Override
  public int getLabelsCount() {
    return labels_.size();
  }
  @Override
  public LabelDescriptor getProperties(int index) {
    return labels_.get(index);
  }
  public SessionInfoOrBuilder getLabelView(int index) {
    return labels_.get(index);
  }
  /**
   * Copy-on-write: the constructor and clearLabels install the shared immutable empty list, so
   * every add, set or remove must first swap in a mutable copy. Without this, the first write
   * would fail on the unmodifiable list.
   */
  private void ensureLabelsMutable() {
    com.google.protobuf.Internal.ProtobufList<LabelDescriptor> tmp = labels_;
    if (!tmp.isModifiable()) {
      labels_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setLabelAt(
      int index, LabelDescriptor value) {
    value.getClass();
    ensureLabelsMutable();
    labels_.set(index, value);
  }
  private void addLabel(LabelDescriptor value) {
    value.getClass();
    ensureLabelsMutable();
    labels_.add(value);
  }
  private void addLabelAt(
      int index, LabelDescriptor value) {
    value.getClass();
    ensureLabelsMutable();
    labels_.add(index, value);
  }
  private void addAllLabels(
      Iterable<? extends LabelDescriptor> values) {
    ensureLabelsMutable();
    // Appends every element of values to the now-mutable list through the protobuf helper.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, labels_);
  }
  private void clearLabels() {
    // Puts back the shared empty list instead of clearing in place, so the next write makes a new
    // copy.
    labels_ = emptyProtobufList();
  }
  private void removeLabel(int index) {
    ensureLabelsMutable();
    labels_.remove(index);
  }

  public static ElementDescriptor parseFromBuffer(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Decodes against DEFAULT_INSTANCE as the prototype. Malformed input throws
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ElementDescriptor parseFromBufferWithExtensions(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ElementDescriptor parseFromByteString(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ElementDescriptor parseFromByteStringWithExtensions(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ElementDescriptor parseFromBytes(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ElementDescriptor parseFromBytesWithExtensions(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ElementDescriptor parseFromStream(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ElementDescriptor parseFromStreamWithExtensions(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ElementDescriptor parseDelimitedFromStream(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix, then exactly that many bytes of message. Returns null when the
    // stream is already at its end.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ElementDescriptor parseDelimitedFromStreamWithExtensions(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ElementDescriptor parseFromCodedStream(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ElementDescriptor parseFromCodedStreamWithExtensions(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MetricDescriptorBuilder newBuilder() {
    // The default instance creates the builder. newBuilderFrom also merges the given prototype
    // into it.
    return (MetricDescriptorBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static MetricDescriptorBuilder newBuilderFrom(ElementDescriptor prototype) {
    return (MetricDescriptorBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatch used by the protobuf runtime. Any method value without a case falls through to the
    // UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ElementDescriptor();
      }
      case NEW_BUILDER: {
        return new MetricDescriptorBuilder(null);
      }
      case BUILD_MESSAGE_INFO: {
          // Collects the seven objects handed to newMessageInfo together with the info string,
          // which the runtime uses to lay out the fields. Slot 4 gives LabelDescriptor as the
          // element class of the repeated label field.
          Object[] objects = new Object[7];
          short firstKey = (short) (MaskSource.value() ^ 0xffffa2c7);
          int[] firstChars = new int["".length()];
          CodePointCursor firstCursor = new CodePointCursor("");
          int firstLength = 0;
          while (firstCursor.hasNext()) {
            int codePoint = firstCursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            firstChars[firstLength] = codec.fromValue(codec.toValue(codePoint) - (firstKey + firstKey + firstLength));
            firstLength++;
          }
          objects[0] = new String(firstChars, 0, firstLength);
          objects[1] = TextCodec.decode("", (short) (SaltSource.value() ^ 0xffffb73d));
          objects[2] = TextCodec.unmask("", (short) (SaltSource.value() ^ 0xffff957e));
          objects[3] = StringDecoder.decode("", (short) (ShiftSource.value() ^ 0xffffcadf));
          objects[4] = LabelDescriptor.class;
          objects[5] = CharDecoder.decode("", (short) (OffsetSource.value() ^ 0x1a74));
          short lastKey = (short) (PadSource.value() ^ 0xffff8ad9);
          short lastOffset = (short) (PadSource.value() ^ 0xffff8c2c);
          int[] lastChars = new int["".length()];
          CodePointCursor lastCursor = new CodePointCursor("");
          int lastLength = 0;
          while (lastCursor.hasNext()) {
            int codePoint = lastCursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            lastChars[lastLength] = codec.fromValue(lastKey + lastLength + codec.toValue(codePoint) + lastOffset);
            lastLength++;
          }
          objects[6] = new String(lastChars, 0, lastLength);
          short infoKey = (short) (SeedSource.value() ^ 0x6740);
          int[] infoChars = new int["".length()];
          CodePointCursor infoCursor = new CodePointCursor("");
          int infoLength = 0;
          while (infoCursor.hasNext()) {
            int codePoint = infoCursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            infoChars[infoLength] = codec.fromValue(infoKey + infoLength + codec.toValue(codePoint));
            infoLength++;
          }
          String info = new String(infoChars, 0, infoLength);
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ElementDescriptor> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read once, re-checked under the class
        // lock, and published only after construction, so concurrent callers end up sharing a
        // single parser.
        if (parser == null) {
          synchronized (ElementDescriptor.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ElementDescriptor>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Reports every instance as initialized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // The memoized value is not stored, since the getter above returns a constant.
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final ElementDescriptor DEFAULT_INSTANCE;
  static {
    ElementDescriptor defaultInstance = new ElementDescriptor();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering with the runtime lets it find the default instance by class when parsing or
    // building.
    GeneratedMessageLite.registerDefaultInstance(
      ElementDescriptor.class, defaultInstance);
  }

  public static ElementDescriptor getDefault() {
    return DEFAULT_INSTANCE;
  }

  // Under the names MetricDescriptorBuilder calls.
  public static ElementDescriptor defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void applySetDescriptionBytesOf(ElementDescriptor message, com.google.protobuf.ByteString value) {
    message.setDescriptionBytes(value);
  }

  public static volatile com.google.protobuf.Parser<ElementDescriptor> PARSER;

  public static com.google.protobuf.Parser<ElementDescriptor> parser() {
    // Returns the parser provided by the runtime, which comes from the GET_PARSER branch of
    // dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
