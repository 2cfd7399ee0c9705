/*
 * ByteSource backed by a URL: openStream asks the URL for a new stream on each call, and toString
 * puts the URL text between a prefix and a suffix built from seed-derived keys.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** A byte source that reads from a URL using {@link URL#openStream()}. */
public final class UrlByteSource extends ByteSource {

  public final URL url;

  public UrlByteSource(URL url, ItemCollector2 collector) {
    // Delegates to the one-argument constructor, so a null url fails the same not-null check.
    this(url);
  }

  public UrlByteSource(URL url) {
    this.url = Preconditions6.checkNotNull(url);
  }

  @Override
  public InputStream openStream() throws IOException {
    return url.openStream();
  }

  @Override
  public String toString() {
    final String url = String.valueOf(this.url);
    // Capacity is the URL text length plus 24 for the surrounding pieces.
    StringBuilder sb =
        new StringBuilder(String.valueOf(url).length() + 24);

    sb.append(JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderC.getKey() ^ 0xffff82d6)));

    sb.append(url);

    short key = (short) (RandomBits.getSeed() ^ 15712);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int c = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      int value = category.encodeValue(c);
      short[] table = ShortTable.table;
      // Because + binds tighter than ^, this subtracts (key + count) xored with a ShortTable
      // entry, and count % table.length wraps the table index.
      codes[count] = category.decodeValue(value - (key + count ^ table[count % table.length]));
      count++;
    }

    sb.append(new String(codes, 0, count));

    return sb.toString();
  }
}
