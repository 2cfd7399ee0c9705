/*
 * Presents an ordered iterable of CharSources as one logical source whose content is each source's
 * content in iteration order. Reading chains the sources' readers lazily. The size queries walk
 * the same iterable on each call, so the iterable must yield the same sources every time for the
 * answers to agree. An empty iterable counts as empty with a known length of 0.
 */
package app.util;

import java.io.IOException;
import java.io.Reader;

public final class ConcatenatedCharSource extends CharSource {

  public final Iterable<? extends CharSource> sources;

  public ConcatenatedCharSource(Iterable<? extends CharSource> sources) {
    // Rejects a null iterable at construction, so later calls can iterate without a null check.
    this.sources = Checks.checkNotNull(sources);
  }

  @Override
  public Reader openStream() throws IOException {
    // Each call gets a fresh iterator, so repeated openStream calls each read from the first
    // source again.
    return new ChainedReader(sources.iterator());
  }

  @Override
  public boolean isEmpty() throws IOException {
    // Stops at the first non-empty source. The loop falls through to true only when every source
    // is empty or there are none.
    for (CharSource source : sources) {
      if (!source.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public IntChecker<Long> lengthIfKnown() {
    // Worked example: known lengths 3 and 5 give 8. If any source reports absent, the whole result
    // is absent, even when the others are known.
    long result = 0L;
    for (CharSource source : sources) {
      IntChecker<Long> lengthIfKnown = source.lengthIfKnown();
      if (!lengthIfKnown.isPresent()) {
        return IntChecker.absent();
      }
      result += lengthIfKnown.get();
    }
    return IntChecker.of(result);
  }

  @Override
  public long length() throws IOException {
    long result = 0L;
    for (CharSource source : sources) {
      // Unlike lengthIfKnown, this asks each source for its exact length and propagates the first
      // IOException. For three sources of lengths 2, 0 and 4 it returns 6.
      result += source.length();
    }
    return result;
  }

  @Override
  public String toString() {
    String sourcesText = String.valueOf(sources);
    StringBuilder builder2 = new StringBuilder(String.valueOf(sourcesText).length() + 19);
    builder2.append(ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getKey() ^ (-31288))));
    builder2.append(sourcesText);
    short s = (short) (KeyProviderC.getKey() ^ (-7112));
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int c = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      codePoints[index] = category.decodeValue(category.encodeValue(c) - (s + s + s + index));
      index++;
    }
    builder2.append(new String(codePoints, 0, index));
    return builder2.toString();
  }
}
