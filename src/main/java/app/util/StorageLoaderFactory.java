/*
 * Resolves StorageReference-to-InputStream model loaders by returning a new
 * StorageStreamLoaderFactory on every call, without reading the registry; reset does nothing.
 */
package app.util;

import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

public class StorageLoaderFactory implements Resolver4<StorageReference, InputStream> {
    @Override
    public ModelLoader<StorageReference, InputStream> resolve(RegistryHandle registry) {
        return new StorageStreamLoaderFactory();
    }

    @Override
    public void reset() {
    }
}
