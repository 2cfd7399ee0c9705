/*
 * Registry that maps a model class to its list of ModelLoader binders, wrapped in ModelBindings. A
 * class can be registered only once between clear calls. lookup returns the stored list, or null
 * for a class that was never registered.
 */
package app.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {
    @SuppressWarnings("rawtypes")
    public final Map<Class<?>, ModelBindings<?>> registrations = new HashMap<Class<?>, ModelBindings<?>>();
    
    public void clear() {
        registrations.clear();
    }
    
    @SuppressWarnings("unchecked")
    public <Model> void register(Class<Model> modelClass, List<ModelLoader<Model,?>> binders) {
        // put runs before the check, so on a duplicate the new binders have already replaced the
        // old ones by the time IllegalStateException is thrown.
        ModelBindings<?> old = registrations.put(modelClass, new ModelBindings<Model>(binders));
        if(old != null) {
            throw new IllegalStateException(StringDecoderC.decodeString("", (short)(KeySeed.seedValue() ^ 0xffffa023), (short)(KeySeed.seedValue() ^ 0xffffceff)) + modelClass);
        }
    }
    
    @SuppressWarnings("unchecked")
    public <Model> List<ModelLoader<Model,?>> lookup(Class<Model> modelClass) {
        ModelBindings<?> bindings = registrations.get(modelClass);
        // The double cast through List<?> restores the element type that the wildcard map value
        // erased.
        return bindings == null ? null : (List<ModelLoader<Model, ?>>) (List<?>) bindings.binders;
    }
}
