/*
 * Adapts a ResolverSettings delegate to ConfigFormatter. The delegate parses the map first, and
 * its value, or null, is combined with the map and the three constructor settings into a
 * ServiceConfig. A delegate error is returned unchanged, and a RuntimeException becomes an UNKNOWN
 * error result instead of propagating.
 */
package app.util;

import java.util.Map;

/** Builds a service config from a raw map, together with the delegate's parse result. */
public final class MapLookupRule implements ConfigFormatter {
  public final boolean caseSensitive;
  public final int startIndex;
  public final int endIndex;
  public final ResolverSettings delegate;

  public MapLookupRule(boolean caseSensitive, int startIndex, int endIndex, ResolverSettings delegate) {
    this.caseSensitive = caseSensitive;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.delegate =
        Preconditions6.checkNotNull(
            delegate, CryptoUtils.decodeWithKeyTable("", (short) (KeyProviderE.seed() ^ 0x300b), (short) (KeyProviderE.seed() ^ 0x1a29)));
  }

  @Override
  public Result3 parseServiceConfig(Map<String, ?> map) {
    try {
      Result3 result = delegate.parseServiceConfig(map);
      Object rawConfig;
      // A null delegate result means there is no raw config, not an error.
      if (result == null) {
        rawConfig = null;
      } else {
        if (result.getError() != null) {
          return Result3.ofError(result.getError());
        }
        rawConfig = result.getValue();
      }
      return Result3.ofValue(ServiceConfig.fromRawConfig(map, caseSensitive, startIndex, endIndex, rawConfig));
    } catch (RuntimeException e) {
      return Result3.ofError(ErrorReporter2.UNKNOWN.withDescription(ApkPathResolver.decodeXorText("", (short) (MersenneTwister.getSeedInt() ^ 0xffffeb99))).withCause(e));
    }
  }
}
