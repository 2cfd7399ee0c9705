/*
 * Resolver that ignores the registry handle and builds a new FileLoaderFactory around the stored
 * fetcher factory on each resolve; reset has nothing to clear.
 */
package app.util;

import java.io.File;

public class FileModelLoaderFactory<Data> implements Resolver4<File, Data> {

  public final DataFetcherFactory<Data> modelLoader;

  public FileModelLoaderFactory(DataFetcherFactory<Data> modelLoader) {
    this.modelLoader = modelLoader;
  }

  @Override
  public final ModelLoader<File, Data> resolve(RegistryHandle multiFactory) {
    return new FileLoaderFactory<>(modelLoader);
  }

  @Override public final void reset() { }
}
