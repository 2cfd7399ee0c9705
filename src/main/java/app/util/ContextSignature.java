/*
 * Builds a cache key from the package name and version code, so entries keyed by it stop matching
 * once the app's version changes; equals, hashCode and the disk-cache digest all use the same two
 * fields.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** A key for the app's own resources: it changes when the app's version does. */
public final class ContextSignature implements Key {
    public final String packageName;
    public final long versionCode;

    public static Key of(Context context) {
        long versionCode;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // A package that can't be found still gets a key, with version -1.
            versionCode = -1;
        }
        return new ContextSignature(context.getPackageName(), versionCode);
    }

    public ContextSignature(String packageName, long versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ContextSignature) {
            ContextSignature other = (ContextSignature) o;
            return versionCode == other.versionCode && packageName.equals(other.packageName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects2.hashOf(packageName, Long.hashCode(versionCode));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(packageName.getBytes(CHARSET));
        // Eight big-endian bytes, ByteBuffer's default order, follow the name's bytes; version 3
        // adds seven zero bytes and then 3.
        messageDigest.update(ByteBuffer.allocate(8).putLong(versionCode).array());
    }
}
