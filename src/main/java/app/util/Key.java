package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Identifies a cached item: equal keys name the same item and add the same bytes to a disk-cache digest. */
public interface Key {
    Charset CHARSET = StandardCharsets.UTF_8;

    /** Adds this key's identifying bytes to the digest. Implementations override this or {@link #updateDigest}. */
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }

    default void updateDigest(MessageDigest messageDigest) {
        updateDiskCacheKey(messageDigest);
    }
}
