/*
 * Model loader that accepts every StorageReference. It builds load data that pairs a
 * StorageReferenceKey for the model with a TaskSource supplying the InputStream. A static key
 * string is computed once when the class loads.
 */
package app.util;

import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

public class StorageStreamLoaderFactory implements ModelLoader<StorageReference, InputStream> {
    public static final String encodedKey;

    @Override
    public LoaderEntry<InputStream> buildLoadData(StorageReference model, int width, int height, Options options) {
        return new LoaderEntry<>(new StorageReferenceKey(model), new TaskSource(model));
    }

    @Override
    public boolean handles(StorageReference model) {
        return true;
    }

    static {
        encodedKey = LegacyUtils.decodeString("", (short) (XorShiftState.seedValue() ^ (0x190b2923 ^ 0x396075c0 ^ 0xdf94d316)));
    }
}
