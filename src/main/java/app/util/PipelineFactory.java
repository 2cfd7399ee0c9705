package app.util;

/**
 * Supplies a reader and a writer component.
 */
public abstract class PipelineFactory {

  /**
   * Provides an instance of {@link ReaderComponent}.
   */
  public abstract Transformation createReader();

  /**
   * Provides an instance of {@link WriterComponent}.
   */
  public abstract CacheKey createWriter();

  /**
   * Provides a new {@link PipelineBuilder}.
   */
  public static Transformer2 create() {
    return new PipelineBuilder();
  }
}
