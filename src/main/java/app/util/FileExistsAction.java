/*
 * A privileged action that checks whether the path exists and returns the answer as a Boolean
 * object; run ignores the owner field.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class FileExistsAction implements PrivilegedAction {
    public final Object owner;
    public final File path;

    public FileExistsAction(Object owner, File path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public Object run() {
        return new Boolean(this.path.exists());
    }
}
