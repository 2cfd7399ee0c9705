/*
 * Opens a FileInputStream on the stored file when run is called, so opening can go through a
 * PrivilegedExceptionAction call; a missing or unreadable file makes run throw
 * FileNotFoundException.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileInputStreamAction implements PrivilegedExceptionAction {
    public final File file;
    public final PrivilegedAccess privilegedAccess;

    public FileInputStreamAction(PrivilegedAccess privilegedAccess, File file) {
        this.privilegedAccess = privilegedAccess;
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
