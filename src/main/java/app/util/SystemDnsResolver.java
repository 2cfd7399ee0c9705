/*
 * Resolves a host name to all its addresses through InetAddress.getAllByName, and throws
 * UnknownHostException for a null name before any lookup.
 */
package app.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public final class SystemDnsResolver implements HostResolver {
  /**
   * Resolve using {@link InetAddress#getAllByName}.
   */
  @Override
  public List<InetAddress> resolve(String hostname) throws UnknownHostException {
    if (hostname == null) throw new UnknownHostException(JarVerifier.decodeWithOffset("", (short) (AppSeedSource.getSeed() ^ 0xffffb68f)));
    // Arrays.asList returns a fixed-size list backed by the lookup's array.
    return Arrays.asList(InetAddress.getAllByName(hostname));
  }
}
