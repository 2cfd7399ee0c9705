package app.util;

import java.io.File;

/** Gives the directory a disk cache lives in, or null when there is none. */
public interface FileProvider {

  File getCacheDirectory();
}
