package app.util;

import java.io.File;
import java.security.AccessController;

/** Reads a file's last-modified time as a privileged action. */
public final class FileOwner {
    public long getLastModified(File file) {
        return ((Long) AccessController.doPrivileged(new LastModifiedAction(this, file))).longValue();
    }
}
