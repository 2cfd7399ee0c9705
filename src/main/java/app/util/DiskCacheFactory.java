/*
 * Creates a size-limited DiskStore in a directory supplied by a FileProvider when createCache
 * runs. The string constructors wrap the path in a provider that builds a new File on each call.
 * createCache returns null when no directory is given, or when it cannot be created or exists as a
 * non-directory.
 */
package app.util;

import java.io.File;

public class DiskCacheFactory implements FactoryBase {
    public final long maxBytes;
    public final FileProvider provider;

    public DiskCacheFactory(final String path, long maxBytes) {
        this(new FileProvider() {
            @Override
            public File getCacheDirectory() {
                return new File(path);
            }
        }, maxBytes);
    }

    public DiskCacheFactory(final String directory, final String name, long maxBytes) {
        this(new FileProvider() {
            @Override
            public File getCacheDirectory() {
                return new File(directory, name);
            }
        }, maxBytes);
    }

    public DiskCacheFactory(FileProvider provider, long maxBytes) {
        this.maxBytes = maxBytes;
        this.provider = provider;
    }

    @Override // app.util.FactoryBase
    public DiskStore createCache() {
        File cacheDir = this.provider.getCacheDirectory();
        if (cacheDir == null) {
            return null;
        }
        // mkdirs returns false when the directory already exists, so the existence and directory
        // checks cover that case.
        if (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory())) {
            return DiskCaches.create(cacheDir, this.maxBytes);
        }
        return null;
    }
}
