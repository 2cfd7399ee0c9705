package app.util;

/** Makes the disk cache of the image engine. */
public interface FactoryBase {
    /** The disk cache, or null when none can be made. */
    DiskStore createCache();
}
