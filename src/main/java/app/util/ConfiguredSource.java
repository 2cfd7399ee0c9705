/*
 * Returns the stored default Reporter, or a new Reporter on each call when none was given.
 */
package app.util;

public class ConfiguredSource implements HasSource {
  public final Context2 config;
  public final Reporter defaults;

  public ConfiguredSource(Context2 configuration, Reporter defaultSource) {
    config = configuration;
    defaults = defaultSource;
  }

  @Override
  public Reporter getSource() {
    return defaults != null ? defaults : new Reporter();
  }
}
