/*
 * A model loader for File models that accepts every file and answers each request with a
 * LoaderEntry. The entry pairs a UriFetcher for the file with a FileFetcher that uses the
 * DataFetcherFactory supplied at construction. TAG is computed once, in the static initializer,
 * from a key and KeyTable.
 */
package app.util;

import java.io.File;

public class FileLoaderFactory<Data> implements ModelLoader<File, Data> {
    public static final String TAG;
    public final DataFetcherFactory<Data> modelLoaderFactory;

    static {
        // decode the scrambled literal
        short key = (short) (KeyProviderE.getKey() ^ (0x54206d49 ^ 0x54205297));
        short salt = (short) (KeyProviderE.getKey() ^ (0x78cdc710 ^ 0x78cdcc80));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder mapper = CharDecoder.kindOf(ch);
            int encoded = mapper.encodeValue(ch);
            short mask = KeyTable.table[idx % KeyTable.table.length];
            chars[idx] = mapper.decodeValue(encoded - (mask ^ idx * salt + key));
            idx++;
        }
        TAG = new String(chars, 0, idx);
    }
    
    public FileLoaderFactory(DataFetcherFactory<Data> modelLoaderFactory) {
        this.modelLoaderFactory = modelLoaderFactory;
    }
    
    @Override
    public LoaderEntry<Data> buildLoadData(File model, int width, int height, Options options) {
        // Width, height and options are ignored, so the entry depends only on the file itself.
        return new LoaderEntry<Data>(new UriFetcher(model), new FileFetcher(model, modelLoaderFactory));
    }
    
    @Override
    public boolean handles(File model) {
        // Returns true for every File, including ones that do not exist, so this loader never
        // declines a model.
        return true;
    }
}
