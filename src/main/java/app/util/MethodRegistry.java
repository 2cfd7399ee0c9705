package app.util;

import java.util.List;
import java.util.Map;

/** The services a server offers and their methods by full name ({@link MapBuilder2} builds it). */
public final class MethodRegistry {
    public final List<ServiceRegistry> services;
    public final Map<String, MethodAndHandler> methods;
    /** Where methods not held here are looked up; null when none. */
    public final MethodRegistry fallback;

    public MethodRegistry(List<ServiceRegistry> services, Map<String, MethodAndHandler> methods,
            MethodRegistry fallback) {
        this.services = services;
        this.methods = methods;
        this.fallback = fallback;
    }
}
