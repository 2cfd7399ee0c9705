package app.util;

/** Looks up the parent of a class loader. */
public interface LoaderHolder {
    ClassLoader getParentLoader(ClassLoader loader);
}
