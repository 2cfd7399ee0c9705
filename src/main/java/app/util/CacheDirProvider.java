/*
 * Picks a cache directory. It uses the internal cache dir, plus the optional subdirectory, if that
 * already exists. Otherwise it uses the external cache dir with the same subdirectory, when
 * present and writable. Failing both, it falls back to the internal path even though it does not
 * exist, which is null if the context has no internal cache dir.
 */
package app.util;

import android.content.Context;

import java.io.File;

public class CacheDirProvider implements FileProvider {
    public final Context context;
    public final String subdirectory;

    public CacheDirProvider(Context context, String subdirectory) {
        this.context = context;
        this.subdirectory = subdirectory;
    }

    private File getInternalDir() {
        File baseDir = this.context.getCacheDir();
        if (baseDir == null) {
            return null;
        }
        return this.subdirectory != null ? new File(baseDir, this.subdirectory) : baseDir;
    }

    @Override
    public File getCacheDirectory() {
        File internalDir = getInternalDir();
        if (internalDir != null && internalDir.exists()) {
            return internalDir;
        }
        File externalDir = this.context.getExternalCacheDir();
        if (externalDir == null || !externalDir.canWrite()) {
            return internalDir;
        }
        return this.subdirectory != null ? new File(externalDir, this.subdirectory) : externalDir;
    }
}
