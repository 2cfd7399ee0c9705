/*
 * Opens an asset through the AssetManager's file descriptor and hands back its
 * ParcelFileDescriptor. AssetLoader delivers it to the callback and later closes it through
 * closeData.
 */
package app.util;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;
import java.io.IOException;

/** Opens an asset as a {@link ParcelFileDescriptor}. */
public class AssetFetcher extends AssetLoader<ParcelFileDescriptor> {
    public AssetFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public ParcelFileDescriptor openData(AssetManager assetManager, String path) throws IOException {
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    /**
     * Reported as the loader's value type through getValueType.
     */
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
