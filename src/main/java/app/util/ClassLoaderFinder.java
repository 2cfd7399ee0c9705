package app.util;

import com.google.common.base.internal.Finalizer;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Level;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Loads the finalizer thread's class in a class loader of its own, over the class path entry that holds it,
 * so that the thread keeps no reference to the app's class loader; null when that entry can't be found.
 */
public class ClassLoaderFinder implements ClassProvider2 {
    @Override
    @NullableDecl
    public Class<?> findSystemClass() {
        String classFile = Finalizer.class.getName().replace('.', '/') + ".class";
        try {
            URL url = Finalizer.class.getClassLoader().getResource(classFile);
            if (url == null || !url.toString().endsWith(classFile)) {
                return null;
            }
            String entry = url.toString();
            URL base = new URL(entry.substring(0, entry.length() - classFile.length()));
            return new URLClassLoader(new URL[] {base}, null).loadClass(Finalizer.class.getName());
        } catch (Exception e) {
            ReferenceCleaner.getLogger().log(Level.WARNING, e.toString(), e);
            return null;
        }
    }
}
