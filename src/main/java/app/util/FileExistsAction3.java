/*
 * Privileged action that reports whether its file exists. The answer is boxed as a Boolean to fit
 * the raw PrivilegedAction return type.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class FileExistsAction3 implements PrivilegedAction {
    public final File file;
    public final PrivilegedAccess3 owner;

    public FileExistsAction3(final PrivilegedAccess3 owner, final File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override public Object run() {
        return Boolean.valueOf(file.exists());
    }
}
