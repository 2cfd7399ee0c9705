/*
 * Exposes a ResourceEntry as a ByteSource, passing every openStream call to ResourceEntry.open.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

public class ResourceStreamOpener extends ByteSource {
  public final ResourceEntry source;

  public ResourceStreamOpener(ResourceEntry source) {
    this.source = source;
  }

  @Override
  public InputStream openStream() throws IOException {
    return ResourceEntry.open(source);
  }
}
