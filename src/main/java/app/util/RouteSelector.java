package app.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Selects routes to connect to an origin server. Each route is a choice of
 * proxy server and IP address.
 */
public final class RouteSelector {
public final Address address;
public final ListenerRegistry2 routeDatabase;
// State for negotiating the next proxy to use.
public List<Proxy> proxies = Collections.emptyList();
public int nextProxyIndex;
public Proxy currentProxy;
// State for negotiating the next IP address to connect to.
public List<InetSocketAddress> inetSocketAddresses = Collections.emptyList();
public int nextInetSocketAddressIndex;
public InetSocketAddress currentAddress;
public final List<ListenerItem> failedRoutes = new ArrayList<>();
public RouteSelector(Address address, ListenerRegistry2 routeDatabase) {
this.address = address;
this.routeDatabase = routeDatabase;
resetProxies(address.getUrl(), address.getProxy());
}
/** Returns true if there's another set of routes to attempt. */
public boolean hasNext() {
return hasNextInetSocketAddress()
|| hasNextProxy()
|| hasNextFailedRoute();
  }
  public ListenerItem next() throws IOException {
    // Compute the next route to attempt.
    if (!hasNextInetSocketAddress()) {
      if (!hasNextProxy()) {
        if (!hasNextFailedRoute()) {
          throw new NoSuchElementException();
      }
      return nextFailedRoute();
    }
    currentProxy = nextProxy();
  }
  currentAddress = nextInetSocketAddress();
    ListenerItem listener = new ListenerItem(address, currentProxy, currentAddress);
    if (routeDatabase.containsListener(listener)) {
        // Postpone routes that failed before; they are tried again once all
        // other routes are used up.
        failedRoutes.add(listener);
        return next();
    }
    return listener;
}
public void connectFailed2(ListenerItem failedRoute, IOException failure) {
    if (failedRoute.getProxy().type() != Proxy.Type.DIRECT && address.getProxySelector() != null) {
// Tell the proxy selector when we fail to connect.
address.getProxySelector().connectFailed(address.getUrl().uri(), failedRoute.getProxy().address(), failure);
}
routeDatabase.addListener(failedRoute);
}
/**
 * Prepares the proxy servers to try.
 */
private void resetProxies(HttpUrl url, Proxy proxy) {
// If the user specifies a proxy, try that and only that.
if (proxy != null) {
proxies = Collections.singletonList(proxy);
} else {
// Try each of the ProxySelector choices, then no proxy.
proxies = new ArrayList<>();
List<Proxy> proxiesOrNull = address.getProxySelector().select(url.uri());
if (proxiesOrNull != null) proxies.addAll(proxiesOrNull);
proxies.removeAll(Collections.singleton(Proxy.NO_PROXY));
proxies.add(Proxy.NO_PROXY);
}
nextProxyIndex = 0;
}
private boolean hasNextProxy() {
return nextProxyIndex < proxies.size();
}
private Proxy nextProxy() throws IOException {
if (!hasNextProxy()) {
String message = JarVerifier.decodeWithTable("", (short) (BuildSeedSource.nextInt() ^ 0xffffa0db)) + address.getUriHost();
short key = (short) (SeedProvider.seedValue() ^ 0xffffd09d);
int[] codes = new int["".length()];
CodePointReader reader = new CodePointReader("");
int length = 0;
while (reader.hasNext()) {
int codePoint = reader.nextCodePoint();
CharCodec codec = CharCodec.forCodePoint(codePoint);
int value = codec.toValue(codePoint);
short[] keys = KeyTable.keys;
codes[length] = codec.fromValue((keys[length % keys.length] ^ key + key + length) + value);
length++;
}
throw new SocketException(message + new String(codes, 0, length) + proxies);
}
Proxy result = proxies.get(nextProxyIndex++);
resetInetSocketAddresses(result);
return result;
}
/**
 * Prepares the socket addresses to attempt for the current proxy or host.
 */
private void resetInetSocketAddresses(Proxy proxy) throws IOException {
inetSocketAddresses = new ArrayList<>();
String socketHost;
int socketPort;
if (proxy.type() == Proxy.Type.DIRECT || proxy.type() == Proxy.Type.SOCKS) {
socketHost = address.getUriHost();
socketPort = address.getUriPort();
} else {
SocketAddress proxyAddress = proxy.address();
if (!(proxyAddress instanceof InetSocketAddress)) {
short key = (short) (SeedProvider.seedValue() ^ 0xffffa1be);
int[] codes = new int["".length()];
CodePointReader reader = new CodePointReader("");
int length = 0;
while (reader.hasNext()) {
int codePoint = reader.nextCodePoint();
CharCodec codec = CharCodec.forCodePoint(codePoint);
codes[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
length++;
}
throw new IllegalArgumentException(new String(codes, 0, length) + proxyAddress.getClass());
}
InetSocketAddress proxySocketAddress = (InetSocketAddress) proxyAddress;
socketHost = getHostString(proxySocketAddress);
socketPort = proxySocketAddress.getPort();
}
if (socketPort < 1 || socketPort > 65535) {
short key = (short) (SeedGenerator.getSeed() ^ 0xffff900d);
short offset = (short) (SeedGenerator.getSeed() ^ 0xffffb939);
int[] codes = new int["".length()];
CodePointReader reader = new CodePointReader("");
int length = 0;
while (reader.hasNext()) {
int codePoint = reader.nextCodePoint();
CharCodec codec = CharCodec.forCodePoint(codePoint);
codes[length] = codec.fromValue(key + length + codec.toValue(codePoint) + offset);
length++;
}
throw new SocketException(new String(codes, 0, length)
+ socketHost + AppUtils.decodeWithOffset("", (short) (KeyProviderC.key() ^ 0xffff8d4f)) + socketPort
+ DualKeyDecoder.decodeWithOffsets("", (short) (BuildSeedSource.nextInt() ^ 0xfffffcc2), (short) (BuildSeedSource.nextInt() ^ 0xffff97d4)));
}
if (proxy.type() == Proxy.Type.SOCKS) {
inetSocketAddresses.add(InetSocketAddress.createUnresolved(socketHost, socketPort));
} else {
List<InetAddress> addresses = address.getDns().resolve(socketHost);
for (int i = 0, size = addresses.size(); i < size; i++) {
InetAddress inetAddress = addresses.get(i);
inetSocketAddresses.add(new InetSocketAddress(inetAddress, socketPort));
}
}
nextInetSocketAddressIndex = 0;
}
/**
 * Obtain a "host" from an {@link InetSocketAddress}. This returns a string
 * containing either an actual host name or a numeric IP address.
 */
public static String getHostString(InetSocketAddress socketAddress) {
    InetAddress address = socketAddress.getAddress();
    if (address == null) {
        // The InetSocketAddress was specified with a string (either a numeric IP or a host name).
        return socketAddress.getHostName();
    }
    // The InetSocketAddress has a specific address: return it and ignore any host name that
    // may be available.
    return address.getHostAddress();
}
private boolean hasNextInetSocketAddress() {
return nextInetSocketAddressIndex < inetSocketAddresses.size();
}
private InetSocketAddress nextInetSocketAddress() throws IOException {
if (!hasNextInetSocketAddress()) {
short prefixKey = (short) (SeedGenerator.getSeed() ^ 0xffff8e37);
int[] prefixCodes = new int["".length()];
CodePointReader prefixReader = new CodePointReader("");
int prefixLength = 0;
while (prefixReader.hasNext()) {
int codePoint = prefixReader.nextCodePoint();
CharCodec codec = CharCodec.forCodePoint(codePoint);
prefixCodes[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixKey + prefixLength));
prefixLength++;
}
String message = new String(prefixCodes, 0, prefixLength) + address.getUriHost();
short suffixKey = (short) (BuildSeedSource.nextInt() ^ 0xffffc6ed);
int[] suffixCodes = new int["".length()];
CodePointReader suffixReader = new CodePointReader("");
int suffixLength = 0;
while (suffixReader.hasNext()) {
int codePoint = suffixReader.nextCodePoint();
CharCodec codec = CharCodec.forCodePoint(codePoint);
suffixCodes[suffixLength] = codec.fromValue(suffixKey + suffixKey + suffixLength + codec.toValue(codePoint));
suffixLength++;
}
throw new SocketException(message + new String(suffixCodes, 0, suffixLength)
+ inetSocketAddresses);
}
return inetSocketAddresses.get(nextInetSocketAddressIndex++);
}
private boolean hasNextFailedRoute() {
return !failedRoutes.isEmpty();
}
private ListenerItem nextFailedRoute() {
return failedRoutes.remove(0);
}
}
