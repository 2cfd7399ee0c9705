/*
 * Sets up and reads ALPN negotiation on an SSLSocket through reflected static methods and two
 * interface classes supplied by the caller. configureAlpn builds a dynamic proxy that implements
 * both interfaces, backed by a ProtocolNegotiator holding the protocol names, and attaches it to
 * the socket. getSelectedProtocol later fetches that proxy back and reads what the negotiator
 * recorded, and clearAlpn removes it. Reflection failures become AssertionError, except invocation
 * errors in clearAlpn, which are only logged.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public class AndroidAlpnPlatform extends ProtocolSettings {
    public final Method setAlpnProtocolsMethod;
    public final Method getInvocationHandlerMethod;
    public final Method removeAlpnMethod;
    public final Class<?> providerClass;
    public final Class<?> selectorClass;

    public AndroidAlpnPlatform(Method setApnProtocols, Method getInvocationHandler, Method removeAlpn, Class<?> clientProvider, Class<?> serverProvider, Provider provider) {
        super(provider);
        this.setAlpnProtocolsMethod = setApnProtocols;
        this.getInvocationHandlerMethod = getInvocationHandler;
        this.removeAlpnMethod = removeAlpn;
        this.providerClass = clientProvider;
        this.selectorClass = serverProvider;
    }

    @Override
    public PlatformKind getKind() {
        return PlatformKind.ALPN;
    }

    @Override
    public void configureAlpn(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        // Names keep list order with LEGACY left out, so a list of LEGACY, A and B yields the
        // names of A and B only.
        List<String> names = new ArrayList<>(protocols.size());
        int i = 0;

        for(int size = protocols.size(); i < size; ++i) {
            ContentTypes protocol = (ContentTypes)protocols.get(i);
            if (protocol != ContentTypes.LEGACY) {
                names.add(protocol.toString());
            }
        }

        try {
            // One proxy answers for both providerClass and selectorClass, and every call on it is
            // routed to the ProtocolNegotiator holding the names.
            Object alpnProvider = Proxy.newProxyInstance(ProtocolSettings.class.getClassLoader(), new Class[]{this.providerClass, this.selectorClass}, new ProtocolNegotiator(names));
            // The reflected method is static, hence the null receiver.
            this.setAlpnProtocolsMethod.invoke((Object)null, sslSocket, alpnProvider);
        } catch (InvocationTargetException e) {
            throw new AssertionError(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void clearAlpn(SSLSocket sslSocket) {
        try {
            this.removeAlpnMethod.invoke((Object)null, sslSocket);
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            // An exception thrown inside the remove call is logged at FINE and swallowed, so
            // clearing never fails the caller for that reason.
            ProtocolSettings.logger.log(Level.FINE, JarVerifier.decodeChars("",(short) (KeyProviderC.seedValue() ^ 0xffffa0b8)), e);
        }

    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            // Expects the object stored on the socket to be the proxy built in configureAlpn, so
            // its invocation handler can be cast to ProtocolNegotiator.
            ProtocolNegotiator alpnProvider = (ProtocolNegotiator) Proxy.getInvocationHandler(this.getInvocationHandlerMethod.invoke((Object)null, sslSocket));
            // Null comes back in two cases: the negotiator is marked unsupported, or it is
            // supported but recorded no selection, in which case an INFO line is logged first.
            if (!ProtocolNegotiator.isUnsupported(alpnProvider) && ProtocolNegotiator.getSelected(alpnProvider) == null) {
                ProtocolSettings.logger.log(Level.INFO, JarVerifier.decodeCodes("",(short) (KeyProviderC.seedValue() ^ 0xffffe07c)));
                return null;
            } else {
                return !ProtocolNegotiator.isUnsupported(alpnProvider) ? ProtocolNegotiator.getSelected(alpnProvider) : null;
            }
        } catch (InvocationTargetException e) {
            throw new AssertionError();
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        }
    }
}
