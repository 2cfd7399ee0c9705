/*
 * Collects, for each path string, a set of ByteString2 values parsed from the given strings, and
 * passes itself to a new CertificatePinner on build. Each permit call replaces the path's set with
 * a read-only view over a fresh set that starts with the old entries, so repeated calls for one
 * path accumulate.
 */
package app.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PermissionRules {
  /**
   * LinkedHashMap keeps paths in first-insertion order; the values are unmodifiable views, while
   * permit keeps the backing set so that it can still add to it.
   */
  public final Map<String, Set<ByteString2>> permissionsByPath = new LinkedHashMap<>();

  public static Map getPermissionsByPath(PermissionRules rules) {
      return rules.permissionsByPath;
  }

  public CertificatePinner build() {
      return new CertificatePinner(this);
  }

  public PermissionRules permit(String str, String... strArr) {
      if (str == null) {
          throw new IllegalArgumentException(CryptoUtils.decodeWithKeyTable("", (short) (KeyProviderE.getSeed() ^ 0x1b7b), (short) (KeyProviderE.getSeed() ^ 0x2929)));
      }
      LinkedHashSet linkedHashSet = new LinkedHashSet();
      // put returns the previous set, and its entries are copied into the new set so that earlier
      // permits for the same path are kept.
      Set<ByteString2> setPut = this.permissionsByPath.put(str, Collections.unmodifiableSet(linkedHashSet));
      if (setPut != null) {
          linkedHashSet.addAll(setPut);
      }
      for (String str2 : strArr) {
          short seedValue = (short) (XorShiftState.seedValue() ^ 0xffffd658);
          int[] iArr = new int["".length()];
          CharCursor charCursor = new CharCursor("");
          int i = 0;
          while (charCursor.hasNext()) {
              int nextChar = charCursor.nextChar();
              Utf8Category kindOf = Utf8Category.kindOf(nextChar);
              int encodeValue = kindOf.encodeValue(nextChar);
              int i2 = seedValue + seedValue + seedValue + i;
              while (encodeValue != 0) {
                  int i3 = i2 ^ encodeValue;
                  encodeValue = (i2 & encodeValue) << 1;
                  i2 = i3;
              }
              iArr[i] = kindOf.decodeValue(i2);
              i++;
          }
          // Each string must start with a fixed prefix built by the loop above, which adds the
          // shift through repeated xor and carry steps, the same as integer addition.
          if (!str2.startsWith(new String(iArr, 0, i))) {
              throw new IllegalArgumentException(AppUtils.decodeString("", (short) (KeyProviderE.getSeed() ^ 0xb77)) + str2);
          }
          // Drops the first five chars before parsing; a string that ByteString2 cannot parse
          // yields null and is rejected with the input appended to the message.
          ByteString2 byteStringFromString = ByteString2.fromString(str2.substring(5));
          if (byteStringFromString == null) {
              throw new IllegalArgumentException(StringDecoderC.decodeWithKeys("", (short) (KeyProviderE.getSeed() ^ 0x6536), (short) (KeyProviderE.getSeed() ^ 0x54fb)) + str2);
          }
          linkedHashSet.add(byteStringFromString);
      }
      return this;
  }
}
