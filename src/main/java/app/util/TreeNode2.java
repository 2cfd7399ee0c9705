/*
 * A Protocol Buffers lite message holding a name, a label and a description string, a repeated
 * list of child messages of its own type, and a oneof whose member is one of five strings or a
 * ResourcePathProto. kindCase_ records which oneof member is set, with zero meaning none, and
 * kindValue_ holds that member's value, so setting any member replaces the previous one. The
 * mutators are private and reached through public static forwards. Parsing, builders and wire
 * metadata go through GeneratedMessageLite, which calls dynamicMethod for new instances, builders,
 * field metadata and the shared parser.
 */
package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TreeNode2 extends
    GeneratedMessageLite<TreeNode2, ResourceEntryBuilder> implements
    SettingsOrBuilder {
  /**
   * Values 2 through 6 select the string members and 8 selects the ResourcePathProto, matching the
   * *_FIELD_NUMBER constants. After a clear, the value is 0 and kindValue_ is null.
   */
  public int kindCase_ = 0;
  public Object kindValue_;
  public String name_ = "";
  public String label_ = "";
  public String description_ = "";
  /**
   * Starts as the shared immutable empty list; ensureChildrenIsMutable copies it before the first
   * change.
   */
  public Internal.ProtobufList<TreeNode2> children_ = emptyProtobufList();
  /**
   * A shared prototype used for parsing and for new builders, and the source of the values that
   * clearName, clearLabel and clearDescription restore.
   */
  public static final TreeNode2 DEFAULT_INSTANCE = new TreeNode2();
  /**
   * Created lazily under the class lock in dynamicMethod. It is volatile so that a parser
   * published by one thread is seen fully by the others.
   */
  public static volatile Parser<TreeNode2> PARSER;
  public static final int TEXT_FIELD_NUMBER = 2;
  public static final int TAG_FIELD_NUMBER = 3;
  public static final int REF_FIELD_NUMBER = 4;
  public static final int DELETE_FIELD_NUMBER = 5;
  public static final int CONDITION_FIELD_NUMBER = 6;
  public static final int NODE_FIELD_NUMBER = 8;
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int LABEL_FIELD_NUMBER = 11;
  public static final int DESCRIPTION_FIELD_NUMBER = 12;
  public static final int CHILDREN_FIELD_NUMBER = 7;

  @Override
  public ResourceSummary getSettings() {
    // Maps the stored case number through ResourceSummary.forNumber, so callers see which oneof
    // member is active.
    return ResourceSummary.forNumber(this.kindCase_);
  }

  private void clearKind() {
    this.kindCase_ = 0;
    this.kindValue_ = null;
  }

  @Override
  public String getPath() {
    return this.name_;
  }

  @Override
  public ByteString getKeyBytes() {
    // Encodes name_ as UTF-8 on every call instead of caching the bytes.
    return ByteString.copyFromUtf8(this.name_);
  }

  private void setName(String value) {
    // getClass() serves as a null check: a null value throws NullPointerException before the field
    // changes. The other setters use the same pattern.
    value.getClass();
    this.name_ = value;
  }

  private void clearName() {
    // Restores the value held by the default instance rather than setting null.
    this.name_ = getDefaultInstance().getPath();
  }

  private void setNameBytes(ByteString value) {
    // Rejects bytes that are not valid UTF-8 before anything is stored, then keeps the decoded
    // String.
    checkByteStringIsUtf8(value);
    this.name_ = value.toStringUtf8();
  }

  @Override
  public String getTitle() {
    // Returns the text member only while case 2 is active. Any other case yields an empty string,
    // never another member's value.
    return this.kindCase_ == 2 ? (String) this.kindValue_ : "";
  }

  @Override
  public ByteString getValueBytes() {
    return ByteString.copyFromUtf8(this.kindCase_ == 2 ? (String) this.kindValue_ : "");
  }

  private void setText(String value) {
    value.getClass();
    // Sets the case and the value together, which discards whichever oneof member was set before.
    this.kindCase_ = 2;
    this.kindValue_ = value;
  }

  private void clearText() {
    // Clears only when text is the active member, so calling it while another member is set leaves
    // that member intact.
    if (this.kindCase_ == 2) {
      this.kindCase_ = 0;
      this.kindValue_ = null;
    }
  }

  private void setTextBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.kindValue_ = value.toStringUtf8();
    this.kindCase_ = 2;
  }

  @Override
  public String getHost() {
    // getHost reads the tag member, case 3.
    return this.kindCase_ == 3 ? (String) this.kindValue_ : "";
  }

  @Override
  public ByteString getSignatureBytes() {
    return ByteString.copyFromUtf8(this.kindCase_ == 3 ? (String) this.kindValue_ : "");
  }

  private void setTag(String value) {
    value.getClass();
    this.kindCase_ = 3;
    this.kindValue_ = value;
  }

  private void clearTag() {
    if (this.kindCase_ == 3) {
      this.kindCase_ = 0;
      this.kindValue_ = null;
    }
  }

  private void setTagBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.kindValue_ = value.toStringUtf8();
    this.kindCase_ = 3;
  }

  @Override
  public String getAlias() {
    // getAlias reads the ref member, case 4.
    return this.kindCase_ == 4 ? (String) this.kindValue_ : "";
  }

  @Override
  public ByteString getTokenBytes() {
    return ByteString.copyFromUtf8(this.kindCase_ == 4 ? (String) this.kindValue_ : "");
  }

  private void setRef(String value) {
    value.getClass();
    this.kindCase_ = 4;
    this.kindValue_ = value;
  }

  private void clearRef() {
    if (this.kindCase_ == 4) {
      this.kindCase_ = 0;
      this.kindValue_ = null;
    }
  }

  private void setRefBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.kindValue_ = value.toStringUtf8();
    this.kindCase_ = 4;
  }

  @Override
  public String getDelete() {
    return this.kindCase_ == 5 ? (String) this.kindValue_ : "";
  }

  @Override
  public ByteString getDeleteBytes() {
    return ByteString.copyFromUtf8(this.kindCase_ == 5 ? (String) this.kindValue_ : "");
  }

  private void setDelete(String value) {
    value.getClass();
    this.kindCase_ = 5;
    this.kindValue_ = value;
  }

  private void clearDelete() {
    if (this.kindCase_ == 5) {
      this.kindCase_ = 0;
      this.kindValue_ = null;
    }
  }

  private void setDeleteBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.kindValue_ = value.toStringUtf8();
    this.kindCase_ = 5;
  }

  @Override
  public String getAddress() {
    // getAddress reads the condition member, case 6.
    return this.kindCase_ == 6 ? (String) this.kindValue_ : "";
  }

  @Override
  public ByteString getDataBytes() {
    return ByteString.copyFromUtf8(this.kindCase_ == 6 ? (String) this.kindValue_ : "");
  }

  private void setCondition(String value) {
    value.getClass();
    this.kindCase_ = 6;
    this.kindValue_ = value;
  }

  private void clearCondition() {
    if (this.kindCase_ == 6) {
      this.kindCase_ = 0;
      this.kindValue_ = null;
    }
  }

  private void setConditionBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.kindValue_ = value.toStringUtf8();
    this.kindCase_ = 6;
  }

  @Override
  public boolean hasEnabled() {
    // True only while the ResourcePathProto member, case 8, is active. getLocation then returns
    // that member; otherwise it returns ResourcePathProto's default instance, never null.
    return this.kindCase_ == 8;
  }

  @Override
  public ResourcePathProto getLocation() {
    return this.kindCase_ == 8 ? (ResourcePathProto) this.kindValue_ : ResourcePathProto
        .getDefaultInstance();
  }

  private void setNode(ResourcePathProto value) {
    value.getClass();
    this.kindValue_ = value;
    this.kindCase_ = 8;
  }

  private void mergeNode(ResourcePathProto value) {
    value.getClass();
    // Merges field by field only when a non-default ResourcePathProto is already stored. In that
    // case it builds from the current value, merges value in, and stores the partial build.
    // Otherwise value simply replaces whatever member was set, including a string member.
    if (this.kindCase_ == 8 && this.kindValue_ != ResourcePathProto.getDefaultInstance()) {
      this.kindValue_ = ((ResourceMetadataBuilder) ResourcePathProto.newBuilder(
          (ResourcePathProto) this.kindValue_).mergeFrom(value)).buildPartial();
    } else {
      this.kindValue_ = value;
    }

    this.kindCase_ = 8;
  }

  private void clearNode() {
    if (this.kindCase_ == 8) {
      this.kindCase_ = 0;
      this.kindValue_ = null;
    }
  }

  @Override
  public String getDisplayName() {
    // getDisplayName returns label_, field 11.
    return this.label_;
  }

  @Override
  public ByteString getHeaderBytes() {
    return ByteString.copyFromUtf8(this.label_);
  }

  private void setLabel(String value) {
    value.getClass();
    this.label_ = value;
  }

  private void clearLabel() {
    this.label_ = getDefaultInstance().getDisplayName();
  }

  private void setLabelBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.label_ = value.toStringUtf8();
  }

  @Override
  public String getLabel() {
    // getLabel returns description_, field 12, not label_; the accessor for label_ is
    // getDisplayName.
    return this.description_;
  }

  @Override
  public ByteString getPayloadBytes() {
    return ByteString.copyFromUtf8(this.description_);
  }

  private void setDescription(String value) {
    value.getClass();
    this.description_ = value;
  }

  private void clearDescription() {
    this.description_ = getDefaultInstance().getLabel();
  }

  private void setDescriptionBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.description_ = value.toStringUtf8();
  }

  @Override
  public List<TreeNode2> getItemsList() {
    // Returns the live list. While it is still the shared immutable list, callers cannot change
    // it, and a later mutation swaps in a copy instead of changing the list already handed out.
    return this.children_;
  }

  public List<? extends SettingsOrBuilder> getChildrenListAsInterface() {
    return this.children_;
  }

  @Override
  public int getCount() {
    return this.children_.size();
  }

  @Override
  public TreeNode2 getItems(int index) {
    return this.children_.get(index);
  }

  public SettingsOrBuilder getChildrenAsInterface(int index) {
    return this.children_.get(index);
  }

  /**
   * Copy-on-write: a list that is not modifiable, such as the shared empty list, is replaced by a
   * mutable copy before any change is made.
   */
  private void ensureChildrenIsMutable() {
    Internal.ProtobufList<TreeNode2> tmp = this.children_;
    if (!tmp.isModifiable()) {
      this.children_ = GeneratedMessageLite.mutableCopy(tmp);
    }

  }

  private void setChildren(int index, TreeNode2 value) {
    value.getClass();
    this.ensureChildrenIsMutable();
    // An index outside the list throws, although the mutable copy has already been made.
    this.children_.set(index, value);
  }

  private void addChildren(TreeNode2 value) {
    value.getClass();
    this.ensureChildrenIsMutable();
    this.children_.add(value);
  }

  private void addChildren(int index, TreeNode2 value) {
    value.getClass();
    this.ensureChildrenIsMutable();
    this.children_.add(index, value);
  }

  private void addAllChildren(Iterable<? extends TreeNode2> values) {
    this.ensureChildrenIsMutable();
    // Appends every element of values through AbstractMessageLite.addAll, which checks the
    // elements for null.
    AbstractMessageLite.addAll(values, this.children_);
  }

  private void clearChildren() {
    // Points back at the shared empty list instead of clearing in place, so a list previously
    // returned by getItemsList keeps its elements.
    this.children_ = emptyProtobufList();
  }

  private void removeChildren(int index) {
    this.ensureChildrenIsMutable();
    this.children_.remove(index);
  }

  public static TreeNode2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the
    // prototype. Malformed input throws InvalidProtocolBufferException, and the stream overloads
    // can also throw IOException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TreeNode2 parseFrom(ByteBuffer data,
                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
        extensionRegistry);
  }

  public static TreeNode2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TreeNode2 parseFrom(ByteString data,
                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
        extensionRegistry);
  }

  public static TreeNode2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TreeNode2 parseFrom(byte[] data,
                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
        extensionRegistry);
  }

  public static TreeNode2 parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TreeNode2 parseFrom(InputStream input,
                                    ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static TreeNode2 parseDelimitedFrom(InputStream input) throws IOException {
    // Reads a varint length prefix first, so several messages can be read one after another from
    // the same stream; it returns null if the stream is already at its end.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static TreeNode2 parseDelimitedFrom(InputStream input,
                                             ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TreeNode2 parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TreeNode2 parseFrom(CodedInputStream input,
                                    ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static ResourceEntryBuilder newBuilder() {
    // The builder starts from DEFAULT_INSTANCE. The prototype overload copies the given message's
    // fields into the new builder.
    return (ResourceEntryBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ResourceEntryBuilder newBuilder(TreeNode2 prototype) {
    return (ResourceEntryBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new TreeNode2();
      case NEW_BUILDER:
        return new ResourceEntryBuilder(null);
      case BUILD_MESSAGE_INFO: {
        // Field names and the message-info string are decoded at runtime.
        Object[] objects = new Object[8];
        // Each decode loop in this case classifies a code point with Utf8Category, shifts it by a
        // key-and-index term that differs from loop to loop, and converts it back.
        short key = (short) (KeyProviderE.getKeyValue() ^ 0x40d4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(codePoint);
          codes[index] = category.decodeValue(key + key + key + index + category.encodeValue(codePoint));
          index++;
        }
        objects[0] = new String(codes, 0, index);
        objects[1] = TwoKeyDecoder.decode("", (short) (KeySource.getKeyValue() ^ 0xffff8357),
            (short) (KeySource.getKeyValue() ^ 0xffffdb84));
        objects[2] = AppUtils.decodeString("", (short) (SeedSource.seedValue() ^ 0xffff996e));
        objects[3] = StringUnscrambler.unscramble("", (short) (KeyProviderE.getKeyValue() ^ 0x3e55),
            (short) (KeyProviderE.getKeyValue() ^ 0x611f));
        // newMessageInfo reads objects in the order the info string refers to them, so no entry
        // may be moved or removed on its own. The two Class entries supply the message types for
        // case 8 and for children.
        objects[4] = ResourcePathProto.class;
        short key1 = (short) (KeyProviderE.getKeyValue() ^ 0x1487);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int codePoint = cursor1.nextChar();
          Utf8Category category = Utf8Category.kindOf(codePoint);
          codes1[index1] = category.decodeValue((key1 ^ index1) + category.encodeValue(codePoint));
          index1++;
        }
        objects[5] = new String(codes1, 0, index1);
        objects[6] = TreeNode2.class;
        short key2 = (short) (KeyProviderC.getKeyValue() ^ 0xffffd1c8);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
          int codePoint = cursor2.nextChar();
          Utf8Category category = Utf8Category.kindOf(codePoint);
          codes2[index2] = category.decodeValue(category.encodeValue(codePoint) - (key2 + key2 + key2 + index2));
          index2++;
        }
        objects[7] = new String(codes2, 0, index2);
        short key3 = (short) (KeyProviderE.getKeyValue() ^ 0x2d7b);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
          int codePoint = cursor3.nextChar();
          Utf8Category category = Utf8Category.kindOf(codePoint);
          codes3[index3] = category.decodeValue(category.encodeValue(codePoint) - (key3 + index3));
          index3++;
        }
        String info = new String(codes3, 0, index3);
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking: the unlocked read skips the lock once PARSER exists, and the
        // second read inside the lock stops two threads from each creating a parser.
        Parser<TreeNode2> tmp = PARSER;
        if (tmp == null) {
          synchronized (TreeNode2.class) {
            tmp = PARSER;
            if (tmp == null) {
              tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = tmp;
            }
          }
        }

        return tmp;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports 1, meaning initialized, without inspecting any field, and the matching
        // set request is ignored.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static TreeNode2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<TreeNode2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * The public static methods below forward one-to-one to the private mutators so that code
   * holding an instance can change it. Each keeps the same null, UTF-8 and index rules as its
   * target.
   */
  public static void clearCondition(TreeNode2 instance) {
    instance.clearCondition();
  }

  public static void setChildren(TreeNode2 instance, int index, TreeNode2 value) {
    instance.setChildren(index, value);
  }

  public static void clearText(TreeNode2 instance) {
    instance.clearText();
  }

  public static void setDeleteBytes(TreeNode2 instance, ByteString value) {
    instance.setDeleteBytes(value);
  }

  public static void clearTag(TreeNode2 instance) {
    instance.clearTag();
  }

  public static void setDescriptionBytes(TreeNode2 instance, ByteString value) {
    instance.setDescriptionBytes(value);
  }

  public static TreeNode2 getDefault() {
    return DEFAULT_INSTANCE;
  }

  public static void clearNode(TreeNode2 instance) {
    instance.clearNode();
  }

  public static void setTagBytes(TreeNode2 instance, ByteString value) {
    instance.setTagBytes(value);
  }

  public static void setDescription(TreeNode2 instance, String value) {
    instance.setDescription(value);
  }

  public static void clearDelete(TreeNode2 instance) {
    instance.clearDelete();
  }

  public static void setName(TreeNode2 instance, String value) {
    instance.setName(value);
  }

  /**
   * Clears whichever oneof member is set, unlike clearText and the other per-member clears.
   */
  public static void clearKind(TreeNode2 instance) {
    instance.clearKind();
  }

  public static void clearChildren(TreeNode2 instance) {
    instance.clearChildren();
  }

  public static void removeChildren(TreeNode2 instance, int index) {
    instance.removeChildren(index);
  }

  public static void setNode(TreeNode2 instance, ResourcePathProto value) {
    instance.setNode(value);
  }

  public static void setText(TreeNode2 instance, String value) {
    instance.setText(value);
  }

  public static void clearLabel(TreeNode2 instance) {
    instance.clearLabel();
  }

  public static void addAllChildren(TreeNode2 instance, Iterable value) {
    instance.addAllChildren(value);
  }

  public static void setRefBytes(TreeNode2 instance, ByteString value) {
    instance.setRefBytes(value);
  }

  public static void setLabelBytes(TreeNode2 instance, ByteString value) {
    instance.setLabelBytes(value);
  }

  public static void setTextBytes(TreeNode2 instance, ByteString value) {
    instance.setTextBytes(value);
  }

  public static void addChildren(TreeNode2 instance, TreeNode2 value) {
    instance.addChildren(value);
  }

  public static void setNameBytes(TreeNode2 instance, ByteString value) {
    instance.setNameBytes(value);
  }

  public static void setRef(TreeNode2 instance, String value) {
    instance.setRef(value);
  }

  public static void clearDescription(TreeNode2 instance) {
    instance.clearDescription();
  }

  public static void setConditionBytes(TreeNode2 instance, ByteString value) {
    instance.setConditionBytes(value);
  }

  public static void setCondition(TreeNode2 instance, String value) {
    instance.setCondition(value);
  }

  public static void setLabel(TreeNode2 instance, String value) {
    instance.setLabel(value);
  }

  public static void clearRef(TreeNode2 instance) {
    instance.clearRef();
  }

  public static void setDelete(TreeNode2 instance, String value) {
    instance.setDelete(value);
  }

  public static void addChildren(TreeNode2 instance, int index, TreeNode2 value) {
    instance.addChildren(index, value);
  }

  public static void setTag(TreeNode2 instance, String value) {
    instance.setTag(value);
  }

  public static void clearName(TreeNode2 instance) {
    instance.clearName();
  }

  public static void mergeNode(TreeNode2 instance, ResourcePathProto value) {
    instance.mergeNode(value);
  }

  static {
    // Registers DEFAULT_INSTANCE with GeneratedMessageLite so that it can be found by class. The
    // block runs after the static fields above it, so DEFAULT_INSTANCE is already built.
    GeneratedMessageLite.registerDefaultInstance(TreeNode2.class, DEFAULT_INSTANCE);
  }
}
