/*
 * Opens a FileInputStream on the stored file when run as a privileged action. A missing or
 * unreadable file ends in FileNotFoundException, which AccessController.doPrivileged wraps in a
 * PrivilegedActionException.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileInputStreamAction2 implements PrivilegedExceptionAction {
    public final File file;
    public final PrivilegedAccess2 context;

    public FileInputStreamAction2(PrivilegedAccess2 context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
