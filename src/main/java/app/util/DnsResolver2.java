/*
 * Resolves a host name to its list of addresses; a lookup may throw any exception.
 */
package app.util;

import java.net.InetAddress;
import java.util.List;

public interface DnsResolver2 {
  List<InetAddress> resolve(String host) throws Exception;
}
