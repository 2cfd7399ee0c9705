package app.util;

public class EmptyModelLoader implements DataModelLoader<Object, Object> {
    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public LoaderEntry<Object> buildLoadData(Object model, int width, int height,
                                             LoadOptions options) {
        return null;
    }

}
