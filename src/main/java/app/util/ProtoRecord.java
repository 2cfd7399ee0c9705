/*
 * Protobuf-lite message with two repeated PageOrBuilder2 fields held in firstList and secondList,
 * plus parse entry points, builder factories and a dynamicMethod switch that the protobuf runtime
 * calls for new instances, builders, schema info and the parser. Both lists start as the shared
 * empty list. Each private mutator copies its list into a modifiable one when needed before
 * editing, and clear swaps in a new empty list instead of emptying in place. getPagesList,
 * getPagesCount and getPages read firstList; the related-pages accessors and secondOrBuilder read
 * secondList.
 */
package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ProtoRecord extends
    GeneratedMessageLite<ProtoRecord, LimitsBuilder> implements
        PageListOrBuilder {
  /**
   * The empty protobuf list is not modifiable, so the first write to either list goes through its
   * ensure...Mutable copy.
   */
  public ProtoRecord() {
    firstList = emptyProtobufList();
    secondList = emptyProtobufList();
  }

  // Static entry points used by the builder to reach the private mutators.
  public static void callAppendSecond(ProtoRecord message, PageOrBuilder2 value) {
    message.appendSecond(value);
  }
  public static ProtoRecord defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void callAppendAllFirst(ProtoRecord message, Iterable values) {
    message.appendAllFirst(values);
  }
  public static void callInsertFirst(ProtoRecord message, int index, PageOrBuilder2 value) {
    message.insertFirst(index, value);
  }
  public static void callAppendFirst(ProtoRecord message, PageOrBuilder2 value) {
    message.appendFirst(value);
  }
  public static void callSetSecond(ProtoRecord message, int index, PageOrBuilder2 value) {
    message.setSecond(index, value);
  }
  public static void callAppendAllSecond(ProtoRecord message, Iterable values) {
    message.appendAllSecond(values);
  }
  public static void callClearFirst(ProtoRecord message) {
    message.clearFirst();
  }
  public static void callClearSecond(ProtoRecord message) {
    message.clearSecond();
  }
  public static void callRemoveSecond(ProtoRecord message, int index) {
    message.removeSecond(index);
  }
  public static void callSetFirst(ProtoRecord message, int index, PageOrBuilder2 value) {
    message.setFirst(index, value);
  }
  public static void callRemoveFirst(ProtoRecord message, int index) {
    message.removeFirst(index);
  }
  public static void callInsertSecond(ProtoRecord message, int index, PageOrBuilder2 value) {
    message.insertSecond(index, value);
  }

  public static final int TAG_FIRST = 1;
  public Internal.ProtobufList<PageOrBuilder2> firstList;
  @Override
  public List<PageOrBuilder2> getPagesOrBuilderList() {
    return firstList;
  }
  /**
   * Returns the live list itself, not a copy, so later edits through this message show up in it.
   */
  public List<? extends PageFields>
      firstListOrBuilders() {
    return firstList;
  }
  @Override
  public int getPagesOrBuilderCount() {
    return firstList.size();
  }
  @Override
  public PageOrBuilder2 getPagesOrBuilder(int index) {
    return firstList.get(index);
  }
  public PageFields firstOrBuilder(
      int index) {
    return firstList.get(index);
  }
  /**
   * Swaps in a modifiable copy when the current list is frozen or the shared empty one; the copy
   * is then edited, so the list another message may still hold stays as it was.
   */
  private void ensureFirstMutable() {
    Internal.ProtobufList<PageOrBuilder2> tmp = firstList;
    if (!tmp.isModifiable()) {
      firstList = GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * Null is rejected before any copy is made, so a null leaves the list untouched; index must be
   * in 0..size-1 or the list throws IndexOutOfBoundsException.
   */
  private void setFirst(
      int index, PageOrBuilder2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureFirstMutable();
    firstList.set(index, value);
  }
  private void appendFirst(
      PageOrBuilder2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureFirstMutable();
    firstList.add(value);
  }
  /**
   * Index may equal the size, which appends; later elements shift up by one.
   */
  private void insertFirst(int index, PageOrBuilder2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureFirstMutable();
    firstList.add(index, value);
  }
  /**
   * Copies on demand, then adds the elements of values in iteration order after the existing ones.
   */
  private void appendAllFirst(
      Iterable<? extends PageOrBuilder2> values) {
    ensureFirstMutable();
    AbstractMessageLite.addAll(
        values, firstList);
  }
  /**
   * Replaces the list rather than clearing it, so a list shared with another message is never
   * changed.
   */
  private void clearFirst() {
    firstList = emptyProtobufList();
  }
  /**
   * Later elements shift down by one; removing index 0 from [a, b, c] leaves [b, c].
   */
  private void removeFirst(int index) {
    ensureFirstMutable();
    firstList.remove(index);
  }
  public static final int TAG_SECOND = 2;
  public Internal.ProtobufList<PageOrBuilder2> secondList;
  /**
   * Reads firstList, so it returns the same list as getPagesOrBuilderList.
   */
  @Override
  public List<PageOrBuilder2> getPagesList() {
    return firstList;
  }
  public List<? extends PageFields>
      secondListOrBuilders() {
    return secondList;
  }
  @Override
  public int getPagesCount() {
    return firstList.size();
  }
  @Override
  public PageOrBuilder2 getPages(int index) {
    return firstList.get(index);
  }
  public PageFields secondOrBuilder(
      int index) {
    return secondList.get(index);
  }
  @Override
  public List<PageOrBuilder2> getRelatedPagesList() {
    return secondList;
  }
  @Override
  public int getRelatedPagesCount() {
    return secondList.size();
  }
  @Override
  public PageOrBuilder2 getRelatedPages(int index) {
    return secondList.get(index);
  }
  /**
   * Same copy-on-first-write step as ensureFirstMutable, applied to secondList.
   */
  private void ensureSecondMutable() {
    Internal.ProtobufList<PageOrBuilder2> tmp = secondList;
    if (!tmp.isModifiable()) {
      secondList = GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * Null is rejected before any copy; index must be in 0..size-1.
   */
  private void setSecond(
      int index, PageOrBuilder2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSecondMutable();
    secondList.set(index, value);
  }
  private void appendSecond(
      PageOrBuilder2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSecondMutable();
    secondList.add(value);
  }
  /**
   * Index may equal the size, which appends.
   */
  private void insertSecond(int index, PageOrBuilder2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSecondMutable();
    secondList.add(index, value);
  }
  private void appendAllSecond(
      Iterable<? extends PageOrBuilder2> values) {
    ensureSecondMutable();
    AbstractMessageLite.addAll(
        values, secondList);
  }
  /**
   * Replaces the list rather than clearing it in place, so a shared list stays unchanged.
   */
  private void clearSecond() {
    secondList = emptyProtobufList();
  }
  private void removeSecond(int index) {
    ensureSecondMutable();
    secondList.remove(index);
  }
  /**
   * Each parseFrom overload parses against DEFAULT_INSTANCE; malformed bytes raise
   * InvalidProtocolBufferException.
   */
  public static ProtoRecord parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoRecord parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoRecord parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoRecord parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoRecord parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoRecord parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoRecord parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoRecord parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes; if the stream is already at its end it
   * returns null instead of throwing.
   */
  public static ProtoRecord parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoRecord parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProtoRecord parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoRecord parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders come from the default instance; the prototype overload starts with the fields of the
   * given message merged in.
   */
  public static LimitsBuilder newBuilder() {
    return (LimitsBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static LimitsBuilder newBuilder(ProtoRecord prototype) {
    return (LimitsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Every handled case returns directly, so none falls through; the runtime picks the behavior by
   * the MethodToInvoke it passes.
   */
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoRecord();
      }
      case NEW_BUILDER: {
        return new LimitsBuilder(null);
      }
      // The objects array pairs each computed string with PageOrBuilder2.class, and newMessageInfo
      // reads it together with the info string to learn the message layout.
      case BUILD_MESSAGE_INFO: {
        short seed = (short) (ShiftSeed.get() ^ 0xfffff19a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          Utf8Category category = Utf8Category.forCodePoint(codePoint);
          codes[index] = category.decodeValue(category.encodeValue(codePoint) - (seed + seed + seed + index));
          index++;
        }
        java.lang.Object[] objects = new java.lang.Object[] {
          new String(codes, 0, index),
          PageOrBuilder2.class,
          TextDecoder.decodeWithKey("", (short) (PadSeed.get() ^ 0xffff95cd)),
          PageOrBuilder2.class,
        };
        java.lang.String info =
            TextDecoder.decodeWithKeys("",
                (short) (XorSeed.get() ^ 0x13c5), (short) (XorSeed.get() ^ 0x776d));
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // PARSER is volatile, so the unlocked read sees either null or a fully built parser; the
      // second check inside the lock stops two threads from each creating one.
      case GET_PARSER: {
        com.google.protobuf.Parser<app.util.ProtoRecord> parser = PARSER;
        if (parser == null) {
          synchronized (app.util.ProtoRecord.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new DefaultInstanceBasedParser<app.util.ProtoRecord>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      // Always reports the message as initialized (1), and the matching set call does nothing and
      // returns null.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return Byte.valueOf((byte) 1);
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Reached only for a MethodToInvoke value that no case above handles.
    throw new UnsupportedOperationException();
  }


  /**
   * Created and registered with the runtime during class initialization, before any parse or
   * builder call can use it.
   */
  public static final ProtoRecord DEFAULT_INSTANCE;
  static {
    ProtoRecord defaultInstance = new ProtoRecord();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ProtoRecord.class, defaultInstance);
  }

  public static ProtoRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Left null until the first GET_PARSER request fills it in.
   */
  public static volatile com.google.protobuf.Parser<ProtoRecord> PARSER;

  /**
   * getParserForType reaches the GET_PARSER case of dynamicMethod, so this shares the lazily
   * created PARSER.
   */
  public static com.google.protobuf.Parser<ProtoRecord> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
