package app.util;

public final class CacheConfigs {

    private CacheConfigs() {
    }

    /** Hands on the store configuration a module provides; a module may not provide none. */
    public static CacheConfig withName(CacheConfig config, String message) {
        if (config == null) {
            throw new NullPointerException(message);
        }
        return config;
    }
}
