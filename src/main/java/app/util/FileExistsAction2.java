package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class FileExistsAction2 implements PrivilegedAction {

    /**
     * The file to check for existence.
     */
    public final File file;

    /**
     * Owning privileged access instance.
     */
    public final PrivilegedAccess owner;

    /**
     * Creates a new privileged file existence checker.
     *
     * @param owner The owning privileged access instance.
     * @param file The file to check existence for.
     */
    public FileExistsAction2(PrivilegedAccess owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    /**
     * @return true if the specified file exists.
     */
    @Override
    public Object run() {
        return new Boolean(file.exists());
    }
}
