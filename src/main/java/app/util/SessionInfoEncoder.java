/*
 * Writes a LogEventBatch as seven named fields through a Firebase ObjectEncoder, exposed as the
 * shared INSTANCE. The seven FieldDescriptor names are built when the class loads. The static
 * block builds most of them with per-character loops: each loop maps a character through
 * Utf8Category, adjusts it using keys from a seed or key provider, and maps it back. The remaining
 * names come from helper decoders. encode then pairs each descriptor with one batch getter, in a
 * fixed order.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionInfoEncoder implements ObjectEncoder<LogEventBatch> {
  public static final SessionInfoEncoder INSTANCE = new SessionInfoEncoder();
  /**
   * Unlike the fields built in the static block, this name comes from the AppUtils helper, using a
   * key derived from SeededRandom.
   */
  public static final FieldDescriptor idField =
      FieldDescriptor.of(AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffc5df)));

  public static final FieldDescriptor nameField;

  public static final FieldDescriptor timestampField;

  public static final FieldDescriptor sizeField;

  public static final FieldDescriptor typeField;

  public static final FieldDescriptor valueField;

  public static final FieldDescriptor extraField;

  static {
    // Each field name is decoded from its obfuscated form
    short nameKey = (short) (SeedProvider.seedValue() ^ 0xffff8471);
    // The name characters are shifted by index times step, XORed with the key, so the same input
    // character yields different output at different positions.
    short nameStep = (short) (SeedProvider.seedValue() ^ 0xffffc252);
    int[] nameCodes = new int["".length()];
    CharCursor nameCursor = new CharCursor("");
    int nameIndex = 0;
    while (nameCursor.hasNext()) {
      int c = nameCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      nameCodes[nameIndex] = category.decodeValue(category.encodeValue(c) - (nameIndex * nameStep ^ nameKey));
      nameIndex++;
    }
    nameField = FieldDescriptor.of(new String(nameCodes, 0, nameIndex));

    // Here each code point is shifted by the key plus the index, then offset, giving a
    // per-position shift that grows by one each step.
    short timestampKey = (short) (SeededRandom.nextInt() ^ 0xffffd5bf);
    short timestampOffset = (short) (SeededRandom.nextInt() ^ 0xffffa280);
    int[] timestampCodes = new int["".length()];
    CharCursor timestampCursor = new CharCursor("");
    int timestampIndex = 0;
    while (timestampCursor.hasNext()) {
      int c = timestampCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      timestampCodes[timestampIndex] =
          category.decodeValue(category.encodeValue(c) - (timestampKey + timestampIndex) + timestampOffset);
      timestampIndex++;
    }
    timestampField = FieldDescriptor.of(new String(timestampCodes, 0, timestampIndex));

    // The size name uses a doubled key plus the index as its per-character shift.
    short sizeKey = (short) (SeededRandom.nextInt() ^ 0xffffce63);
    int[] sizeCodes = new int["".length()];
    CharCursor sizeCursor = new CharCursor("");
    int sizeIndex = 0;
    while (sizeCursor.hasNext()) {
      int c = sizeCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      sizeCodes[sizeIndex] = category.decodeValue(category.encodeValue(c) - (sizeKey + sizeKey + sizeIndex));
      sizeIndex++;
    }
    sizeField = FieldDescriptor.of(new String(sizeCodes, 0, sizeIndex));

    // The type name comes from the JarVerifier helper, keyed from KeySource.
    typeField = FieldDescriptor.of(JarVerifier.decodeWithDoubleKey("", (short) (KeySource.value() ^ 0xffffad54)));

    short valueKey = (short) (MersenneTwister.getSeedInt() ^ 0xffff8fcd);
    int[] valueCodes = new int["".length()];
    CharCursor valueCursor = new CharCursor("");
    int valueIndex = 0;
    while (valueCursor.hasNext()) {
      int c = valueCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      int value = category.encodeValue(c);
      // The value name XORs a KeyTable entry, chosen by index modulo the table length, into its
      // shift.
      short[] table = KeyTable.table;
      valueCodes[valueIndex] = category.decodeValue(value - (table[valueIndex % table.length] ^ valueKey + valueIndex));
      valueIndex++;
    }
    valueField = FieldDescriptor.of(new String(valueCodes, 0, valueIndex));

    // The extra name comes from an AppUtils helper, keyed from KeyProviderC.
    extraField = FieldDescriptor.of(AppUtils.decodeStringWithKey("", (short) (KeyProviderC.keyValue() ^ 0xfffff43e)));
  }

  @Override
  public void encode(LogEventBatch batch, ObjectEncoderContext context) throws IOException {
    // Each descriptor gets the getter on its own line, so the pairing follows line order rather
    // than descriptor names; for example, nameField carries the timestamp.
    context.add(idField, batch.getUptimeMs());
    context.add(nameField, batch.getTimestampMs());
    context.add(timestampField, batch.getNetworkConnectionInfo());
    context.add(sizeField, batch.getEventCode());
    context.add(typeField, batch.getLogSource());
    context.add(valueField, batch.getLogEvents());
    context.add(extraField, batch.getPlatformInfo());
  }
}
