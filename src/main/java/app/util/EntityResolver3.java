package app.util;

import java.io.IOException;

/** Resolves an external entity, identified by its locator, to the input to read it from (null: not resolved). */
public interface EntityResolver3 {
    SourceInput resolveEntity(SourceLocator locator) throws WrappedException5, IOException;
}
