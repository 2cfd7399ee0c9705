/*
 * Application-scoped context wrapper that holds what an image request needs: a registry, array
 * pool, target factory, engine, per-class transcoders, listeners, options, a logging flag and a
 * decode limit. getRequestOptions builds its Reporter lazily from the engine's source.
 * getTranscoder looks for an exact class match, then any registered supertype, and then falls back
 * to a shared default.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

public class RequestContext extends ContextWrapper {
    @SuppressWarnings("rawtypes")
    public static final TransitionOptionsBuilder<?, ?> DEFAULT_TRANSCODER = new TranscodeRequestBuilder();

    public final ArrayPool registry;
    public final Map<Class<?>, TransitionOptionsBuilder<?, ?>> transcoderRegistry;
    public final ImageTargetFactory targetFactory;
    public final PoolHolder arrayPool;
    public final HasSource engine;
    public final List<ValueMatcher<Object>> requestListeners;
    public final ResourceEngine options;
    public final int decodeLimit;
    public final boolean isLoggingEnabled;

    public Reporter requestOptions;

    public RequestContext(Context context,
                          ArrayPool registry,
                          PoolHolder arrayPool,
                          ImageTargetFactory imageViewTargetFactory,
                          HasSource engine,
                          Map<Class<?>, TransitionOptionsBuilder<?, ?>> transcoderRegistry,
                          List<ValueMatcher<Object>> requestListeners,
                          ResourceEngine options,
                          boolean isLoggingEnabled,
                          int logLevel) {
        // Only the application context is wrapped, so no reference to the passed context itself is
        // kept.
        super(context.getApplicationContext());
        this.registry = registry;
        this.arrayPool = arrayPool;
        this.targetFactory = imageViewTargetFactory;
        this.engine = engine;
        this.transcoderRegistry = transcoderRegistry;
        this.requestListeners = requestListeners;
        this.options = options;
        this.isLoggingEnabled = isLoggingEnabled;
        // The logLevel argument is stored as decodeLimit, which getDecodeLimit returns.
        this.decodeLimit = logLevel;
    }

    public List<ValueMatcher<Object>> getRequestListeners() {
        return requestListeners;
    }

    /**
     * synchronized so that concurrent first calls build only one Reporter; later calls return the
     * cached one.
     */
    public synchronized Reporter getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = engine.getSource().newReporter();
        }
        return requestOptions;
    }

    @SuppressWarnings("unchecked")
    public <T> TransitionOptionsBuilder<?, T> getTranscoder(Class<T> resourceClass) {
        TransitionOptionsBuilder hj =
                transcoderRegistry.get(resourceClass);
        // Scans for a registered key that is a supertype or interface of resourceClass. The loop
        // does not stop at the first match, so when several keys match, the last in the map's
        // iteration order wins. Example: with Object and Drawable registered, asking for
        // BitmapDrawable picks whichever of the two the map lists later.
        if (hj == null) {
            for (Map.Entry<Class<?>, TransitionOptionsBuilder<?, ?>> entry : transcoderRegistry.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    hj = entry.getValue();
                }
            }
        }
        if (hj == null) {
            // One shared instance is returned for every class with no registered match.
            hj = DEFAULT_TRANSCODER;
        }
        return (TransitionOptionsBuilder<?, T>) hj;
    }

    public <X> ViewTarget2<ImageView, X> buildTarget(ImageView imageView, Class<X> transcodeClass) {
        // The factory decides what kind of target wraps the view for the given transcode class.
        return targetFactory.createTarget(imageView, transcodeClass);
    }

    public ResourceEngine getOptions() {
        return options;
    }

    public PoolHolder getArrayPool() {
        return arrayPool;
    }

    public int getDecodeLimit() {
        return decodeLimit;
    }

    public ArrayPool getRegistry() {
        return registry;
    }

    public boolean isLoggingEnabled() {
        return isLoggingEnabled;
    }

}
