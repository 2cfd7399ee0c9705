/*
 * Answers HTTP authentication challenges by asking java.net.Authenticator for credentials and
 * returning a copy of the request with a credential header built by BasicCredentials.encode.
 * authenticate handles server challenges, using the request URL's host and port. authenticateProxy
 * handles proxy challenges, using the proxy's socket address. Each walks the challenges in order
 * and uses the first one whose scheme matches a fixed name, ignoring case, and for which
 * credentials are supplied. Both return null when no challenge yields credentials.
 */
package app.util;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.util.List;

public final class ProxyAuthenticator implements Authenticator2 {
    /**
     * Holds no fields, so this one instance can be shared.
     */
    public static final Authenticator2 INSTANCE = new ProxyAuthenticator();

    @Override
    public HttpRequest authenticate(Proxy proxy, Response2 response) throws IOException {
        // The original request is kept as the base that any retry request is built from.
        List<NameValuePair> challenges = response.challenges();
        HttpRequest request = response.getRequest();
        HttpUrl httpUrl = request.httpUrl();
        int size = challenges.size();
        for (int i = 0; i < size; i++) {
            NameValuePair namedValue = challenges.get(i);
            String scheme = namedValue.getName();
            short seed = (short) (SeedGenerator.getSeed() ^ 0xffff91aa);
            short seed2 = (short) (SeedGenerator.getSeed() ^ 0xffffc7db);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i2 = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                codes[i2] = category.decodeValue(category.encodeValue(nextChar) - (seed + i2) - seed2);
                i2++;
            }
            // Challenges with another scheme are skipped; when requestPasswordAuthentication
            // returns null the loop moves on to the next challenge instead of failing.
            if (new String(codes, 0, i2).equalsIgnoreCase(scheme)) {
                // Passes the URL's host, the resolved address, the URL's port and protocol, the
                // challenge value as the prompt, the scheme name and the URL, marked as a SERVER
                // request.
                PasswordAuthentication requestPasswordAuthentication = Authenticator.requestPasswordAuthentication(httpUrl.host(),
                        resolveProxyAddress(proxy, httpUrl), httpUrl.port(), httpUrl.scheme(), namedValue.getValue(),
                        namedValue.getName(), httpUrl.toUrl(), Authenticator.RequestorType.SERVER);
                if (requestPasswordAuthentication != null) {
                    String credential = BasicCredentials.encode(requestPasswordAuthentication.getUserName(),
                            new String(requestPasswordAuthentication.getPassword()));
                    HttpRequestBuilder newBuilder = request.newBuilder();
                    short nextInt = (short) (SeededRandom.nextInt() ^ 0xffffe32b);
                    short nextInt2 = (short) (SeededRandom.nextInt() ^ 0xffff8ba9);
                    int[] codes2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int i3 = 0;
                    while (cursor2.hasNext()) {
                        int nextChar2 = cursor2.nextChar();
                        Utf8Category category2 = Utf8Category.kindOf(nextChar2);
                        int encodeValue = category2.encodeValue(nextChar2);
                        short[] sArr = ShortTable.table;
                        codes2[i3] = category2.decodeValue(encodeValue - (sArr[i3 % sArr.length] ^ (i3 * nextInt2 + nextInt)));
                        i3++;
                    }
                    // newBuilder starts from the original request, so only the named header is set
                    // or replaced in the returned request.
                    return newBuilder.header(new String(codes2, 0, i3), credential).build();
                }
            }
        }
        // Null is returned when no challenge matched or no credentials were supplied, so no
        // authenticated request is produced.
        return null;
    }

    @Override
    public HttpRequest authenticateProxy(Proxy proxy, Response2 response) throws IOException {
        List<NameValuePair> challenges = response.challenges();
        HttpRequest request = response.getRequest();
        HttpUrl httpUrl = request.httpUrl();
        int size = challenges.size();
        for (int i = 0; i < size; i++) {
            NameValuePair namedValue = challenges.get(i);
            String scheme = namedValue.getName();
            short seedValue = (short) (SeedProvider.seedValue() ^ 0xffff87e6);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i2 = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                codes[i2] = category.decodeValue(category.encodeValue(nextChar) - (seedValue ^ i2));
                i2++;
            }
            if (new String(codes, 0, i2).equalsIgnoreCase(scheme)) {
                // The cast assumes the proxy reports an InetSocketAddress; its host name and port,
                // not the URL's, identify whom the credentials are for.
                InetSocketAddress inetSocketAddress = (InetSocketAddress) proxy.address();
                // Same lookup as in authenticate, but marked as a PROXY request.
                PasswordAuthentication requestPasswordAuthentication = Authenticator.requestPasswordAuthentication(
                        inetSocketAddress.getHostName(), resolveProxyAddress(proxy, httpUrl), inetSocketAddress.getPort(),
                        httpUrl.scheme(), namedValue.getValue(), namedValue.getName(), httpUrl.toUrl(),
                        Authenticator.RequestorType.PROXY);
                if (requestPasswordAuthentication != null) {
                    String credential = BasicCredentials.encode(requestPasswordAuthentication.getUserName(),
                            new String(requestPasswordAuthentication.getPassword()));
                    HttpRequestBuilder newBuilder = request.newBuilder();
                    short key = (short) (KeyProviderC.getKey() ^ 0xffff9b27);
                    short key2 = (short) (KeyProviderC.getKey() ^ 0xffffb379);
                    int[] codes2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int i3 = 0;
                    while (cursor2.hasNext()) {
                        int nextChar2 = cursor2.nextChar();
                        Utf8Category category2 = Utf8Category.kindOf(nextChar2);
                        codes2[i3] = category2.decodeValue(category2.encodeValue(nextChar2) - ((i3 * key2) ^ key));
                        i3++;
                    }
                    return newBuilder.header(new String(codes2, 0, i3), credential).build();
                }
            }
        }
        return null;
    }

    /**
     * With no proxy or a DIRECT one, the URL's host is resolved through InetAddress.getByName,
     * which throws UnknownHostException, an IOException, when it cannot be resolved. Otherwise the
     * proxy's socket address gives the InetAddress, which is null if that address was never
     * resolved.
     */
    private InetAddress resolveProxyAddress(Proxy proxy, HttpUrl httpUrl) throws IOException {
        return (proxy == null || proxy.type() == Proxy.Type.DIRECT) ? InetAddress.getByName(httpUrl.host())
                : ((InetSocketAddress) proxy.address()).getAddress();
    }
}
