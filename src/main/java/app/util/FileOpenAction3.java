/*
 * Wraps opening a FileInputStream on a fixed File as a PrivilegedExceptionAction for
 * AccessController.doPrivileged, which returns the stream or wraps a FileNotFoundException in a
 * PrivilegedActionException.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileOpenAction3 implements PrivilegedExceptionAction {
    public final FileAccessSupport owner;
    public final File file;

    public FileOpenAction3(FileAccessSupport owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        // The caller owns the returned stream and must close it.
        return new FileInputStream(this.file);
    }
}
