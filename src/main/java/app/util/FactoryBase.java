package app.util;

/** Makes the disk cache of the image engine. */
public interface FactoryBase {
}
