package app.util;

import android.net.Uri;

import java.io.InputStream;

/**
 * Factory for loaders from {@link String Strings} to {@link InputStream}s. Delegates to a
 * {@link ModelLoader} for {@link Uri Uris}.
 */
public class UriStreamLoaderFactory4 implements Resolver4<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> resolve(RegistryHandle multiFactory) {
        return new StringLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void reset() {
        // Do nothing.
    }
}
