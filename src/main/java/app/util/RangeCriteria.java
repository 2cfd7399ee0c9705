/*
 * Holds a label, an endpoint type, a timestamp and optional start and end bounds, all final.
 * equals and hashCode cover the same five fields, so instances whose fields all match act as one
 * key in hash maps and sets. toString lists those fields by name.
 */
package app.util;

import javax.annotation.Nullable;

public final class RangeCriteria {
  public final String label;
  public final Endpoint type;
  public final long timestamp;
  @Nullable public final SettingsProvider startBound;
  @Nullable public final SettingsProvider endBound;

  public RangeCriteria(
      String label,
      Endpoint type,
      long timestamp,
      @Nullable SettingsProvider startBound,
      @Nullable SettingsProvider endBound) {
    this.label = label;
    // type is the only field checked for null here. The label is not checked, and the bounds are
    // declared nullable.
    this.type = Preconditions6.checkNotNull(type, StringDecoderC.decode("", (short) (SeededRandom.nextInt() ^ 0xA83A), (short) (SeededRandom.nextInt() ^ 0xC510)));
    this.timestamp = timestamp;
    this.startBound = startBound;
    this.endBound = endBound;
  }

  /**
   * The marker argument is ignored, so this constructor behaves exactly like the five-argument
   * one.
   */
  public RangeCriteria(String label, Endpoint type, long timestamp, @Nullable SettingsProvider startBound,
      @Nullable SettingsProvider endBound, SyntheticMarker2 marker) {
    this(label, type, timestamp, startBound, endBound);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields that equals compares, so equal instances get equal hash codes.
    return EqualityUtil.hash(label, type, timestamp, startBound, endBound);
  }

  @Override
  public boolean equals(Object o) {
    // A null argument fails instanceof and yields false. Because the class is final, no subclass
    // can take part in the comparison.
    if (o instanceof RangeCriteria) {
      RangeCriteria that = (RangeCriteria) o;
      // The timestamp is compared as a primitive with ==, and the other four fields go through
      // EqualityUtil.equal.
      return EqualityUtil.equal(this.label, that.label)
          && EqualityUtil.equal(this.type, that.type)
          && this.timestamp == that.timestamp
          && EqualityUtil.equal(this.startBound, that.startBound)
          && EqualityUtil.equal(this.endBound, that.endBound);
    }
    return false;
  }

  @Override
  public String toString() {
    // Each add appends one named field and returns a builder for chaining. The long timestamp goes
    // through addLong, and the field names are computed on every call rather than stored.
    FieldListBuilder builder = ContextHolder2.helperFor(this);

    short labelKey = (short) (KeyProviderE.key() ^ 0x777A);
    int[] labelCodes = new int["".length()];
    CodePointReader labelReader = new CodePointReader("");
    int labelCount = 0;
    while (labelReader.hasNext()) {
      int codePoint = labelReader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      labelCodes[labelCount] = codec.fromValue(codec.toValue(codePoint) - (labelKey + labelKey + labelCount));
      labelCount++;
    }
    FieldListBuilder withLabel = builder.add(new String(labelCodes, 0, labelCount), label);
    FieldListBuilder withType = withLabel.add(SingleKeyDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xA83B)), type);

    short timestampKey = (short) (OffsetKeySource.getSeedInt() ^ 0xD71D);
    int[] timestampCodes = new int["".length()];
    CodePointReader timestampReader = new CodePointReader("");
    int timestampCount = 0;
    while (timestampReader.hasNext()) {
      int codePoint = timestampReader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int value = codec.toValue(codePoint);
      short[] keys = KeyTable.keys;
      timestampCodes[timestampCount] = codec.fromValue(value - (keys[timestampCount % keys.length] ^ timestampKey + timestampCount));
      timestampCount++;
    }
    FieldListBuilder withTimestamp = withType.addLong(new String(timestampCodes, 0, timestampCount), timestamp);
    FieldListBuilder withStart = withTimestamp.add(ProvisionDrainer.updateStringWithSeed("", (short) (StringKeyProvider.key() ^ 0xF614)), startBound);
    return withStart.add(LegacyUtils.decodeStringOffset("", (short) (OffsetKeySource.getSeedInt() ^ 0xD114)), endBound)
        .toString();
  }
}
