package app.util;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import java.util.List;

/** Loads file URIs under the assets folder through the app's assets. */
public class AssetLoaderProxy<Model, Data> implements ModelLoader<Uri, Data> {
    public static final String ASSET_PATH_SEGMENT = "android_asset";
    /** The length of the scheme, the empty authority and the assets segment before an asset's path. */
    public static final int ASSET_PREFIX_LENGTH =
            (ContentResolver.SCHEME_FILE + ":///" + ASSET_PATH_SEGMENT + "/").length();
    public final AssetManager assetManager;
    public final FetcherFactory<Data> factory;

    public AssetLoaderProxy(AssetManager assetManager, FetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public LoaderEntry<Data> buildLoadData(Uri model, int width, int height, Options options) {
        String assetPath = model.toString().substring(ASSET_PREFIX_LENGTH);
        return new LoaderEntry<>(new UriFetcher(model), factory.createFetcher(assetManager, assetPath));
    }

    @Override
    public boolean handles(Uri model) {
        List<String> segments = model.getPathSegments();
        return ContentResolver.SCHEME_FILE.equals(model.getScheme()) && !segments.isEmpty()
                && ASSET_PATH_SEGMENT.equals(segments.get(0));
    }
}
