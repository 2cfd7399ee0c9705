package app.util;

import java.security.MessageDigest;

/** A named setting with a default value; options are equal when their keys are. */
public final class Option<T> {
    public final String key;
    public final T defaultValue;
    public final Cx<T> cacheKeyUpdater;
    public volatile byte[] keyBytes;

    public static <T> Option<T> of(String key, T defaultValue) {
        return new Option<>(key, defaultValue, null);
    }

    public static <T> Option<T> create(String key, T defaultValue, Cx<T> cacheKeyUpdater) {
        return new Option<>(key, defaultValue, cacheKeyUpdater);
    }

    public Option(String key, T defaultValue, Cx<T> cacheKeyUpdater) {
        this.key = UrlUtils.checkNotNull(key);
        this.defaultValue = defaultValue;
        this.cacheKeyUpdater = cacheKeyUpdater;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /** Adds this option's value to the digest; options without an updater take no part in the disk-cache key. */
    public void update(T value, MessageDigest messageDigest) {
        if (cacheKeyUpdater == null) {
            return;
        }
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        cacheKeyUpdater.writeTo(keyBytes, value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

}
