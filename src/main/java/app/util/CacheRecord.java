/*
 * Defines a protobuf-lite message holding two long fields, an optional Timestamp and a
 * string-to-string map, read through the ExpiringTokenOrBuilder getters. Fields change only
 * through private setters, which the public static access helpers expose to code outside the
 * class. The static parse methods all hand DEFAULT_INSTANCE to GeneratedMessageLite, which builds
 * a new record by the schema that dynamicMethod describes. dynamicMethod is the hook the lite
 * runtime calls for new instances, builders, schema info, the default instance and the lazily
 * built shared parser. The static initializer must register DEFAULT_INSTANCE before any parsing or
 * builder creation, since every one of those paths starts from it.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class CacheRecord extends GeneratedMessageLite<CacheRecord, CacheRecordBuilder> implements
    ExpiringTokenOrBuilder {
  public static final int TTL_SECONDS_FIELD_NUMBER = 4;
  /**
   * Backing value of field 4, returned by getExpiresAtSeconds and written by setTtlSeconds; 0 is
   * the unset value, which clearTtlSeconds restores.
   */
  public long lr;

  @Override
  public long getExpiresAtSeconds() {
    return lr;
  }

  private void setTtlSeconds(long value) {
    lr = value;
  }

  private void clearTtlSeconds() {
    lr = 0L;
  }

  public static final int TTL_NANOS_FIELD_NUMBER = 2;
  /**
   * Backing value of field 2, returned by getIssuedAtSeconds and written by setTtlNanos;
   * clearTtlNanos resets it to 0.
   */
  public long vr;

  @Override
  public long getIssuedAtSeconds() {
    return vr;
  }

  private void setTtlNanos(long value) {
    vr = value;
  }

  private void clearTtlNanos() {
    vr = 0L;
  }

  public static final int UPDATED_AT_FIELD_NUMBER = 3;
  /**
   * Field 3; null means absent, which hasExpiration reports, while getUpdatedAt substitutes the
   * default Timestamp so callers never receive null.
   */
  public Timestamp Lr;

  @Override
  public boolean hasExpiration() {
    return Lr != null;
  }

  @Override
  public Timestamp getUpdatedAt() {
    return Lr == null ? Timestamp.getDefaultInstance() : Lr;
  }

  private void setUpdatedAt(Timestamp value) {
    // Dereferencing value makes a null argument throw NullPointerException before the field is
    // overwritten.
    value.getClass();
    Lr = value;
  }

  private void mergeUpdatedAt(Timestamp value) {
    value.getClass();
    // A field-wise merge happens only when a non-default Timestamp is already stored; otherwise
    // the incoming value replaces it. Example: stored seconds=10 merged with seconds=0, nanos=5
    // keeps seconds 10 and takes nanos 5, since zero scalars are not copied by the merge.
    if (Lr != null &&
        Lr != Timestamp.getDefaultInstance()) {
      Lr =
        Timestamp.newBuilder(Lr).mergeFrom(value).buildPartial();
    } else {
      Lr = value;
    }
  }

  private void clearUpdatedAt() {
    Lr = null;
  }

  public static final int LABELS_FIELD_NUMBER = 1;
  /**
   * Starts as the shared empty map field, which is immutable; mutableLabelsField swaps in a
   * private mutable copy before the first write so the shared instance is never altered.
   */
  public MapFieldLite<
      String, String> Qr =
      MapFieldLite.emptyMapField();
  private MapFieldLite<String, String>
  internalLabels() {
    return Qr;
  }
  private MapFieldLite<String, String>
  mutableLabelsField() {
    // Copies only once; after the swap the same mutable map is returned on every call.
    if (!Qr.isMutable()) {
      Qr = Qr.mutableCopy();
    }
    return Qr;
  }

  @Override
  public int getClaimCount() {
    return internalLabels().size();
  }

  @Override
  public boolean containsClaim(
      String key) {
    // Rejects a null key with NullPointerException rather than answering false.
    key.getClass();
    return internalLabels().containsKey(key);
  }

  /**
   * Use {@link #getClaimsMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getClaimsMapLegacy() {
    return getClaimsMap();
  }

  @Override
  public Map<String, String> getClaimsMap() {
    // Returned read-only so callers cannot change labels around the private mutation path; changes
    // still go through accessMutableLabelsMap.
    return Collections.unmodifiableMap(
        internalLabels());
  }

  @Override
  public String getClaimOrDefault(
      String key,
      /* nullable */
String defaultValue) {
    key.getClass();
    Map<String, String> map =
        internalLabels();
    // Returns defaultValue, which may be null, when the key is absent.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  @Override
  public String getClaim(
      String key) {
    key.getClass();
    Map<String, String> map =
        internalLabels();
    // A missing key throws IllegalArgumentException with no message, unlike getClaimOrDefault.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  private Map<String, String>
  mutableLabelsMap() {
    return mutableLabelsField();
  }

  public static CacheRecord parseFromByteString(
        ByteString data)
      throws InvalidProtocolBufferException {
    // Malformed bytes raise InvalidProtocolBufferException; the stream variants below may also
    // raise IOException from the stream itself.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CacheRecord parseFromByteStringWithExtensions(
       ByteString data,
       ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CacheRecord parseFromByteBuffer(ByteBuffer data)
        throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CacheRecord parseFromByteBufferWithExtensions(
       ByteBuffer data,
       ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CacheRecord parseFromBytes(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CacheRecord parseFromBytesWithExtensions(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CacheRecord parseFromInputStream(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CacheRecord parseFromInputStreamWithExtensions(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CacheRecord parseDelimitedFromInputStream(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then only that many bytes, so several records can sit back
    // to back in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CacheRecord parseDelimitedFromInputStreamWithExtensions(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CacheRecord parseFromCodedInputStream(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CacheRecord parseFromCodedInputStreamWithExtensions(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Returns a fresh empty builder, not the default message; getDefault and getDefaultInstance
   * return the message itself.
   */
  public static CacheRecordBuilder defaultInstance() {
    return (CacheRecordBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static CacheRecordBuilder newTtlBuilderFrom(CacheRecord prototype) {
    // The builder starts with a copy of prototype's field values.
    return (CacheRecordBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Map accessMutableLabelsMap(CacheRecord record) {
    // Returns the live mutable map, so writes through it change record directly; the raw Map type
    // drops the String key and value types.
    return record.mutableLabelsMap();
  }

  public static void accessClearUpdatedAt(CacheRecord record) {
    record.clearUpdatedAt();
  }

  public static CacheRecord getDefault() {
    return DEFAULT_INSTANCE;
  }

  public static void accessClearTtlNanos(CacheRecord record) {
    record.clearTtlNanos();
  }

  public static void accessSetTtlSeconds(CacheRecord record, long value) {
    record.setTtlSeconds(value);
  }

  public static void accessSetTtlNanos(CacheRecord record, long value) {
    record.setTtlNanos(value);
  }

  public static void accessMergeUpdatedAt(CacheRecord record, Timestamp value) {
    record.mergeUpdatedAt(value);
  }

  public static void accessClearTtlSeconds(CacheRecord record) {
    record.clearTtlSeconds();
  }

  public static void accessSetUpdatedAt(CacheRecord record, Timestamp value) {
    record.setUpdatedAt(value);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Cases not listed fall through to the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CacheRecord();
      }
      case NEW_BUILDER: {
        return new CacheRecordBuilder(null);
      }
      case BUILD_MESSAGE_INFO: {
          // newMessageInfo reads the info string and the objects array together as the field
          // layout, so their order must match; objects[3] is the shared default string entry, and
          // the other slots and the info string are built at run time by the text helpers and
          // loops below.
          Object[] objects = new Object[5];
          objects[0] = TextDecoder.decode("", (short) (XorBase.value() ^ 0xffffc96c), (short) (XorBase.value() ^ 0xfffffaf4));
          short shift = (short) (XorSeed.value() ^ 0xffffeef2);
          short offset = (short) (XorSeed.value() ^ 0xffffd6d7);
          int[] codePoints = new int["".length()];
          CodePointIterator iterator = new CodePointIterator("");
          int index = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forChar(codePoint);
            codePoints[index] = codec.fromIndex(shift + index + codec.toIndex(codePoint) - offset);
            index++;
          }
          objects[1] = new String(codePoints, 0, index);
          short shift2 = (short) (XorMask.value() ^ 0xffff89f2);
          short offset2 = (short) (XorMask.value() ^ 0xffff8e5a);
          int[] codePoints2 = new int["".length()];
          CodePointIterator iterator2 = new CodePointIterator("");
          int index2 = 0;
          while (iterator2.hasNext()) {
            int codePoint = iterator2.nextCodePoint();
            CharCodec codec = CharCodec.forChar(codePoint);
            codePoints2[index2] = codec.fromIndex(codec.toIndex(codePoint) - (shift2 + index2) - offset2);
            index2++;
          }
          objects[2] = new String(codePoints2, 0, index2);
          objects[3] = DefaultEntryHolder.DEFAULT_STRING_ENTRY;
          objects[4] = TextUnmasker.unmask("", (short) (XorOffset.value() ^ 0xfffff9f4), (short) (XorOffset.value() ^ 0xffff8384));
          String info = TextShifter.shift("", (short) (XorSeed.value() ^ 0xffffb40a));
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CacheRecord> parser = PARSER;
        // Double-checked locking on the volatile PARSER creates the parser at most once when
        // threads race; the second read inside the lock picks up a parser another thread just
        // published.
        if (parser == null) {
          synchronized (CacheRecord.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CacheRecord>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // A memoized value of 1 reports the message as initialized without checking any field, so
      // the SET case has nothing to store.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final CacheRecord DEFAULT_INSTANCE;
  static {
    // Registering the instance lets the lite runtime find it by class; everything built from
    // DEFAULT_INSTANCE depends on this running first.
    CacheRecord defaultInstance = new CacheRecord();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CacheRecord.class, defaultInstance);
  }

  public static CacheRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request fills it.
   */
  public static volatile Parser<CacheRecord> PARSER;

  public static Parser<CacheRecord> parser() {
    // getParserForType goes back through dynamicMethod's GET_PARSER case, so this and PARSER
    // return the same object.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
