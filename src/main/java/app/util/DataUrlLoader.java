/*
 * Serves models whose toString starts with the data-image prefix: handles tests that prefix, and
 * buildLoadData pairs a fetcher built on the model with a loader that gets the model's full text
 * and the decoder.
 */
package app.util;

/** Loads the data of a data URL ("data:image/...;base64,...") with the given decoder. */
public final class DataUrlLoader<Model, Data> implements ModelLoader<Model, Data> {
    public static final String DATA_SCHEME_IMAGE = "data:image";

    public final DataFetcher<Data> decoder;

    public DataUrlLoader(DataFetcher<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public LoaderEntry<Data> buildLoadData(Model model, int width, int height, Options options) {
        return new LoaderEntry<>(new UriFetcher(model), new DataLoader<>(model.toString(), decoder));
    }

    @Override
    public boolean handles(Model model) {
        // The prefix test is case-sensitive and calls toString, so a null model throws a
        // NullPointerException.
        return model.toString().startsWith(DATA_SCHEME_IMAGE);
    }
}
