/*
 * Holds a non-null owner and a mappings map in final fields, stored as given without copying.
 * Equality and the hash both use those same two fields. Equality compares against any MappingSpec
 * through its getters.
 */
package app.util;

import java.util.Map;

public final class TargetedMapping extends MappingSpec {
  public final Clock2 owner;
  public final Map<Key2, MappingValue> mappings;

  public TargetedMapping(Clock2 owner, Map<Key2, MappingValue> mappings) {
    if (owner == null) {
      throw new NullPointerException(
          CryptoUtils.decodeString("", (short)(SeededRandom.nextInt() ^ 0xFFFFF889), (short)(SeededRandom.nextInt() ^ 0xFFFFA349)));
    }
    this.owner = owner;
    if (mappings == null) {
      throw new NullPointerException(
          StringDecoderC.decodeWithKeys("", (short)(KeyProviderE.getKey() ^ 0x49F8), (short)(KeyProviderE.getKey() ^ 0x2FBB)));
    }
    this.mappings = mappings;
  }

  @Override
  public Clock2 getOwner() {
    return owner;
  }

  @Override
  public Map<Key2, MappingValue> getMappings() {
    return mappings;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder()
        .append(ApkPathResolver.decodeTextWithKey("", (short)(KeyProviderE.getKey() ^ 0xF19), (short)(KeyProviderE.getKey() ^ 0x5151)))
        .append(owner)
        .append(LegacyUtils.decodeStringKeyed("", (short)(SeededRandom.nextInt() ^ 0xFFFFA47F), (short)(SeededRandom.nextInt() ^ 0xFFFFD0C2)))
        .append(mappings);
    // Decode the closing text by shifting each character code.
    short shift = (short)(XorShiftState.seedValue() ^ 0xFFFFB428);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int ch = cursor.next();
      CharCodec mapper = CharCodec.forChar(ch);
      // Each code is lowered by the shift XORed with its position, so equal characters at
      // different positions map to different results.
      codes[i] = mapper.fromCode(mapper.toCode(ch) - (shift ^ i));
      i++;
    }
    return builder.append(new String(codes, 0, i)).toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any MappingSpec, not only this class, compares equal when its owner and mappings are equal.
    if (obj instanceof MappingSpec) {
      MappingSpec that = (MappingSpec)obj;
      return this.owner.equals(that.getOwner()) && this.mappings.equals(that.getMappings());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // The running value is multiplied by 1000003 before each field's hash is XORed in, so field
    // order affects the result. Products wrap silently on int overflow.
    hashCode *= 1000003;
    hashCode ^= owner.hashCode();
    hashCode *= 1000003;
    hashCode ^= mappings.hashCode();
    return hashCode;
  }
}
