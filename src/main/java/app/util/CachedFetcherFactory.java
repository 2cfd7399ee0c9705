/*
 * Hands out stream loaders that all share one model cache, created with a size argument of 500;
 * reset leaves that cache as it is.
 */
package app.util;

import java.io.InputStream;

public class CachedFetcherFactory implements Resolver4<CacheableUrl, InputStream> {

    public final ModelCache<CacheableUrl, CacheableUrl> cache = new ModelCache<>(500L);

    @Override
    public ModelLoader<CacheableUrl, InputStream> resolve(RegistryHandle registryHandle) {
        return new StreamLoader2(cache);
    }

    @Override
    public void reset() {
        // Do nothing.
    }
}
