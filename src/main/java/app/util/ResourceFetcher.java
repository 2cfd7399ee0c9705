/*
 * Tries to start loading a resource from the disk cache by walking each pairing of source key and
 * registered resource class. It stops when a cached file exists and one of its loaders yields a
 * request whose value type has a load path. isFinished keeps its search position in fields across
 * calls and resumes from the saved indexes, then subscribes this object to the chosen fetcher.
 * onResult and onError forward the outcome to the callback, tagged with the resource-cache level
 * and the cache key. cancel stops whichever request is current.
 */
package app.util;

import java.io.File;
import java.util.List;

public class ResourceFetcher implements Cancellable, ResultCallback9<Object>
{
    public int sourceIndex;
    public final FetchHelper<?> helper;
    public final FetchCallback callback;
    public int loaderIndex;
    public SourceKey sourceKey;
    public volatile LoaderEntry<?> currentRequest;
    public ResourceKey cacheKey;
    public File cacheFile;
    public int modelIndex;
    public List<ModelLoader<File, ?>> loaders;
    
    public ResourceFetcher(final FetchHelper<?> helper, final FetchCallback callback) {
        // Starts at -1 so that the first loop pass increments it to 0, the first resource class.
        this.modelIndex = -1;
        this.helper = helper;
        this.callback = callback;
    }
    
    @Override
    public boolean isFinished() {
        final List<SourceKey> sourceKeys = this.helper.getSourceKeys();
        boolean started = false;
        // With no source keys there is nothing to look up, so no load starts.
        if (sourceKeys.isEmpty()) {
            return false;
        }
        final List<Class<?>> registeredResourceClasses = this.helper.getRegisteredResourceClasses();
        if (registeredResourceClasses.isEmpty()) {
            // Having no registered classes is allowed only when the target is File; any other
            // target ends in IllegalStateException, with the model and target classes in the
            // message.
            if (File.class.equals(this.helper.getTargetClass())) {
                return false;
            }
            final StringBuilder builder = new StringBuilder()
                    .append(StringCipher.decode("",
                    (short) (SeedStore.value() ^ 0xffffbaa0), (short) (SeedStore.value() ^ 0xffffc598))).append(this.helper.getModelClass());
            // Builds the middle of the message one code point at a time
            final short mask = (short) (SeedSource.value() ^ 0x438b);
            final short shift = (short) (SeedSource.value() ^ 0x76dd);
            final int[] codePoints = new int["".length()];
            final CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.encode(codec.decode(codePoint) - (mask + count) - shift);
                count++;
            }
            final String message = builder.append(new String(codePoints, 0, count)).append(this.helper.getTargetClass()).toString();
            throw new IllegalStateException(message);
        }
        // Loops until a file with an untried loader is found. Each pass moves to the next resource
        // class; after the last class it moves to the next source key, starting again at class 0.
        // Running out of source keys returns false.
        while (this.loaders == null || !this.hasNextLoader()) {
            ++this.modelIndex;
            if (this.modelIndex >= registeredResourceClasses.size()) {
                ++this.sourceIndex;
                if (this.sourceIndex >= sourceKeys.size()) {
                    return false;
                }
                this.modelIndex = 0;
            }
            final SourceKey key = sourceKeys.get(this.sourceIndex);
            final Class<?> clazz = registeredResourceClasses.get(this.modelIndex);
            final ResourceTransformer transformer = this.helper.getTransformation(clazz);
            // The cache key combines the source key with the helper's pool, signature, size,
            // transformation, resource class and options, so each pairing looks up its own file.
            this.cacheKey = new ResourceKey(this.helper.getPool(), key, this.helper.getSignature(), this.helper.getWidth(), this.helper.getHeight(), transformer, clazz, this.helper.getOptions());
            final File file = this.helper.getDiskCache().getFile(this.cacheKey);
            this.cacheFile = file;
            // When no file is cached for this pairing, the loaders keep their old state and the
            // loop moves on to the next pairing.
            if (file != null) {
                this.sourceKey = key;
                this.loaders = this.helper.getLoaders(file);
                this.loaderIndex = 0;
            }
        }
        this.currentRequest = null;
        // Tries loaders in order and leaves loaderIndex past each one tried, so a later call
        // resumes at the next loader. A request is used only if it is non-null and its value type
        // has a load path.
        while (!started && this.hasNextLoader()) {
            this.currentRequest = this.loaders.get(this.loaderIndex++).buildLoadData(this.cacheFile, this.helper.getWidth(), this.helper.getHeight(), this.helper.getOptions());
            if (this.currentRequest != null && this.helper.hasLoadPath(this.currentRequest.fetcher.getValueType())) {
                this.currentRequest.fetcher.subscribe(this.helper.getPriority(), this);
                started = true;
            }
        }
        return started;
    }
    
    private boolean hasNextLoader() {
        return this.loaderIndex < this.loaders.size();
    }
    
    @Override
    public void cancel() {
        // The volatile field is read once, so the null check and the cancel act on the same
        // request.
        final LoaderEntry<?> currentRequest = this.currentRequest;
        if (currentRequest != null) {
            currentRequest.fetcher.cancel();
        }
    }
    
    @Override
    public void onResult(final Object o) {
        // Passes along the source key and cache key recorded when this request was chosen.
        this.callback.onDataFetched(this.sourceKey, o, this.currentRequest.fetcher, PriorityLevel.RESOURCE_CACHE, this.cacheKey);
    }
    
    @Override
    public void onError(final Exception ex) {
        this.callback.onFetchFailed(this.cacheKey, ex, this.currentRequest.fetcher, PriorityLevel.RESOURCE_CACHE);
    }
}
