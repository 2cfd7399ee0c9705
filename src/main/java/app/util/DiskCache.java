/*
 * Disk cache factory whose constructors all end in the three-argument one, which wraps the context
 * and a cache name in a directory provider.
 */
package app.util;

import android.content.Context;

public final class DiskCache extends DiskCacheFactory {

    public DiskCache(Context context) {
        // The default size is 250 * 1024 * 1024 = 262,144,000 bytes.
        this(context, ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getKey() ^ 0xffffaff2)), 250 * 1024 * 1024);
    }

    public DiskCache(Context context, long diskCacheSize) {
        this(context, ApkPathResolver.decodeText("", (short) (KeyProviderC.getKey() ^ 0xffff86c5)), diskCacheSize);
    }

    public DiskCache(Context context, String diskCacheName, long diskCacheSize) {
        super(new CacheDirProvider2(context, diskCacheName), diskCacheSize);
    }
}
