package app.util;

import java.util.Map;

/**
 * Wraps a map with {@link MapViews#wrap} using the spec of the given table.
 */
public class MapFunction2 implements MappingFunction {
  public final SynchronizedTable config;

  public MapFunction2(final SynchronizedTable config) {
    this.config = config;
  }

  @Override
  public Object apply(final Object input) {
    return apply((Map) input);
  }

  public Map apply(final Map map) {
    return MapViews.wrap(map, config.spec);
  }
}
