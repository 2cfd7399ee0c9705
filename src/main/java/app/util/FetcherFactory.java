package app.util;

import android.content.res.AssetManager;

/** Makes the fetcher that opens an asset. */
public interface FetcherFactory<Data> {
    CancellableRequest<Data> createFetcher(AssetManager assetManager, String assetPath);
}
