package app.util;

import java.io.File;

/** The image engine's disk cache: files by key. */
public interface DiskStore {
    /** The cached file of the key, or null when there is none. */
    File getFile(Key key);

    /** Writes the key's file with the writer; keeps it when the writer succeeds. */
    void schedule(Key key, FileAcceptor writer);
}
