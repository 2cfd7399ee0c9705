/*
 * Resolver that, on each resolve call, builds a new loader mapping integer resource IDs to Uris
 * from the held Resources; reset holds nothing to release.
 */
package app.util;

import android.content.res.Resources;
import android.net.Uri;

public class ResourceUriLoaderFactory implements Resolver4<Integer, Uri> {
    public final Resources resources;

    public ResourceUriLoaderFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public void reset() {
    }

    @Override
    public ModelLoader<Integer, Uri> resolve(RegistryHandle registryHandle) {
        return new ResourceIdLoader<>(this.resources, IdentityLoaderFactory.getInstance());
    }
}
