/*
 * Supplies loaders for asset-backed Uris that yield ParcelFileDescriptors. resolve pairs the held
 * AssetManager with this object, passed as the fetcher factory, inside an AssetLoaderProxy, and
 * createFetcher builds an AssetFetcher for one asset path.
 */
package app.util;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Creates loaders that open {@link android.os.ParcelFileDescriptor}s for {@link android.net.Uri}s
 * backed by assets.
 */
public class AssetFileLoaderFactory implements Resolver4<Uri, ParcelFileDescriptor>,
        FetcherFactory<ParcelFileDescriptor> {
    public final AssetManager assetManager;

    public AssetFileLoaderFactory(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> resolve(RegistryHandle registryHandle) {
        // Every loader gets the same AssetManager; the registryHandle argument is not used.
        return new AssetLoaderProxy<Uri, ParcelFileDescriptor>(assetManager, this);
    }

    @Override
    public CancellableRequest<ParcelFileDescriptor> createFetcher(AssetManager assetManager,
                                                        String assetPath) {
        return new AssetFetcher(assetManager, assetPath);
    }

    /**
     * Holds no cached state, so there is nothing to clear.
     */
    @Override
    public void reset() {

    }
}
