/*
 * Model loader that accepts every CacheableUrl and builds a LoaderEntry pairing the model with a
 * UrlFetcher whose timeout comes from the TIMEOUT_MS option, created with the value 2500.
 */
package app.util;

import java.io.InputStream;

public class StreamLoader2 implements ModelLoader<CacheableUrl, InputStream> {
    public static final Option<Integer> TIMEOUT_MS;
    public final ModelCache<CacheableUrl, CacheableUrl> modelCache;

    static {
        Integer timeout = 2500;
        short seed = (short) (StringKeySource.seed() ^ 0xffffb35c);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codePoints[i] = category.decodeValue(seed + seed + i + category.encodeValue(c));
            i++;
        }
        TIMEOUT_MS = Option.of(new String(codePoints, 0, i), timeout);
    }

    public StreamLoader2() {
        this(null);
    }

    public StreamLoader2(ModelCache<CacheableUrl, CacheableUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoaderEntry<InputStream> buildLoadData(CacheableUrl url, int width, int height, Options options) {
        CacheableUrl cachedModel;
        CacheableUrl model = url;
        // With a cache, a url the cache does not return is stored as its own value, and a url it
        // does return is swapped for the stored instance; the cache is always keyed with 0, 0, so
        // width and height play no part.
        if (modelCache != null) {
            cachedModel = modelCache.get(model, 0, 0);
            if (cachedModel == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                model = cachedModel;
            }
        }
        // The timeout is read from the per-request options, not from the cache.
        int intValue = options.get(TIMEOUT_MS).intValue();
        return new LoaderEntry<>(model, new UrlFetcher(model, intValue));
    }

    @Override
    public boolean handles(CacheableUrl model) {
        return true;
    }

}
