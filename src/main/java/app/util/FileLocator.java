/*
 * Supplies a cache directory as a File that resolves fileName against directory, building a new
 * File object on every call.
 */
package app.util;

import java.io.File;

public class FileLocator implements FileProvider {

    public final String directory;
    public final String fileName;

    public FileLocator(String directory, String fileName) {
        this.directory = directory;
        this.fileName  = fileName;
    }

    @Override
    public File getCacheDirectory() {
        return new File(directory, fileName);
    }
}
