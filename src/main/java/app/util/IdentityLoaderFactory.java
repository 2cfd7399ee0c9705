/*
 * A model loader that accepts every model and loads it as itself. buildLoadData ignores width,
 * height and options, and pairs a UriFetcher with a ConstantSource over the same model.
 */
package app.util;

public class IdentityLoaderFactory<Model> implements ModelLoader<Model, Model> {
    public static final IdentityLoaderFactory<?> INSTANCE = new IdentityLoaderFactory<>();

    @SuppressWarnings("unchecked")
    public static <T> IdentityLoaderFactory<T> getInstance() {
        // One shared instance serves every type parameter. The cast is unchecked, and the class
        // holds no state tied to Model.
        return (IdentityLoaderFactory<T>) INSTANCE;
    }

    @Deprecated
    public IdentityLoaderFactory() {
        // Do nothing.
    }

    @Override
    public LoaderEntry<Model> buildLoadData(
        Model model, int width, int height, Options options) {
        return new LoaderEntry<>(new UriFetcher(model), new ConstantSource(model));
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }
}
