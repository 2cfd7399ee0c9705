/*
 * Immutable table of method handlers for one service, keyed by method name and tied to a non-null
 * descriptor. The constructor copies the given map into a new HashMap and wraps it as
 * unmodifiable, so later changes to the caller's map do not show here. forName and forDescriptor
 * start builders for new definitions.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    public final Map<String, MethodAndHandler<?, ?>> handlers;
    public final Descriptor owner;

    public ServiceRegistry(Descriptor owner, Map handlers, RegistryHelper helper) {
        this(owner, (Map<String, MethodAndHandler<?, ?>>) handlers);
    }

    public static ServiceDefinitionBuilder forName(String name) {
        return new ServiceDefinitionBuilder(name, null);
    }

    public static ServiceDefinitionBuilder forDescriptor(Descriptor owner) {
        return new ServiceDefinitionBuilder(owner, null);
    }

    public ServiceRegistry(Descriptor owner, Map<String, MethodAndHandler<?, ?>> handlers) {
        this.owner = Preconditions6.checkNotNull(owner, TagSequenceProcessor.decodeText("", (short) (MersenneTwister.getSeedInt() ^ -2471), (short) (MersenneTwister.getSeedInt() ^ -30077)));
        this.handlers = Collections.unmodifiableMap(new HashMap<>(handlers));
    }

    public Descriptor getDescriptor() {
        return this.owner;
    }

    public Collection<MethodAndHandler<?, ?>> getValues() {
        return this.handlers.values();
    }

    /**
     * Returns null when no handler is registered under methodName.
     */
    public MethodAndHandler<?, ?> findHandler(String methodName) {
        return this.handlers.get(methodName);
    }
}
