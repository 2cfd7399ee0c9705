/*
 * Wraps a file as a recyclable resource: its size is a fixed 1 whatever the file holds, and
 * recycle releases nothing.
 */
package app.util;

import java.io.File;

/** A file held as a resource. */
public class FileResource implements Recyclable<File> {
    public final File file;

    public FileResource(File file) {
        this.file = UrlUtils.checkNotNull(file);
    }

    @Override
    public Class<File> getType() {
        return File.class;
    }

    @Override
    public File get() {
        return file;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
