/*
 * Pools Android bitmaps in a LinkedLruMap keyed by width, height and Bitmap.Config. put and get
 * build their keys through the same BitmapPool3 call, so a bitmap is found again only under the
 * dimensions and config it was stored with. removeLast returns whatever takeOldest yields. The
 * string helpers format those three values with labels built at runtime.
 */
package app.util;

import android.graphics.Bitmap;

public class LruBitmapPool implements PoolStrategy {
  public final BitmapPool3 keyFactory = new BitmapPool3();
  public final LinkedLruMap<BitmapPoolKey, Bitmap> cache = new LinkedLruMap<BitmapPoolKey, Bitmap>();

  @Override
  public void put(Bitmap bitmap) {
    // The key comes from the bitmap's own size and config, mirroring the key that get builds from
    // its arguments.
    BitmapPoolKey key = keyFactory.obtainWithConfig(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    cache.put(key, bitmap);
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    BitmapPoolKey key = keyFactory.obtainWithConfig(width, height, config);
    return cache.get(key);
  }

  @Override
  public Bitmap removeLast() {
    return cache.takeOldest();
  }

  @Override
  public String getKeyForBitmap(Bitmap bitmap) {
    return describeBitmap(bitmap);
  }

  @Override
  public String getKeyForSize(int width, int height, Bitmap.Config config) {
    return describeSize(width, height, config);
  }

  @Override
  public int getSizeInBytes(Bitmap bitmap) {
    return Objects2.sizeOf(bitmap);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();

    // Obfuscated text is decoded code point by code point.
    short seed = (short)(XorShiftState.seedValue() ^ 0xffffe00f);
    // The label is built by shifting each source code point's index down by the seed XOR its
    // position, then the cache's own string form is appended.
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed ^ count));
      count++;
    }

    return sb.append(new String(codePoints, 0, count)).append(cache)
        .toString();
  }

  public static String describeBitmap(Bitmap bitmap) {
    return describeSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
  }

  public static String describeSize(int width, int height, Bitmap.Config config) {
    // The result reads label, width, label, height, label, config, with each label from a
    // different decoding helper. describeBitmap feeds it the bitmap's own values.
    return CryptoUtils.decodeString("", (short)(SeedGenerator.getSeed() ^ 0xffff8f7e),(short)(SeedGenerator.getSeed() ^ 0xffff8c84))  + width + ApkPathResolver.decodeTextWithKey(" ", (short)(RandomBits.getSeed() ^ 0x55f8),(short)(RandomBits.getSeed() ^ 0x55af)) + height + LegacyUtils.decodeStringKeyed("", (short)(SeedGenerator.getSeed() ^ 0xffffe64d),(short)(SeedGenerator.getSeed() ^ 0xffffd251)) + config;
  }
}
