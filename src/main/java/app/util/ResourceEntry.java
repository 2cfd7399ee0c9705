package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.NoSuchElementException;

/** A resource that a class loader finds by name; {@link #asByteSource()} reads its bytes. */
public class ResourceEntry {
    public final String resourceName;
    public final ClassLoader loader;

    public ResourceEntry(String resourceName, ClassLoader loader) {
        this.resourceName = Preconditions6.checkNotNull(resourceName);
        this.loader = Preconditions6.checkNotNull(loader);
    }

    /** Where the loader finds the resource; fails when it finds none. */
    public final URL url() {
        URL url = loader.getResource(resourceName);
        if (url == null) {
            throw new NoSuchElementException(resourceName);
        }
        return url;
    }

    public static InputStream open(ResourceEntry entry) throws IOException {
        return entry.url().openStream();
    }

    public final ByteSource asByteSource() {
        return new ResourceStreamOpener(this);
    }

    @Override
    public String toString() {
        return resourceName;
    }
}
