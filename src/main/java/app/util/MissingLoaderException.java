/*
 * Builds its message from whatever the caller knows: the model alone, the model followed by the
 * loaders that matched it, or the model class followed by the data class.
 */
package app.util;

import java.util.List;

/** No registered loader handles a model (and data class). */
public class MissingLoaderException extends RuntimeException {
    public MissingLoaderException(Object model) {
        super(String.valueOf(model));
    }

    public <M> MissingLoaderException(M model, List<ModelLoader<M, ?>> matchingButNotHandlingLoaders) {
        super(String.valueOf(model) + matchingButNotHandlingLoaders);
    }

    public MissingLoaderException(Class<?> modelClass, Class<?> dataClass) {
        super(String.valueOf(modelClass) + dataClass);
    }
}
