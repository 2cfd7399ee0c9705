/*
 * Defines a named metadata key whose name is checked and lowercased at construction. Subclasses
 * convert its values to and from bytes through parseBytes and toBytes. The static factories pick a
 * concrete subclass by the kind of codec they receive. Equality and hashing use only the
 * lowercased name and the runtime class, so lookups ignore the letter case of the given name.
 */
package app.util;

import java.util.BitSet;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;

/**
 * 鍵/値ベースのメタデータを保持するためのキー。
 *
 * <p><b>注意:</b> 大文字と小文字を区別しませんが、ロケールは {@link java.util.Locale#ROOT} を使用します
 */
public abstract class MetadataKey<T> {
  // Metadata 名の許可文字
  public static final BitSet VALID_NAME_ASCII_CHARS = buildValidNameAsciiChars();

  /**
   * Sets only lowercase ASCII letters, digits, '-', '_' and '.'; uppercase letters are absent
   * because the constructor lowercases names before validating them.
   */
  public static BitSet buildValidNameAsciiChars() {
    BitSet bits = new BitSet(0x7f);
    bits.set('-');
    bits.set('_');
    bits.set('.');
    for (char c = '0'; c <= '9'; c++) {
      bits.set(c);
    }
    for (char c = 'a'; c <= 'z'; c++) {
      bits.set(c);
    }
    return bits;
  }

  public static <T> MetadataKey<T> createStringKey(String name, FunctionCodec<T> codec) {
    return new ParsedStringKey<>(name, codec, null);
  }

  public static <T> MetadataKey<T> createStreamKey(String name, StreamCodec<T> codec) {
    return new StreamKey<>(name, codec, null);
  }

  /**
   * Passes pseudo as false, so a key made here can never begin with ':'.
   */
  public static <T> MetadataKey<T> createSimpleKey(String name, Codec1<T> parser) {
    return create(name, false, parser);
  }

  public static <T> MetadataKey<T> create(String name, boolean pseudo, Codec1<T> parser) {
    return new ParsedBytesKey<>(name, pseudo, parser, null);
  }

  public static <T> MetadataKey<T> createWithCache(
      String name, boolean pseudo, Codec2<T> marshaller) {
    return new MarshalledKey<>(name, pseudo, marshaller, null);
  }

  /**
   * This call compiles only because ValueMarshaller is a Codec1, and it yields a ParsedBytesKey.
   */
  public static <T> MetadataKey<T> createKeyWithFlagAndMarshaller(
      String name, boolean pseudo, ValueMarshaller<T> marshaller) {
    return create(name, pseudo, marshaller);
  }

  /**
   * Likewise relies on TrustedValueMarshaller being a Codec2, and routes through createWithCache
   * to yield a MarshalledKey.
   */
  public static <T> MetadataKey<T> createKeyWithFlag(
      String name, boolean pseudo, TrustedValueMarshaller<T> marshaller) {
    return createWithCache(name, pseudo, marshaller);
  }

  /**
   * Runs its checks in order: non-null, non-empty, a warning for one particular name, then a check
   * of each character. It returns the name unchanged when all of them pass.
   */
  public static String validateName(String name, boolean pseudo) {
    Checks.checkNotNull(name, LabelDecoder.decode("", (short) (ShiftSource.value() ^ 0xffff90c6)));
    boolean notEmpty = !name.isEmpty();
    short key = (short) (OffsetSource.value() ^ 0xffff9874);
    short step = (short) (OffsetSource.value() ^ 0xffffca5e);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharTransform transform = CharTransform.of(codePoint);
      int value = transform.toValue(codePoint);
      short[] table = KeyTable.values;
      codePoints[length] = transform.fromValue((table[length % table.length] ^ key + key + length * step) + value);
      length++;
    }
    Checks.checkArgument(notEmpty, new String(codePoints, 0, length));
    // This name is still accepted. The RuntimeException is built only to give the logged warning a
    // stack trace and is never thrown.
    if (name.equals(StringDecoder.decode("", (short) (PadSource.value() ^ 0xffffd6ee)))) {
      Logger logger = MetadataStore.getLogger();
      Level level = Level.WARNING;
      short exceptionKey = (short) (PadSource.value() ^ 0xffff8b56);
      int[] exceptionChars = new int["".length()];
      CodePointReader exceptionReader = new CodePointReader("");
      int exceptionLength = 0;
      while (exceptionReader.hasNext()) {
        int codePoint = exceptionReader.next();
        CharTransform transform = CharTransform.of(codePoint);
        exceptionChars[exceptionLength] = transform.fromValue(
            transform.toValue(codePoint) - (exceptionKey + exceptionKey + exceptionKey + exceptionLength));
        exceptionLength++;
      }
      String exceptionMessage = new String(exceptionChars, 0, exceptionLength);
      RuntimeException exception = new RuntimeException(exceptionMessage);
      short logKey = (short) (KeySource.value() ^ 0x20b7);
      int[] logChars = new int["".length()];
      CodePointReader logReader = new CodePointReader("");
      int logLength = 0;
      while (logReader.hasNext()) {
        int codePoint = logReader.next();
        CharTransform transform = CharTransform.of(codePoint);
        logChars[logLength] = transform.fromValue(transform.toValue(codePoint) - (logKey + logLength));
        logLength++;
      }
      logger.log(level, new String(logChars, 0, logLength), exception);
    }
    // Characters beyond the bitset's highest set bit read as false, so every non-ASCII character
    // fails the check.
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // Only ':' at index 0 with pseudo true skips the check. For example, ':path' passes when
      // pseudo is true, while 'a:b' fails either way.
      if (!pseudo || c != ':' || i != 0) { // allow ':' in the head character if pseudo is true
        Checks.checkArgumentFormat(
            VALID_NAME_ASCII_CHARS.get(c),
            MessageDecoder.decodeKeyed("", (short) (NoiseSource.value() ^ 0xfffff8ec), (short) (NoiseSource.value() ^ 0xffffc517)),
            c,
            name);
      }
    }
    return name;
  }

  // 返却される名前は必ず小文字です
  public final String name;
  public final String originalName;
  public final byte[] asciiName;
  public final Object extra;

  public MetadataKey(String name, boolean pseudo, Object extra) {
    this.originalName = Checks.checkNotNull(name, MessageDecoder.decodeMixed("", (short) (PadSource.value() ^ 0xffffc7cc), (short) (PadSource.value() ^ 0xfffffd29)));
    // Lowercasing with Locale.ROOT avoids locale-specific case rules. For example, 'Content-Type'
    // is stored as 'content-type', while originalName keeps the text as given.
    this.name = validateName(originalName.toLowerCase(Locale.ROOT), pseudo);
    this.asciiName = this.name.getBytes(Encodings.KEY_CHARSET);
    this.extra = extra;
  }

  public MetadataKey(String name, boolean pseudo, Object extra, KeyMarker marker) {
    this(name, pseudo, extra);
  }

  /**
   * このキーの作成時に渡された元の名前を返します。
   */
  public final String getOriginalName() {
    return originalName;
  }

  /** このキーの Metadata 名を返します。 */
  public final String getName() {
    return name;
  }

  /**
   * このキーの名前をバイト列形式で返します。
   */
  public byte[] getAsciiBytes() {
    return asciiName;
  }

  /** The key name as ASCII bytes (the form it is compared in). */
  public byte[] getKeyBytes() {
    return asciiName;
  }

  /** バイト列を T 型の値に変換します。 */
  public abstract T parseBytes(byte[] serialized);

  /** T 型の値をバイト列に変換します。 */
  public abstract byte[] toBytes(T parsed);

  /** この Metadata の値がバイナリならtrueを返します。 */
  public boolean isBinary() {
    return false;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requiring the same runtime class makes two subclasses with equal names different keys;
    // within one class, the name alone decides.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MetadataKey<?> that = (MetadataKey<?>) o;
    return name.equals(that.name);
  }

  @Override
  public final int hashCode() {
    // Uses only name, matching equals, so keys that are equal always hash alike.
    return name.hashCode();
  }

  @Override
  public String toString() {
    return StringTools.decodeKeyed("", (short) (MaskSource.value() ^ 0xffffe6c6), (short) (MaskSource.value() ^ 0xffffc43b)) + name
        + StringDecoder.decodeKeyed("", (short) (KeyProviderC.value() ^ 0x60bc), (short) (KeyProviderC.value() ^ 0x2a96));
  }

  /**
   * 保持している extra object を {@code type} 型で返す。
   * extra object が指定された type ではない場合 null を返す。
   */
  @Nullable
  public final <M> M getExtraAs(Class<M> type) {
    // Returns null both when extra is null and when it has another type, since isInstance is false
    // for null.
    return type.isInstance(extra) ? type.cast(extra) : null;
  }
}
