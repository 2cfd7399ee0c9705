package app.util;

import java.security.MessageDigest;

/** A load's source key (or one of its alternate keys) as the resource-cache generator walks them. */
public final class SourceKey implements Key {
    public final Key key;

    public SourceKey(Key key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceKey && key.equals(((SourceKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }
}
