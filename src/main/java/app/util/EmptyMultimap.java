/*
 * RangeMapping that holds nothing and accepts nothing. Lookups return null and map views are
 * empty, while span throws NoSuchElementException. put, putCoalescing and a putAll with a
 * non-empty mapping throw IllegalArgumentException, with a message naming the range where one is
 * given. remove and clear do nothing, and subRangeMap returns this same instance, because every
 * part of an empty mapping is empty.
 */
package app.util;

import java.util.Collections;
import java.util.Map;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class EmptyMultimap implements RangeMapping {
  @Override
  public Range span() {
    throw new NoSuchElementException();
  }

  @Override
  public void putCoalescing(Range range, Object object) {
    Preconditions6.checkNotNull(range);
    String rangeText = String.valueOf(range);
    // Reserves room for the range text plus 46 fixed characters for the surrounding text; a
    // 6-character range gives 52. The builder still grows if the parts turn out longer.
    int capacity = String.valueOf(rangeText).length() + 46;
    StringBuilder builder = new StringBuilder(capacity);
    // Decodes the obfuscated message prefix.
    short key = (short) (XorShiftState.seedValue() ^ 0xffffb354);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // Each code point is shifted within its glyph range by the key plus its index, so identical
      // input characters at different positions map differently.
      codes[i] = mapper.fromOffset(key + i + mapper.toOffset(codePoint));
      i++;
    }
    // The message reads prefix, then range text, then suffix. The suffix is built with two further
    // seed-derived shorts.
    String message = builder.append(new String(codes, 0, i)).append(rangeText)
        .append(PairDecoder.decode("", (short) (KeyProvider.getKeyValue() ^ 0x56cd),
            (short) (KeyProvider.getKeyValue() ^ 0x65bf))).toString();
    throw new IllegalArgumentException(message);
  }

  @Override
  public void put(Range range, Object object) {
    Preconditions6.checkNotNull(range);
    String rangeText = String.valueOf(range);
    int capacity = String.valueOf(rangeText).length() + 46;
    // Same layout as putCoalescing: masked prefix, range text, then suffix. Only the sources of
    // the prefix and suffix differ.
    String message = new StringBuilder(capacity)
        .append(TextDecoder.unmask("", (short) (SeedSource.getValue() ^ 0xffffdd24)))
        .append(rangeText)
        .append(ShortKeyDecoder.decode("", (short) (KeyProvider.getKeyValue() ^ 0x2507))).toString();
    throw new IllegalArgumentException(message);
  }

  @Override
  public void putAll(RangeMapping other) {
    // A mapping with no entries is accepted silently, so putAll of an empty mapping does nothing
    // and does not throw.
    if (!other.asDescendingMapOfRanges().isEmpty()) {
      // Decodes the obfuscated message.
      short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff9958);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int i = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        // Here the key is XORed with the index rather than added to it before the shift.
        codes[i] = mapper.fromOffset((key ^ i) + mapper.toOffset(codePoint));
        i++;
      }
      throw new IllegalArgumentException(new String(codes, 0, i));
    }
  }

  @Override
  public void remove(Range range) {
    // Only the range argument is checked; there is nothing to remove.
    Preconditions6.checkNotNull(range);
  }

  @Override
  public Map<Range, Object> asDescendingMapOfRanges() {
    return Collections.emptyMap();
  }

  @Override
  public Map<Range, Object> asMapOfRanges() {
    return Collections.emptyMap();
  }

  @Override
  public void clear() {}

  @Override
  public RangeMapping subRangeMap(Range range) {
    Preconditions6.checkNotNull(range);
    // Returning this is correct for every range, since any view of an empty mapping is itself
    // empty.
    return this;
  }

  @Override
  public @NullableDecl Object get(
      Comparable key) {
    // No key can be found, so the value is null for every key; getEntry below behaves the same
    // way.
    return null;
  }

  @Override
  public @NullableDecl Map.Entry<Range, Object> getEntry(
      Comparable key) {
    return null;
  }
}
