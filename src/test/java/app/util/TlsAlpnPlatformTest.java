/*
 * Tests the ALPN hooks by handing the platforms this class's static `put`, `get` and `remove`
 * methods as reflection targets. Whatever provider a platform builds lands in `installed`, and the
 * test then calls it the way the TLS runtime would. That provider object implements both
 * `ClientProvider` and `ServerProvider`. Other tests check the platform detected for this runtime,
 * the length-prefixed ALPN wire form, and which certificate chain cleaner `AndroidPlatform` builds
 * for a plain JVM trust manager versus one with its own issuer lookup.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;

/** The gRPC transport's TLS platforms: the ALPN hooks, the runtime's provider proxy, the ALPN wire form. */
public class TlsAlpnPlatformTest {
    /** The runtime's ALPN provider interfaces, as the proxy implements them. */
    public interface ClientProvider {
        List<String> protocols();
        void selected(String protocol);
        void unsupported();
    }

    public interface ServerProvider {
        String select(List<String> protocols);
    }

    /**
     * `installed` is static and shared by every test. It is cleared only through `remove`, which
     * `afterHandshake` reaches.
     */
    static Object installed;

    /**
     * The socket is ignored, so the tests can pass null wherever a socket is expected.
     */
    public static void put(SSLSocket socket, Object provider) {
        installed = provider;
    }

    public static Object get(SSLSocket socket) {
        return installed;
    }

    public static void remove(SSLSocket socket) {
        installed = null;
    }

    /**
     * Returns the first public method with the given name. The three hook names are each declared
     * once here, so the match is unambiguous.
     */
    private static Method method(String name) throws Exception {
        for (Method m : TlsAlpnPlatformTest.class.getMethods()) if (m.getName().equals(name)) return m;
        throw new NoSuchMethodException(name);
    }

    @Test
    public void jettyAlpnOffersNamedProtocolsAndKeepsTheSelection() throws Exception {
        AndroidAlpnPlatform platform = new AndroidAlpnPlatform(method("put"), method("get"), method("remove"),
                ClientProvider.class, ServerProvider.class, null);
        // Three protocols go in, but only two names are offered. `VERSION_1_0` gets no name in the
        // offer.
        List<ContentTypes> protocols = Arrays.asList(ContentTypes.VERSION_1_0, ContentTypes.VERSION_1_1, ContentTypes.PREFERRED);

        platform.configureTlsExtensions(null, "example.com", protocols);
        assertEquals(Arrays.asList("http/1.1", "h2"), ((ClientProvider) installed).protocols());
        // Before the runtime reports a selection, none is recorded.
        assertNull(platform.getSelectedProtocol(null));
        // From a peer list in which spdy/3.1 was not offered and both h2 and http/1.1 were, the
        // server side picks h2.
        assertEquals("h2", ((ServerProvider) installed).select(Arrays.asList("spdy/3.1", "h2", "http/1.1")));
        ((ClientProvider) installed).selected("http/1.1");
        assertEquals("http/1.1", platform.getSelectedProtocol(null));
        ((ClientProvider) installed).unsupported();
        // A report that ALPN is unsupported clears the earlier selection.
        assertNull(platform.getSelectedProtocol(null));

        // The handshake hook calls `remove`, which empties `installed`.
        platform.afterHandshake(null);
        assertNull(installed);
    }

    @Test
    public void reflectionPlatformHooksOfferAlpnAndClearItAfterTheHandshake() throws Exception {
        VersionInfo3 platform = new ReflectionSocketPlatform(Object.class, method("put"), method("get"), method("remove"),
                ClientProvider.class, ServerProvider.class);

        // Only h2 is offered here, because `LEGACY` adds no name.
        platform.configureTlsExtensions(null, "example.com", Arrays.asList(ContentTypes.LEGACY, ContentTypes.PREFERRED));
        assertEquals(Arrays.asList("h2"), ((ClientProvider) installed).protocols());
        ((ClientProvider) installed).selected("h2");
        assertEquals("h2", platform.getSelectedProtocol(null));
        ((ClientProvider) installed).unsupported();
        assertNull(platform.getSelectedProtocol(null));

        platform.afterHandshake(null);
        assertNull(installed);
    }

    @Test
    public void negotiatorFoundForThisRuntimeOffersAlpn() {
        // The platform detected for the running JVM delegates to one that reports ALPN support.
        assertEquals(PlatformKind.ALPN, TlsPlatform.getPlatform().delegate.getKind());
    }

    @Test
    public void alpnWireFormPrefixesEachNameWithItsLength() {
        // Each name is written as a length byte followed by its characters, so "h2" becomes 2,
        // 'h', '2'. `LEGACY` contributes no bytes.
        assertArrayEquals(new byte[] {2, 'h', '2'},
                ProtocolSettings.concatLengthPrefixed(Arrays.asList(ContentTypes.LEGACY, ContentTypes.PREFERRED)));
    }

    /** Android's trust manager answers the issuer lookup itself. */
    public static class AndroidTrustManager implements X509TrustManager {
        /**
         * The root that every issuer lookup answers with.
         */
        final X509Certificate root;

        AndroidTrustManager(X509Certificate root) {
            this.root = root;
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        /**
         * Ignores the certificate and always answers with `root`, so even a null input resolves.
         * The last assertion of the test below relies on that.
         */
        TrustAnchor findTrustAnchorByIssuerAndSignature(X509Certificate certificate) {
            return new TrustAnchor(root, null);
        }
    }

    @Test
    public void androidPlatformTakesTheTrustManagersIssuerLookupElseIndexesItsRoots() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager jvm = (X509TrustManager) factory.getTrustManagers()[0];
        // Takes the first root from the JVM's default trust store. This needs that store to hold
        // at least one certificate.
        X509Certificate root = jvm.getAcceptedIssuers()[0];
        AndroidPlatform platform = new AndroidPlatform(SSLSocket.class, null, null, null, null, null, null);

        // The JVM trust manager has no issuer lookup of its own, so the platform builds a
        // `CertificateIndex` over its accepted issuers. A root looked up in that index finds
        // itself.
        CertificateTransformer2 index = platform.buildCertificateChainCleaner(jvm);
        assertTrue(index instanceof CertificateIndex);
        assertEquals(root, index.transform(root));
        // When the trust manager has its own lookup method, the cleaner goes through it, so even a
        // null input resolves to `root`.
        assertEquals(root, platform.buildCertificateChainCleaner(new AndroidTrustManager(root)).transform(null));
    }
}
