package app.util;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.PrivilegedExceptionAction;

/** Opens a resource next to a class; a resource that is not there is an error. */
public class OpenResourceAction implements PrivilegedExceptionAction {
    public final Class context;
    public final String name;

    public OpenResourceAction(Class context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public Object run() throws FileNotFoundException {
        InputStream in = context.getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }
}
