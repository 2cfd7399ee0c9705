/*
 * Builds an EngineKey from its arguments, passed through in the same order with no checks or
 * defaults.
 */
package app.util;

import java.util.Map;

public class RequestFactory3 {

    public EngineKey create(Object model, Key signature, int width, int height, Map<Class<?>, ResourceTransformer<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        return new EngineKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
