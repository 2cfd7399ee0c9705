/*
 * Adapts plain java.net.URL models to a loader of CacheableUrl models. Each URL is wrapped and
 * passed on with its size and options unchanged.
 */
package app.util;

import java.io.InputStream;
import java.net.URL;

/** Loads a {@link URL} through the loader of URL models. */
public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<CacheableUrl, InputStream> urlLoader;

    public UrlLoader(ModelLoader<CacheableUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoaderEntry<InputStream> buildLoadData(URL model, int width, int height, Options options) {
        return urlLoader.buildLoadData(new CacheableUrl(model), width, height, options);
    }

    @Override
    public boolean handles(URL model) {
        // Every URL is accepted here; whether it loads is left to the wrapped loader.
        return true;
    }
}
