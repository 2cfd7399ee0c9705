/*
 * Holds the ModelLoader binders registered for one model type.
 */
package app.util;

import java.util.List;

public class ModelBindings<Model> {
    public final List<ModelLoader<Model, ?>> binders;

    public ModelBindings(List<ModelLoader<Model, ?>> binders) {
        this.binders = binders;
    }
}
