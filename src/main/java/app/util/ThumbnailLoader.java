/*
 * Looks up the video thumbnail store for rows matching the last path segment of a URI. The
 * selection string and the projection column are produced by decoder calls. The URI's segment is
 * passed as the only selection argument, and the Cursor is returned to the caller unread.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Queries video thumbnails matching the last path segment of a URI.
 */
public class ThumbnailLoader implements UriQuerier {
  /**
   * Computed once during class initialization from the seed source.
   */
  public static final String idColumn = StringDecoderC.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ 0xffffd973), (short) (SeededRandom.nextInt() ^ 0xffff8c8b));
  /**
   * One-column projection, built once when the class loads.
   */
  public static final String[] PROJECTION = new String[]{AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ 0x5fb4))};
  public final ContentResolver resolver;

  public ThumbnailLoader(ContentResolver resolver) {
    this.resolver = resolver;
  }

  @Override
  public Cursor query(Uri uri) {
    // Passed as a selection argument, not joined into the selection text.
    String filename = uri.getLastPathSegment();
    short seed = (short) (SeedGenerator.getSeed() ^ 0xffffbacb);
    short step = (short) (SeedGenerator.getSeed() ^ 0xffff93f7);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec mapper = CharCodec.of(codePoint);
      int value = mapper.toValue(codePoint);
      short[] keys = KeyTable.KEYS;
      // Java binds + tighter than ^, so the table entry is XORed with (seed + seed + count *
      // step). Table entries repeat through count % keys.length, so names longer than the table
      // reuse entries from its start.
      codePoints[count] = mapper.fromValue((keys[count % keys.length] ^ seed + seed + count * step) + value);
      count++;
    }
    String selection = new String(codePoints, 0, count);
    // The external-storage thumbnail table is queried with no sort order, so row order is left to
    // the provider.
    return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, /*selection=*/ selection, /*selectionArgs=*/ new String[]{filename}, /*sorting*/ null);
  }
}
