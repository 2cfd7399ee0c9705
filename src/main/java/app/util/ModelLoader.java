/*
 * Loader contract: handles tests a model, and buildLoadData makes sized load data.
 */
package app.util;

public interface ModelLoader<Model, Data> {

    LoaderEntry<Data> buildLoadData(final Model model, final int width, final int height, final Options options);

    boolean handles(final Model model);

}
