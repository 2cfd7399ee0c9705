/*
 * Immutable pair of IPv4 endpoints with their ports, checked on construction. Both ports must lie
 * in 0..65535, and a null address is replaced by AddressDefaults.defaultAddress().
 */
package app.util;

import java.net.Inet4Address;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EndpointPair {
  public final Inet4Address localAddress;
  public final Inet4Address remoteAddress;
  public final int localPort;
  public final int remotePort;

  public EndpointPair(@NullableDecl Inet4Address localAddress,
                      @NullableDecl Inet4Address remoteAddress,
                      int localPort,
                      int remotePort) {
    // Both ports are checked before any field is set. For example, 65535 passes, while 65536 or -1
    // does not.
    ArgumentChecks.checkArgument(localPort >= 0 && localPort <= 0xFFFF, LegacyUtils.decodeStringKeyed("", (short) (SeedGenerator.getSeed() ^ 0xffffd3e5), (short) (SeedGenerator.getSeed() ^ 0xffff89a3)), localPort);
    // The remote result is computed as a flag first so that its check runs only after the message
    // has been assembled.
    boolean remotePortValid = remotePort >= 0 && remotePort <= 0xFFFF;
    // The remote-port message is built by mapping each code point through its CharCodec and
    // subtracting mask ^ i.
    short mask = (short) (SeedGenerator.getSeed() ^ 0xffffdbbd);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (mask ^ i));
      i++;
    }
    ArgumentChecks.checkArgument(remotePortValid, new String(codes, 0, i), remotePort);
    this.localAddress = ContextHolder2.firstNonNull(localAddress, AddressDefaults.defaultAddress());
    this.remoteAddress = ContextHolder2.firstNonNull(remoteAddress, AddressDefaults.defaultAddress());
    this.localPort = localPort;
    this.remotePort = remotePort;
  }

  public Inet4Address getLocalAddress() {
    return localAddress;
  }

  public Inet4Address getRemoteAddress() {
    return remoteAddress;
  }

  public int getLocalPort() {
    return localPort;
  }

  public int getRemotePort() {
    return remotePort;
  }


}
