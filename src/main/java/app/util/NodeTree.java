/*
 * Protocol buffer lite message for one tree node holding a name string as field 1, a label string
 * as field 2 and a repeated list of child NodeTree messages as field 3, so trees nest to any
 * depth. The static parseFrom overloads hand bytes, buffers or streams to GeneratedMessageLite,
 * using DEFAULT_INSTANCE as the prototype. Fields change only through private setters, which the
 * public static wrappers at the end expose to callers outside this class. The protobuf runtime
 * calls dynamicMethod to get new instances, builders, the field layout and the one shared parser.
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

public final class NodeTree extends GeneratedMessageLite<NodeTree, NodeTreeBuilder> implements ItemListOrBuilder2 {
   /**
    * Shared empty message: the prototype for parsing and builders, the value returned for
    * GET_DEFAULT_INSTANCE, and the source of the defaults the clear methods restore.
    */
   public static final NodeTree DEFAULT_INSTANCE = new NodeTree();
   public static final int NAME_FIELD_NUMBER = 1;
   public String name_ = "";
   public static final int LABEL_FIELD_NUMBER = 2;
   public String label_ = "";
   public static final int CHILDREN_FIELD_NUMBER = 3;
   public Internal.ProtobufList<NodeTree> children_ = emptyProtobufList();
   /**
    * Created lazily in dynamicMethod; volatile so the double-checked locking there sees a fully
    * built parser from any thread.
    */
   public static volatile Parser<NodeTree> PARSER;

   static {
      // Registering at class load lets the runtime look up the default instance by class before
      // any parse or builder call.
      GeneratedMessageLite.registerDefaultInstance(NodeTree.class, DEFAULT_INSTANCE);
   }

   @Override
   public String getName() {
      return this.name_;
   }

   @Override
   public ByteString getNameBytes() {
      // Encodes the current string to UTF-8 on every call; no encoded form is cached.
      return ByteString.copyFromUtf8(this.name_);
   }

   private void setName(String value) {
      // getClass on a null argument throws NullPointerException before assignment, so name_ is
      // never set to null.
      value.getClass();
      this.name_ = value;
   }

   private void clearName() {
      // Restores the value held by the default instance, which is the field default.
      this.name_ = getDefaultInstanceOf().getName();
   }

   private void setNameBytes(ByteString value) {
      // Invalid UTF-8 throws before the assignment, so name_ keeps its previous value on failure.
      checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   @Override
   public String getDescription() {
      // The description getter reports the label field, field 2.
      return this.label_;
   }

   @Override
   public ByteString getDescriptionBytes() {
      return ByteString.copyFromUtf8(this.label_);
   }

   /**
    * Same null guard as setName.
    */
   private void setLabel(String value) {
      value.getClass();
      this.label_ = value;
   }

   private void clearLabel() {
      this.label_ = getDefaultInstanceOf().getDescription();
   }

   private void setLabelBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.label_ = value.toStringUtf8();
   }

   @Override
   public List<NodeTree> getItemsList() {
      // Returns the field's list itself, not a copy, typed as concrete NodeTree elements.
      return this.children_;
   }

   /**
    * Same list as getItemsList, seen through the ItemListOrBuilder2 interface type.
    */
   public List<? extends ItemListOrBuilder2> getChildrenView() {
      return this.children_;
   }

   @Override
   public int getItemsCount() {
      return this.children_.size();
   }

   @Override
   public NodeTree getItems(int index) {
      return this.children_.get(index);
   }

   public ItemListOrBuilder2 getChildView(int index) {
      return this.children_.get(index);
   }

   /**
    * Copy on write: children_ may be the shared empty list or an unmodifiable list, so before any
    * change it is swapped for a mutable copy. Every child mutator calls this first except
    * clearChildren.
    */
   private void ensureChildrenIsMutable() {
      Internal.ProtobufList<NodeTree> tmp = this.children_;
      if (!tmp.isModifiable()) {
         this.children_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   private void setChildren(int index, NodeTree value) {
      value.getClass();
      this.ensureChildrenIsMutable();
      this.children_.set(index, value);
   }

   private void addChildren(NodeTree value) {
      value.getClass();
      this.ensureChildrenIsMutable();
      this.children_.add(value);
   }

   private void addChildren(int index, NodeTree value) {
      value.getClass();
      this.ensureChildrenIsMutable();
      this.children_.add(index, value);
   }

   /**
    * Elements are appended after the existing children in iteration order.
    */
   private void addAllChildren(Iterable<? extends NodeTree> values) {
      this.ensureChildrenIsMutable();
      AbstractMessageLite.addAll(values, this.children_);
   }

   private void clearChildren() {
      // Replacing the list rather than clearing it in place leaves any list a caller got earlier
      // from getItemsList unchanged.
      this.children_ = emptyProtobufList();
   }

   private void removeChildren(int index) {
      this.ensureChildrenIsMutable();
      // List.remove shifts later children down one slot and throws IndexOutOfBoundsException for
      // an index outside the list.
      this.children_.remove(index);
   }

   public static NodeTree parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NodeTree parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NodeTree parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NodeTree parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NodeTree parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NodeTree parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NodeTree parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NodeTree parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Delimited forms read a varint length prefix and then exactly that many bytes, so several
    * messages can follow one another on one stream.
    */
   public static NodeTree parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NodeTree parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NodeTree parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NodeTree parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NodeTreeBuilder newBuilder() {
      // The cast matches the NEW_BUILDER case, which creates a NodeTreeBuilder.
      return (NodeTreeBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static NodeTreeBuilder newBuilder(NodeTree prototype) {
      // The new builder starts with the prototype's fields merged in.
      return (NodeTreeBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new NodeTree();
         case NEW_BUILDER:
            return new NodeTreeBuilder(null);
         case BUILD_MESSAGE_INFO: {
            // The runtime reads these objects in the order the layout string lists the fields;
            // NodeTree.class gives the element type of the repeated children field.
            Object[] objects = new Object[4];

            // Field names are decoded at runtime
            short firstKey = (short) (SeededRandom.nextInt() ^ 0xffff8c8a);
            int[] firstCodes = new int["".length()];
            CharCursor firstCursor = new CharCursor("");
            int firstLength = 0;
            while (firstCursor.hasNext()) {
               int codePoint = firstCursor.nextCodePoint();
               CharCodec mapper = CharCodec.of(codePoint);
               // Each code point is shifted down by twice the key plus its position.
               firstCodes[firstLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (firstKey + firstKey + firstLength));
               firstLength++;
            }
            objects[0] = new String(firstCodes, 0, firstLength);

            objects[1] = ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xffff83b9));

            short secondKey = (short) (HashAccessCounter.current() ^ 0xffffee93);
            int[] secondCodes = new int["".length()];
            CharCursor secondCursor = new CharCursor("");
            int secondLength = 0;
            while (secondCursor.hasNext()) {
               int codePoint = secondCursor.nextCodePoint();
               CharCodec mapper = CharCodec.of(codePoint);
               int offset = mapper.toOffset(codePoint);
               short[] table = ShortTable.table;
               // XOR binds looser than +, so the table entry at position mod table length is XORed
               // with key plus position before being subtracted.
               secondCodes[secondLength] = mapper.fromOffset(offset - (table[secondLength % table.length] ^ secondKey + secondLength));
               secondLength++;
            }
            objects[2] = new String(secondCodes, 0, secondLength);
            objects[3] = NodeTree.class;

            // Message layout descriptor, decoded at runtime
            short infoKey = (short) (RollingCounter.current() ^ 0xffff9309);
            int[] infoCodes = new int["".length()];
            CharCursor infoCursor = new CharCursor("");
            int infoLength = 0;
            while (infoCursor.hasNext()) {
               int codePoint = infoCursor.nextCodePoint();
               CharCodec mapper = CharCodec.of(codePoint);
               int offset = mapper.toOffset(codePoint);
               short[] table = ShortTable.table;
               // Here the table entry is XORed with twice the key plus position, and the result is
               // added to the code point's offset.
               infoCodes[infoLength] = mapper.fromOffset((table[infoLength % table.length] ^ infoKey + infoKey + infoLength) + offset);
               infoLength++;
            }
            String info = new String(infoCodes, 0, infoLength);
            // The layout string and objects together describe the fields the runtime uses to parse
            // and serialize this message.
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            // Reads the volatile field once and locks only when it is null; the second check
            // inside the lock keeps two threads from each creating a parser.
            Parser<NodeTree> parser = PARSER;
            if (parser == null) {
               synchronized (NodeTree.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            // Always reports initialized, so initialization checks pass without inspecting any
            // field; the SET case below has nothing to store and returns null.
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            // Any other method kind is not supported by this message type.
            throw new UnsupportedOperationException();
      }
   }

   public static NodeTree getDefaultInstanceOf() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<NodeTree> parser() {
      // getParserForType goes through the GET_PARSER case, so this returns the same lazily built
      // parser.
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * These public static wrappers pass their argument straight to the private mutators; null
    * arguments and bad indexes fail as those mutators do.
    */
   public static void addAllChildren(NodeTree tree, Iterable values) {
      tree.addAllChildren(values);
   }

   public static void setNameOf(NodeTree tree, String value) {
      tree.setName(value);
   }

   public static void clearName(NodeTree tree) {
      tree.clearName();
   }

   public static void clearChildren(NodeTree tree) {
      tree.clearChildren();
   }

   public static void setNameBytesOf(NodeTree tree, ByteString value) {
      tree.setNameBytes(value);
   }

   public static void removeChildrenOf(NodeTree tree, int index) {
      tree.removeChildren(index);
   }

   public static void setLabelBytesOf(NodeTree tree, ByteString value) {
      tree.setLabelBytes(value);
   }

   public static void clearLabel(NodeTree tree) {
      tree.clearLabel();
   }

   public static void addChild(NodeTree tree, NodeTree child) {
      tree.addChildren(child);
   }

   public static void setChildrenAt(NodeTree tree, int index, NodeTree child) {
      tree.setChildren(index, child);
   }

   public static void insertChildrenAt(NodeTree tree, int index, NodeTree child) {
      tree.addChildren(index, child);
   }

   public static void setLabelOf(NodeTree tree, String value) {
      tree.setLabel(value);
   }

   public static NodeTree defaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
