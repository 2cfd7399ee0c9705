/*
 * Creates Uri-to-InputStream loaders by wrapping the registry's CacheableUrl loader in
 * UriStreamLoader; reset has nothing to release.
 */
package app.util;

import android.net.Uri;

import java.io.InputStream;

public class UriLoaderFactory2 implements Resolver4<Uri, InputStream> {
    @Override // app.util.Resolver4
    public void reset() {
    }

    @Override // app.util.Resolver4
    public ModelLoader<Uri, InputStream> resolve(RegistryHandle registryHandle) {
        return new UriStreamLoader(registryHandle.buildModelLoader(CacheableUrl.class, InputStream.class));
    }
}
