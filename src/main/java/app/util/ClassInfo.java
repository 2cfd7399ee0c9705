package app.util;

/** A class file that a class-path scan found: its class name, its package, and whether it is a top-level class. */
public final class ClassInfo extends ResourceInfo {
    public final String className;

    public ClassInfo(String resourceName, ClassLoader loader) {
        super(resourceName, loader);
        this.className = ClassPathScanner.toClassName(resourceName);
    }

    public String getName() {
        return className;
    }

    public String getPackageName() {
        int lastDot = className.lastIndexOf('.');
        return lastDot < 0 ? "" : className.substring(0, lastDot);
    }

    /** Whether the class is a top-level one (a nested class's binary name holds a '$'). */
    public boolean isReady() {
        return className.indexOf('$') == -1;
    }
}
