package app.util;

import java.io.File;

/**
 * Writes the given data to a file with the given encoder and options.
 *
 * @param <DataType> The type of data that is written.
 */
public class ModelFileFilter<DataType> implements FileAcceptor {
  public final FileEncoder<DataType> loader;
  public final DataType model;
  public final Options options;

  public ModelFileFilter(FileEncoder<DataType> loader, DataType model, Options options) {
    this.loader = loader;
    this.model = model;
    this.options = options;
  }

  @Override
  public boolean accept(File pathname) {
    return loader.encode(model, pathname, options);
  }
}
