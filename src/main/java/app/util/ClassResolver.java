/*
 * Holds three static helpers with no behaviour: addClass does nothing, and both loaders return
 * null for any arguments.
 */
package app.util;

import java.io.IOException;

public class ClassResolver {
    public static void addClass(Class[] clsArr, Class<?> cls) {
    }

    public static Class[] loadClasses(String down, ClassLoader cl) throws NestedException {
        return null;
    }

    public static Class loadClass(String down, ClassLoader cl) throws IOException, NestedException {
        return null;
    }
}
