package app.util;

import java.io.File;

/**
 * Supplies the cache directory as a File on the stored path. Building the File does not create the
 * directory.
 */
public class FileSource2 implements FileProvider {
    public final String path;

    public FileSource2(String path) {
        this.path = path;
    }

    @Override
    public File getCacheDirectory() {
        return new File(this.path);
    }
}
