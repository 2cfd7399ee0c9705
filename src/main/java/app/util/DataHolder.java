package app.util;

import java.io.InputStream;

/** Makes loaders that read data URLs as input streams. */
public final class DataHolder<Model> implements Resolver4<Model, InputStream> {
    public final DataFetcher<InputStream> opener = new DataUriFetcher(this);

    @Override
    public ModelLoader<Model, InputStream> resolve(RegistryHandle registry) {
        return new DataUrlLoader<>(opener);
    }

    @Override
    public void reset() {
    }
}
