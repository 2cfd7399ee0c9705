package app.util;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * The image engine's registry (the request context's third part, RequestContext.getArrayPool()): the model
 * loaders, the decoders by data and resource class, and the encoders that write source data to the disk cache.
 * A transcode class that the resource class already is needs no transcoder.
 */
public class PoolHolder {
    public final Pools.Pool<List<Throwable>> throwableListPool = ObjectPools.createDefaultListPool();
    public final ModelRegistry2 modelLoaderRegistry = new ModelRegistry2(throwableListPool);
    public final List<DecoderEntry<?, ?>> decoders = new ArrayList<>();
    public final List<DataEncoder<?>> encoders = new ArrayList<>();
    public final List<DecoderEntry<?, ?>> resultEncoders = new ArrayList<>();
    public final ListenerRegistry4 headerParsers = new ListenerRegistry4();

    public <Data, TResource> PoolHolder append(Class<Data> dataClass, Class<TResource> resourceClass,
            ResourceDecoder<Data, TResource> decoder) {
        decoders.add(new DecoderEntry<>(dataClass, resourceClass, decoder));
        return this;
    }

    public <Data> PoolHolder append(Class<Data> dataClass, FileEncoder<Data> encoder) {
        encoders.add(new DataEncoder<>(dataClass, encoder));
        return this;
    }

    public <TResource> PoolHolder append(Class<TResource> resourceClass, Converter<TResource> encoder) {
        resultEncoders.add(new DecoderEntry<>(resourceClass, resourceClass, encoder));
        return this;
    }

    /** The encoder that writes the decoded resource to the disk cache, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <X> Converter<X> getResultEncoder(Recyclable<X> resource) {
        for (DecoderEntry<?, ?> entry : resultEncoders) {
            if (entry.dataClass.isAssignableFrom(resource.getType())) {
                return (Converter<X>) entry.decoder;
            }
        }
        return null;
    }

    /** The image header parsers that read a stream's type and orientation. */
    public List<ImageHeaderParser> getFactory() {
        return headerParsers.getListeners();
    }

    /** @throws MissingLoaderException if no registered loader handles the model. */
    public <Model> List<ModelLoader<Model, ?>> getModelLoaders(Model model) {
        return modelLoaderRegistry.getLoaders(model);
    }

    /** The resource classes that data of the model can be decoded to and then transcoded to the transcode class. */
    public List<Class<?>> getRegisteredResourceClasses(Class<?> modelClass, Class<?> resourceClass,
            Class<?> transcodeClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Class<?> dataClass : modelLoaderRegistry.getDataClasses(modelClass)) {
            for (Class<?> registered : resourceClassesOf(dataClass, resourceClass, transcodeClass)) {
                if (!result.contains(registered)) {
                    result.add(registered);
                }
            }
        }
        return result;
    }

    /** The decode paths from the data class to the transcode class, or null when there is none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <Data, TResource, Transcode> DecodePath<Data, TResource, Transcode> getLoadPath(Class<Data> dataClass,
            Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        List<DecodePath2<Data, TResource, Transcode>> paths = new ArrayList<>();
        for (Class<?> registered : resourceClassesOf(dataClass, resourceClass, transcodeClass)) {
            List<ResourceDecoder<Data, ?>> found = new ArrayList<>();
            for (DecoderEntry<?, ?> entry : decoders) {
                if (entry.handles(dataClass, registered)) {
                    found.add((ResourceDecoder<Data, ?>) entry.decoder);
                }
            }
            paths.add(new DecodePath2(dataClass, registered, transcodeClass, found, IdentityTransform.identity(),
                    throwableListPool));
        }
        return paths.isEmpty() ? null
                : new DecodePath<>(dataClass, resourceClass, transcodeClass, paths, throwableListPool);
    }

    private List<Class<?>> resourceClassesOf(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        List<Class<?>> result = new ArrayList<>();
        for (DecoderEntry<?, ?> entry : decoders) {
            if (entry.handles(dataClass, resourceClass) && transcodeClass.isAssignableFrom(entry.resourceClass)
                    && !result.contains(entry.resourceClass)) {
                result.add(entry.resourceClass);
            }
        }
        return result;
    }

    /** The encoder that writes the data to the disk cache. */
    @SuppressWarnings("unchecked")
    public <X> DataEncoder<X> getSourceEncoder(X data) {
        for (DataEncoder<?> encoder : encoders) {
            if (encoder.handles(data.getClass())) {
                return (DataEncoder<X>) encoder;
            }
        }
        throw new IllegalStateException(String.valueOf(data.getClass()));
    }

    /** A decoder of data of one class to resources of another (or an encoder of resources of a class). */
    public static final class DecoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final Object decoder;

        public DecoderEntry(Class<T> dataClass, Class<R> resourceClass, Object decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
