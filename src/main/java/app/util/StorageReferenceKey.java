/*
 * Wraps a Cloud Storage reference as a cache key. The disk-cache digest is fed the bytes of the
 * object's path, while equals and hashCode defer to the reference itself, so two keys match
 * exactly when their references do.
 */
package app.util;

import com.google.firebase.storage.StorageReference;

import java.security.MessageDigest;

/** Cache key of a Cloud Storage object: its path. */
public class StorageReferenceKey implements Key {
    public final StorageReference reference;

    public StorageReferenceKey(StorageReference reference) {
        this.reference = reference;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(reference.getPath().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReferenceKey && reference.equals(((StorageReferenceKey) o).reference);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }
}
