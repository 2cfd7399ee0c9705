/*
 * A protobuf-lite message holding a string name as field 1 and a repeated EntryMessage list as
 * field 2. The public static do* methods give ListMessageBuilder access to the private mutators,
 * which enforce null checks and copy-on-write for the list. GeneratedMessageLite drives creation,
 * builders, schema info and parsing through dynamicMethod. The static initializer creates and
 * registers DEFAULT_INSTANCE, which every parse and builder entry point starts from.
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

public final class ItemHandle extends GeneratedMessageLite<ItemHandle, ListMessageBuilder> implements ItemHandleOrBuilder {
   public static final int NAME_FIELD_NUMBER = 1;
   public static final int ENTRIES_FIELD_NUMBER = 2;
   public static final ItemHandle DEFAULT_INSTANCE;
   /**
    * Volatile so the parser built lazily under the class lock in dynamicMethod is seen fully built
    * by other threads.
    */
   public static volatile Parser<ItemHandle> PARSER;
   public String name_ = "";
   /**
    * Starts as the shared immutable empty list, so each list mutator has to go through
    * ensureEntriesMutable before changing it.
    */
   public Internal.ProtobufList<EntryMessage> entries_ = emptyProtobufList();

   // Static entry points used by the builder to reach the private mutators.
   public static void doInsertEntryAt(ItemHandle message, int index, EntryMessage entry) {
      message.insertEntryAt(index, entry);
   }

   public static ItemHandle getDefault() {
      return DEFAULT_INSTANCE;
   }

   public static void doSetEntryAt(ItemHandle message, int index, EntryMessage entry) {
      message.setEntryAt(index, entry);
   }

   public static void doClearEntries(ItemHandle message) {
      message.clearEntriesValues();
   }

   public static void doAppendEntry(ItemHandle message, EntryMessage entry) {
      message.appendEntry(entry);
   }

   public static void doSetNameBytes(ItemHandle message, ByteString bytes) {
      message.setNameBytesValue(bytes);
   }

   public static void doSetName(ItemHandle message, String name) {
      message.setNameValue(name);
   }

   public static void doRemoveEntryAt(ItemHandle message, int index) {
      message.removeEntryAt(index);
   }

   public static void doAddAllEntries(ItemHandle message, Iterable values) {
      message.addAllEntriesValues(values);
   }

   public static void doResetName(ItemHandle message) {
      message.resetName();
   }

   @Override
   public String getName() {
      return this.name_;
   }

   @Override
   public ByteString getNameBytes() {
      // Encodes name_ to UTF-8 afresh on every call.
      return ByteString.copyFromUtf8(this.name_);
   }

   private void setNameValue(String name) {
      // getClass() on a null name throws NullPointerException before the field is touched.
      name.getClass();
      this.name_ = name;
   }

   private void resetName() {
      // Resets to whatever name the registered default instance holds.
      this.name_ = getDefaultInstance().getName();
   }

   private void setNameBytesValue(ByteString bytes) {
      // Rejects bytes that are not valid UTF-8 before they are converted into name_.
      checkByteStringIsUtf8(bytes);
      this.name_ = bytes.toStringUtf8();
   }

   @Override
   public List<EntryMessage> getItemsList() {
      // Returns the backing list itself, so callers see later changes made through the mutators.
      return this.entries_;
   }

   public List<? extends EntryMessageOrBuilder> getEntriesView() {
      return this.entries_;
   }

   @Override
   public int getItemsCount() {
      return this.entries_.size();
   }

   @Override
   public EntryMessage getItems(int index) {
      return this.entries_.get(index);
   }

   public EntryMessageOrBuilder getEntryAt(int index) {
      return this.entries_.get(index);
   }

   private void ensureEntriesMutable() {
      Internal.ProtobufList<EntryMessage> entries = this.entries_;
      // The shared empty list and lists made immutable report false here. For example, the first
      // append on a fresh message copies into a new modifiable list and then adds to it.
      if (!entries.isModifiable()) {
         this.entries_ = GeneratedMessageLite.mutableCopy(entries);
      }
   }

   private void setEntryAt(int index, EntryMessage entry) {
      // Rejects a null entry before the list is copied or changed.
      entry.getClass();
      this.ensureEntriesMutable();
      this.entries_.set(index, entry);
   }

   private void appendEntry(EntryMessage entry) {
      entry.getClass();
      this.ensureEntriesMutable();
      this.entries_.add(entry);
   }

   private void insertEntryAt(int index, EntryMessage entry) {
      entry.getClass();
      this.ensureEntriesMutable();
      this.entries_.add(index, entry);
   }

   private void addAllEntriesValues(Iterable<? extends EntryMessage> values) {
      this.ensureEntriesMutable();
      // Elements are appended after the current entries, in iteration order.
      AbstractMessageLite.addAll(values, this.entries_);
   }

   private void clearEntriesValues() {
      // Swaps in the shared empty list instead of clearing in place, so the next mutation copies
      // again.
      this.entries_ = emptyProtobufList();
   }

   private void removeEntryAt(int index) {
      this.ensureEntriesMutable();
      // An index outside 0..size-1 fails inside the list's remove.
      this.entries_.remove(index);
   }

   public static ItemHandle parseFromBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ItemHandle parseFromBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ItemHandle parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ItemHandle parseFromByteStringWithRegistry(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ItemHandle parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ItemHandle parseFromBytesWithRegistry(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ItemHandle parseFromStream(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ItemHandle parseFromStreamWithRegistry(InputStream input, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static ItemHandle parseDelimitedFromStream(InputStream input) throws IOException {
      // Delimited parsing reads a varint length prefix, then exactly that many bytes of message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ItemHandle parseDelimitedFromStreamWithRegistry(InputStream input, ExtensionRegistryLite registry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static ItemHandle parseFromCodedStream(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ItemHandle parseFromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static ListMessageBuilder newBuilder() {
      // createBuilder returns the generic builder type, so the cast recovers ListMessageBuilder,
      // which NEW_BUILDER creates.
      return (ListMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ListMessageBuilder createBuilderFrom(ItemHandle prototype) {
      return (ListMessageBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         // Parsing fills a fresh instance from this case, never DEFAULT_INSTANCE itself.
         return new ItemHandle();
      case NEW_BUILDER:
         return new ListMessageBuilder(null);
      case BUILD_MESSAGE_INFO: {
         // The first two slots hold member names produced at runtime and the third holds the
         // element class of the repeated field; the info string refers to these slots in order.
         Object[] objects = new Object[3];
         // Field names and message info are decoded at runtime.
         short firstKey = (short)(ConfigSeedSourceKeys.getValue() ^ 46113);
         short firstOffset = (short)(ConfigSeedSourceKeys.getValue() ^ 57893);
         int[] firstCodePoints = new int["".length()];
         CharCursor firstCursor = new CharCursor("");
         int firstCount = 0;
         while (firstCursor.hasNext()) {
            int codePoint = firstCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            // Adds key plus position and subtracts the offset: with key 9 and offset 4, position 1
            // rises by 6.
            firstCodePoints[firstCount] = category.decodeValue(firstKey + firstCount + category.encodeValue(codePoint) - firstOffset);
            firstCount++;
         }
         objects[0] = new String(firstCodePoints, 0, firstCount);
         short secondKey = (short)(SeedProvider.seedValue() ^ 53755);
         short secondOffset = (short)(SeedProvider.seedValue() ^ 49841);
         int[] secondCodePoints = new int["".length()];
         CharCursor secondCursor = new CharCursor("");
         int secondCount = 0;
         while (secondCursor.hasNext()) {
            int codePoint = secondCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            // Subtracts key plus position and then the offset: with key 9 and offset 4, position 1
            // drops by 14.
            secondCodePoints[secondCount] = category.decodeValue(category.encodeValue(codePoint) - (secondKey + secondCount) - secondOffset);
            secondCount++;
         }
         objects[1] = new String(secondCodePoints, 0, secondCount);
         objects[2] = EntryMessage.class;
         short thirdOffset = (short)(SeededRandom.nextInt() ^ 45234);
         short thirdStep = (short)(SeededRandom.nextInt() ^ 60004);
         int[] thirdCodePoints = new int["".length()];
         CharCursor thirdCursor = new CharCursor("");
         int thirdCount = 0;
         while (thirdCursor.hasNext()) {
            int codePoint = thirdCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encoded = category.encodeValue(codePoint);
            short[] table = ShortTable.values;
            // * and + bind before ^, so the table entry is XORed with count * step + offset before
            // being subtracted.
            thirdCodePoints[thirdCount] = category.decodeValue(encoded - (table[thirdCount % table.length] ^ thirdCount * thirdStep + thirdOffset));
            thirdCount++;
         }
         String info = new String(thirdCodePoints, 0, thirdCount);
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Double-checked locking: the unsynchronized read skips the lock once PARSER is set, and
         // the second read under the lock stops two threads from each building one.
         Parser<ItemHandle> parser = PARSER;
         if (parser == null) {
            synchronized (ItemHandle.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         // Reports 1, meaning initialized, without inspecting any field;
         // SET_MEMOIZED_IS_INITIALIZED therefore has nothing to store and returns null.
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static ItemHandle getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ItemHandle> getParserInstance() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      DEFAULT_INSTANCE = new ItemHandle();
      // Registration lets the protobuf runtime look up the default instance by class.
      GeneratedMessageLite.registerDefaultInstance(ItemHandle.class, DEFAULT_INSTANCE);
   }
}
