package app.util;

import java.io.File;

/** Writes something to a cache file and says whether it succeeded. */
public interface FileAcceptor {
    boolean accept(File file);
}
