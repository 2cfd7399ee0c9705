/*
 * Walks the cache keys in order, asking the scheduler for a cached file under each key and the
 * request options, and gets that file's loaders when one exists. It tries those loaders from where
 * it stopped and starts the first with non-null load data of a type the helper handles, using this
 * as the callback. Results and errors go to the LoadCallback marked DATA_CACHE with the current
 * source key. The index fields persist, so calling isFinished again resumes at the next loader or
 * key.
 */
package app.util;

import java.io.File;
import java.util.List;

/**
 * The decode job's data-cache generator: for each source key in turn, looks up the source data the disk cache
 * holds for it (under the key and the request's signature) and loads that file with the first loader whose
 * data can be decoded.
 */
public class SourceGenerator implements Cancellable, ResultCallback9<Object> {
    public final List<Key> cacheKeys;
    public final LoadRegistry<?> helper;
    public final LoadCallback callback;
    /**
     * Starts at -1 so that the first increment lands on key 0.
     */
    public int sourceIdIndex = -1;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile LoaderEntry<?> loadData;
    public File cacheFile;

    public SourceGenerator(List<Key> cacheKeys, LoadRegistry<?> helper, LoadCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean isFinished() {
        // Loops until it holds a file with unused loaders. A key with no file leaves the previous
        // loader list in place, and an empty loader list makes the loop move to the next key.
        while (modelLoaders == null || modelLoaderIndex >= modelLoaders.size()) {
            sourceIdIndex++;
            if (sourceIdIndex >= cacheKeys.size()) {
                // Every key has been tried and nothing was started.
                return false;
            }
            Key sourceId = cacheKeys.get(sourceIdIndex);
            cacheFile = helper.getScheduler().getFile(new LoadRequest(sourceId, helper.getRequestOptions()));
            if (cacheFile != null) {
                sourceKey = sourceId;
                modelLoaders = helper.getLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }
        // Reset before the search. Afterwards it holds the last entry built, which is the started
        // one when true is returned.
        loadData = null;
        boolean started = false;
        while (!started && modelLoaderIndex < modelLoaders.size()) {
            // The index advances before the check, so a resumed call never retries the same
            // loader.
            loadData = modelLoaders.get(modelLoaderIndex++).buildLoadData(cacheFile, helper.getWidth(),
                    helper.getHeight(), helper.getDecodeOptions());
            if (loadData != null && helper.handlesType(loadData.fetcher.getValueType())) {
                started = true;
                loadData.fetcher.subscribe(helper.getExecutor(), this);
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        // Read once into a local, because the volatile field may be replaced between the null
        // check and the cancel.
        LoaderEntry<?> current = loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public void onResult(Object data) {
        // sourceKey is passed both as the data's key and again as the last argument.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, PriorityLevel.DATA_CACHE, sourceKey);
    }

    @Override
    public void onError(Exception e) {
        callback.onDataFetcherFailed(sourceKey, e, loadData.fetcher, PriorityLevel.DATA_CACHE);
    }
}
