package app.util;

import java.io.File;

/** The image engine's disk cache that keeps nothing: no file is found, no writer runs. */
public class DefaultCreator implements DiskStore {
    @Override
    public File getFile(Key key) {
        return null;
    }

    @Override
    public void schedule(Key key, FileAcceptor writer) {
    }
}
