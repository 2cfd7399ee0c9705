/*
 * Performs file, URL, class loader, resource and system property lookups inside
 * AccessController.doPrivileged. Each method hands one small action object, given this instance
 * and its arguments, to doPrivileged and casts the result to the expected type.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Enumeration;

public class PrivilegedAccess3 extends PrivilegedResourceAccess {
    public PrivilegedAccess3() {
    }

    public FileInputStream openFileStream(File priviledged_f) throws FileNotFoundException {
        // A PrivilegedActionException is unwrapped, and its cause is rethrown as
        // FileNotFoundException. A cause of any other type makes the cast throw
        // ClassCastException.
        try {
            FileInputStream fis = (FileInputStream)AccessController.doPrivileged(new FileStreamAction(this, priviledged_f));
            return fis;
        } catch (PrivilegedActionException e) {
            throw (FileNotFoundException)e.getException();
        }
    }

    public boolean fileExists(File f) {
        // The Boolean result is unboxed, so a null result would throw NullPointerException.
        return ((Boolean)AccessController.doPrivileged(new FileExistsAction3(this, f))).booleanValue();
    }

    public ClassLoader getClassLoader() {
        ClassLoader cl = (ClassLoader)AccessController.doPrivileged(new ContextClassLoaderAction6(this));
        return cl;
    }

    public InputStream openUrlStream(URL url) throws IOException {
        // Unwraps the PrivilegedActionException the same way as openFileStream, but casts the
        // cause to IOException.
        try {
            InputStream is = (InputStream)AccessController.doPrivileged(new PrivilegedUrlOpener(this, url));
            return is;
        } catch (PrivilegedActionException e) {
            throw (IOException)e.getException();
        }
    }

    /**
     * These actions throw no checked exception, so no unwrapping is needed here.
     */
    public InputStream getResourceStream(ClassLoader cl, String name) {
        return (InputStream)AccessController.doPrivileged(new ResourceStreamAction(this, cl, name));
    }

    public URL getResourceUrl(ClassLoader cl, String name) {
        return (URL)AccessController.doPrivileged(new SystemResourceAction(this, cl, name));
    }

    public String getSystemProperty(String theName) {
        return (String)AccessController.doPrivileged(new SystemPropertyAction2(this, theName));
    }

    public Enumeration getResources(ClassLoader cl, String name) throws IOException {
        // Unwraps a PrivilegedActionException the same way, rethrowing its cause as IOException.
        try {
            Enumeration enumr = (Enumeration)AccessController.doPrivileged(new ResourcesAction(this, cl, name));
            return enumr;
        } catch (PrivilegedActionException e) {
            throw (IOException)e.getException();
        }
    }
}
