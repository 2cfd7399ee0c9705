/*
 * PrivilegedAction that reports, as a boxed Boolean, whether its file exists; run never reads the
 * stored owner.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class FileExistsAction5 implements PrivilegedAction {
    public final File file;
    public final PrivilegedAccess2 owner;

    public FileExistsAction5(PrivilegedAccess2 owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object run() {
        return new Boolean(this.file.exists());
    }
}
