package app.util;

import java.util.Map;

/** Wraps each column of a synchronized table's column map so that it holds the table's lock. */
public class ColumnMapFunction implements MappingFunction {
  public final SynchronizedTable config;

  public ColumnMapFunction(final SynchronizedTable config) {
    this.config = config;
  }

  @Override
  public Object apply(final Object input) {
    return MapViews.wrap((Map) input, config.spec);
  }
}
