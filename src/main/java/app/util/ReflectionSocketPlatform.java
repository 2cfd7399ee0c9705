/*
 * Runs ALPN on an SSLSocket through static methods and interfaces found by reflection and passed
 * to the constructor. configureAlpn installs a dynamic proxy that implements both interfaces and
 * is backed by an AlpnInvocationHandler. getSelectedProtocol gets that handler back from the
 * socket to read the result, and removeAlpn clears it. Reflection failures become AssertionError.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public class ReflectionSocketPlatform extends SslTrustManagerLookup {
    public final Class<?> callbackInterface;
    public final Method clearAlpnMethod;
    public final Method getSelectedProtocolMethod;
    public final Class<?> providerInterface;
    public final Method setAlpnProtocolsMethod;

    /**
     * The three Method arguments are invoked with a null receiver, so they must be static. The two
     * Class arguments are the interfaces the proxy implements.
     */
    public ReflectionSocketPlatform(Class<?> sSLParametersClass, Method setAlpnMethod, Method getAlpnMethod, Method removeAlpnMethod, Class<?> clientProviderInterface, Class<?> serverProviderInterface) {
        super(sSLParametersClass);
        this.setAlpnProtocolsMethod = setAlpnMethod;
        this.getSelectedProtocolMethod = getAlpnMethod;
        this.clearAlpnMethod = removeAlpnMethod;
        this.providerInterface = clientProviderInterface;
        this.callbackInterface = serverProviderInterface;
    }

    @Override // app.util.SslTrustManagerLookup
    public void configureAlpn(SSLSocket socket, String hostname, List<ContentTypes> list) {
        // Converts each protocol to its string form in list order, leaving out LEGACY.
        List<String> arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ContentTypes codecMode = list.get(i);
            if (codecMode != ContentTypes.LEGACY) {
                arrayList.add(codecMode.toString());
            }
        }
        try {
            // The proxy is created with VersionInfo3's class loader. Calls made on it go to the
            // handler holding the protocol names.
            this.setAlpnProtocolsMethod.invoke(null, socket, Proxy.newProxyInstance(VersionInfo3.class.getClassLoader(), new Class[]{this.providerInterface, this.callbackInterface}, new AlpnInvocationHandler(arrayList)));
        } catch (InvocationTargetException | IllegalAccessException e) {
            // Keeps the reflection exception as the cause.
            throw new AssertionError(e);
        }
    }

    @Override // app.util.SslTrustManagerLookup
    public void removeAlpn(SSLSocket socket) {
        try {
            this.clearAlpnMethod.invoke(null, socket);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // This AssertionError does not carry the original exception.
            throw new AssertionError();
        }
    }

    @Override // app.util.SslTrustManagerLookup
    public String getSelectedProtocol(SSLSocket socket) {
        try {
            // The cast requires the object returned for the socket to be a proxy whose handler is
            // an AlpnInvocationHandler.
            AlpnInvocationHandler handler = (AlpnInvocationHandler) Proxy.getInvocationHandler(this.getSelectedProtocolMethod.invoke(null, socket));
            // Supported but nothing selected: logs a message built from code points at INFO level
            // and returns null.
            if (!AlpnInvocationHandler.isUnsupported(handler) && AlpnInvocationHandler.getSelected(handler) == null) {
                short s = (short) (KeyProviderA.getSeed() ^ 0xffffa88f);
                int[] iArr = new int["".length()];
                AppUtils codePoints = new AppUtils("");
                int i = 0;
                while (codePoints.hasMore()) {
                    int codePoint = codePoints.nextCodePoint();
                    Dates codec = Dates.forCodePoint(codePoint);
                    iArr[i] = codec.app(codec.codeOf(codePoint) - (s + i));
                    i++;
                }
                ProtocolSettings.logger.log(Level.INFO, new String(iArr, 0, i));
                return null;
            }
            // A selected protocol is returned only when the handler is not marked unsupported.
            // Unsupported gives null.
            if (!AlpnInvocationHandler.isUnsupported(handler)) {
                return AlpnInvocationHandler.getSelected(handler);
            }
            return null;
        } catch (InvocationTargetException | IllegalAccessException e) {
            throw new AssertionError();
        }
    }
}
