/*
 * Combines several model loaders into one. Each loader that handles the model and returns an entry
 * contributes its fetcher. The collected fetchers go into one MultiFetcher that shares the given
 * pool of throwable lists.
 */
package app.util;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositeLoader<Model, Data> implements ModelLoader<Model, Data> {

  public final List<ModelLoader<Model, Data>> loaders;
  public final Pools.Pool<List<Throwable>> listPool;

  public CompositeLoader(List<ModelLoader<Model, Data>> loaders, Pools.Pool<List<Throwable>> listPool) {
    this.loaders = loaders;
    this.listPool = listPool;
  }

  @Override
  public LoaderEntry<Data> buildLoadData(Model model, int width, int height, Options options) {
    int size = loaders.size();
    List fetchers = new ArrayList<>(size);

    LoaderEntry<Data> entry;
    // Holds the source key of the last non-null entry, so when several loaders match, the later
    // loader's key is used.
    Key key = null;
    for (int i = 0; i < size; i++) {
      ModelLoader<Model, Data> loader = loaders.get(i);
      if (loader.handles(model)) {
        entry = loader.buildLoadData(model, width, height, options);
        if (entry != null) {
          key = entry.sourceKey;
          fetchers.add(entry.fetcher);
        }
      }
    }

    // If every matching loader returns null, the fetcher list stays empty and the result is null.
    return !fetchers.isEmpty() && key != null ? new LoaderEntry<Data>(key, new MultiFetcher(fetchers, listPool)) : null;
  }

  @Override
  public boolean handles(Model model) {
    // Returns true at the first wrapped loader that handles the model, and false for an empty
    // loader list.
    for (ModelLoader<Model, Data> loader : loaders) {
      if (loader.handles(model)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    short key = (short)(SeedProvider.seedValue() ^ 0xffff8b9c);
    short step = (short)(SeedProvider.seedValue() ^ 0xffff8fca);
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int value = codec.toValue(codePoint);
      short[] keys = KeyTable.keys;
      // Each code point is mapped through its CharCodec. A KeyTable entry, picked by position
      // modulo the table length, is XORed with position times step plus key, and the result is
      // subtracted.
      codePoints[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + key));
      count++;
    }
    // The rebuilt prefix is followed by the array form of the loaders and a closing brace.
    return builder.append(new String(codePoints, 0, count))
        .append(Arrays.toString(loaders.toArray())).append('}').toString();
  }
}
