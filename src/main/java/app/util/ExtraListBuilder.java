/*
 * Action request whose constructor checks its runtime conditions before use, and whose
 * withStringList puts a list into the extras. The constructor passes a derived name to the
 * superclass and throws if ClassAvailability.hasSecondaryClass is false. It then checks string
 * resources against a derived value and logs a warning when a configured string equals another
 * derived value. Each derived string is built code point by code point from a literal, using a key
 * and step computed from a seed.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Action request whose extras can carry a string array list.
 */
public final class ExtraListBuilder extends ActionRequest {

  public static final String TAG = TagDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ (0x3188da8b ^ 0x334a23a5 ^ 0xfd3d3843)));

  public ExtraListBuilder() {
    super(StringDecoderC.decodeStringPair("", (short)(KeyProviderC.seedValue() ^ 0xfffff7e9), (short)(KeyProviderC.seedValue() ^ 0xffffd528)));

    // the required class must be available
    if (!ClassAvailability.hasSecondaryClass) {
      // Aborts construction, so no instance exists without the required class.
      throw new RuntimeException(JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffec05)));
    }

    final Context context = TaskCallback.getContext();
    final int[] stringResourceIds = new int[]{
        StringIds.stringId132};
    Checks2.checkStringResourcesNotEqual(context, AppUtils.decodeString("", (short)(MersenneTwister.getSeedInt() ^ 0xffffe190)), stringResourceIds);

    // warn when the configured string equals the decoded value
    final String checkAgainst = TaskCallback.getContext().getString(StringIds.stringId122);
    // The key and step both come from the same seed, so the result depends on that seed's value at
    // run time.
    final short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffcd4f);
    final short step = (short) (MersenneTwister.getSeedInt() ^ 0xffff86be);
    final int[] chars = new int["".length()];
    final CodePointCursor cursor = new CodePointCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      final int codePoint = cursor.next();
      final CharCodec codec = CharCodec.of(codePoint);
      final int value = codec.toValue(codePoint);
      final short[] keys = KeyTable.keys;
      // The table entry at this index, taken modulo the table length, is XORed with twice the key
      // plus index times step, and the result is added to the code point's value.
      chars[length] = codec.fromValue((keys[length % keys.length] ^ key + key + length * step) + value);
      length++;
    }
    // A match only logs a warning; construction still completes.
    if (checkAgainst.equals(new String(chars, 0, length))) {
      Log.w(ApkPathResolver.decodeXorText("", (short)(MersenneTwister.getSeedInt() ^ 0xfffff154)), ApkPathResolver.decodeText("", (short)(SeedProvider.seedValue() ^ 0xffffe1c3)));
    }
  }

  /**
   * Puts a copy of the given list into the extras as a string array list.
   *
   * @param subject the strings to put into the extras
   * @return this request
   */
  public ExtraListBuilder withStringList(final List<String> subject) {
    final Bundle extras = getExtras();
    // Copies the list, so later changes to subject do not reach the extras; a null subject throws
    // NullPointerException here.
    final ArrayList<String> extraStringList = new ArrayList<>(subject);
    final short key = (short) (KeyProviderC.seedValue() ^ 0xffffad2a);
    final short step = (short) (KeyProviderC.seedValue() ^ 0xffffa7bc);
    final int[] chars = new int["".length()];
    final CodePointCursor cursor = new CodePointCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      final int codePoint = cursor.next();
      final CharCodec codec = CharCodec.of(codePoint);
      // Each value is shifted by the index times step, XORed with the key.
      chars[length] = codec.fromValue((length * step ^ key) + codec.toValue(codePoint));
      length++;
    }
    // The extras key is derived at run time, and the same key must be used to read the list back.
    extras.putStringArrayList(new String(chars, 0, length), extraStringList);
    return this;
  }
}
