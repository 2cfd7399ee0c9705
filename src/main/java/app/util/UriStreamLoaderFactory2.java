package app.util;

import android.net.Uri;

import java.io.InputStream;

/**
 * Creates {@link UriStreamLoader} instances backed by the registered stream loader.
 */
public class UriStreamLoaderFactory2 implements Resolver4<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> resolve(RegistryHandle multiFactory) {
        return new UriStreamLoader(multiFactory.loaderFor(CacheableUrl.class, InputStream.class));
    }

    @Override
    public void reset() {
        // Do nothing.
    }
}
