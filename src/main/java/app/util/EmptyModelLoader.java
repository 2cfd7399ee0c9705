/*
 * A ModelLoader that declines every model: handles returns false for any input and buildLoadData
 * returns null.
 */
package app.util;

public class EmptyModelLoader implements ModelLoader<Object, Object> {
    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public LoaderEntry<Object> buildLoadData(Object model, int width, int height,
                                             Options options) {
        return null;
    }

}
