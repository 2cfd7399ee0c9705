/*
 * Looks up a resolver provider by the URI's scheme in a shared registry and asks it to create the
 * resolver; getSource reads the registry's default source while holding the registry's monitor.
 */
package app.util;

import java.net.URI;

import javax.annotation.Nullable;

public final class SchemeRouter extends ProxyDetector {

    public final ResolverRegistry registry;


    public SchemeRouter(ResolverRegistry registry) {
        this.registry = registry;
    }

    public SchemeRouter(ResolverRegistry registry, ConstructorMarker marker) {
        this(registry);
    }

    @Override
    @Nullable
    public NameResolver openConnection(URI uri, RetryPolicy params) {
        // The key is the URI's exact scheme string, and a scheme with no registered provider
        // returns null instead of throwing.
        Item2 provider = (Item2) registry.providersByScheme().get(uri.getScheme());
        return provider == null ? null : provider.createResolver(uri, params);
    }

    @Override
    public String getSource() {
        synchronized (registry) {
            return ResolverRegistry.defaultSource(registry);
        }
    }
}
