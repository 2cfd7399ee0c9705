/*
 * Creates URL-to-InputStream loaders by wrapping the registry's CacheableUrl-to-InputStream loader
 * in a UrlLoader. reset does nothing.
 */
package app.util;

import java.io.InputStream;
import java.net.URL;

public class UrlStreamFactory implements Resolver4<URL, InputStream> {

  @Override
  public ModelLoader<URL, InputStream> resolve(RegistryHandle registry) {
    return new UrlLoader(registry.getModelLoader(CacheableUrl.class, InputStream.class));
  }

  @Override public void reset() {
  }
}
