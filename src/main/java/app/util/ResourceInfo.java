package app.util;

/** A resource that a class-path scan found: its name and the class loader that finds it. */
public class ResourceInfo extends ResourceEntry {
    public ResourceInfo(String resourceName, ClassLoader loader) {
        super(resourceName, loader);
    }
}
