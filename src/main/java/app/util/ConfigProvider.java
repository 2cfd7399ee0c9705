/*
 * Interface whose single method turns a map of decode hints into a ChainedSubmitter.
 */
package app.util;

import java.util.Map;

public interface ConfigProvider {
    ChainedSubmitter createConfig(Map<DecodeHint, ?> hints);
}
