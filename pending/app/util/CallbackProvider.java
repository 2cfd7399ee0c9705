/*
 * Abstract provider that declares its supported types and returns no converter by default.
 */
package app.util;

import java.util.Set;

public abstract class CallbackProvider extends BaseProvider {
    public abstract Set<Class<?>> getSupportedTypes();

    public Converter getConverter() {
        return null;
    }
}
