/*
 * Privileged action that opens a FileInputStream on the stored file when run, so the open can go
 * through AccessController.doPrivileged. A missing or unreadable file comes out of run as
 * FileNotFoundException.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileInputStreamOpener implements PrivilegedExceptionAction {
    public final PrivilegedResourceAccess factory;
    public final File file;

    public FileInputStreamOpener(PrivilegedResourceAccess access, File file) {
        this.factory = access;
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
