/*
 * Keys disk-cached source data by pairing a source key with the request signature. equals and
 * hashCode use both parts, and the disk key digest takes both in a fixed order.
 */
package app.util;

import java.security.MessageDigest;

/** The disk-cache key of a load's source data: its source key and the request's signature. */
public final class LoadRequest implements Key {
    public final Key sourceKey;
    public final Key signature;

    public LoadRequest(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LoadRequest) {
            LoadRequest other = (LoadRequest) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both hashes so that keys equal under equals hash alike.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Source key first, then signature: swapping them would feed the digest a different byte
        // sequence and so give a different disk key.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
