/*
 * Privileged action that opens an input stream on the given file when run. A missing file surfaces
 * as FileNotFoundException through the privileged call.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileOpenAction implements PrivilegedExceptionAction {
    
    public final ResourceLoader owner;
    public final File file;
    
    public FileOpenAction(ResourceLoader owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
