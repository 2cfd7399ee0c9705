/*
 * Runnable that syncs one file into a FileCache: each run passes the stored offset to
 * FileCache.syncFile and keeps the returned value, starting from 0, so the next run continues from
 * it. An IOException or GeneralSecurityException is logged at SEVERE and leaves the offset
 * unchanged.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.logging.Level;

public class FileCacheTask implements Runnable {
    public final FileCache cache;
    public File file;
    public long offset;

    public FileCacheTask(FileCache fileCache, File file) {
        this.cache = fileCache;
        this.file = file;
        this.offset = 0L;
    }

    @Override
    public void run() {
        try {
            this.offset = FileCache.syncFile(this.cache, this.file, this.offset);
        } catch (IOException | GeneralSecurityException e) {
            FileCache.getLogger().log(Level.SEVERE,
                    StringCipher.decodeText("", (short) (XorShiftState.seedValue() ^ 0xffffee87)), e);
        }
    }
}
