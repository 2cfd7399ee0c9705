/*
 * Wraps opening a FileInputStream in a PrivilegedExceptionAction so the open can run inside a
 * privileged block.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

/**
 * Uses the exception-capable action type because opening the stream throws the checked
 * FileNotFoundException, which a plain PrivilegedAction could not declare.
 */
public class FileStreamOpener implements PrivilegedExceptionAction {
    public final PrivilegedFileAccess owner;
    public final File file;

    public FileStreamOpener(PrivilegedFileAccess privilegedFileAccess, File file) {
        this.owner = privilegedFileAccess;
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
