/*
 * TLS adapter that drives SSLSocket features through reflective invokers. When a hostname is given
 * it sets session tickets and the hostname, and it sets and reads ALPN protocols when the socket
 * offers those methods. It can also run optional static configure and unconfigure hooks.
 * connectSocket turns a SecurityException from connect into an IOException, and the certificate
 * chain cleaner is returned exactly as it was passed in.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

public class SslSocketAdapter extends ProtocolSettings {
    /**
     * Static methods invoked with a null receiver and the socket as their argument. Either may be
     * null, in which case the matching hook does nothing.
     */
    public final Method configureSocketMethod;
    public final MethodInvoker2<Socket> setUseSessionTickets;
    public final MethodInvoker2<Socket> setHostname;
    public final MethodInvoker2<Socket> alpnGetter;
    public final MethodInvoker2<Socket> alpnSetter;
    public final Method unconfigureSocketMethod;
    public final CertificateChainCleaner chainCleaner;

    public SslSocketAdapter(MethodInvoker2<Socket> setUseSessionTickets, MethodInvoker2<Socket> setHostname,
                     Method configureSocketMethod, Method unconfigureSocketMethod,
                     MethodInvoker2<Socket> alpnGetter,
                     MethodInvoker2<Socket> alpnSetter,
                     Provider jettyNpnProvider,
                     CertificateChainCleaner chainCleaner) {
        super(jettyNpnProvider);
        this.setUseSessionTickets = setUseSessionTickets;
        this.setHostname = setHostname;
        this.configureSocketMethod = configureSocketMethod;
        this.unconfigureSocketMethod = unconfigureSocketMethod;
        this.alpnGetter = alpnGetter;
        this.alpnSetter = alpnSetter;
        this.chainCleaner = chainCleaner;
    }

    @Override
    public CertificateChainCleaner getCertificateChainCleaner() {
        return this.chainCleaner;
    }

    @Override
    public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
        try {
            // SecurityException is unchecked. Rewrapping it as an IOException, with the original
            // as its cause, lets callers handle it alongside other connect failures.
            socket.connect(address, connectTimeout);
        } catch (SecurityException e) {
            short key = (short) (RandomBits.getSeed() ^ 0x2c2f);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int charIndex = 0;
            while (cursor.hasNext()) {
                int charCode = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(charCode);
                codePoints[charIndex] = category.decodeValue(category.encodeValue(charCode) - (key + key + charIndex));
                charIndex++;
            }
            IOException ioException = new IOException(new String(codePoints, 0, charIndex));
            ioException.initCause(e);
            throw ioException;
        }
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<ContentTypes> alpnProtocols) {
        // Session tickets and the hostname are set only when the hostname is non-null.
        if (hostname != null) {
            this.setUseSessionTickets.invoke(sslSocket, true);
            this.setHostname.invoke(sslSocket, hostname);
        }

        // ALPN is set only when the socket class offers the setter. The protocol list is encoded
        // by concatLengthPrefixed into one byte array, passed as the single argument.
        if (this.alpnSetter.hasMethod(sslSocket)) {
            Object[] parameters = new Object[]{ProtocolSettings.concatLengthPrefixed(alpnProtocols)};
            this.alpnSetter.invokeUnchecked(sslSocket, parameters);
        }

    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        // Returns null when the socket lacks the getter or the getter returns null; otherwise the
        // bytes are decoded as UTF-8.
        if (!this.alpnGetter.hasMethod(socket)) {
            return null;
        } else {
            byte[] alpnResult = (byte[]) this.alpnGetter.invokeUnchecked(socket);
            return alpnResult != null ? new String(alpnResult, Utils2.UTF8) : null;
        }
    }

    @Override
    public void configureSocket(Socket socketInstance) throws SocketException {
        if (this.configureSocketMethod != null) {
            try {
                // The receiver is null because the method is invoked as a static method.
                this.configureSocketMethod.invoke(null, socketInstance);
            } catch (IllegalAccessException e) {
                // Reflection failures become unchecked exceptions. For InvocationTargetException,
                // the target's own exception is wrapped rather than the reflective wrapper.
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }

    }

    @Override
    public void unconfigureSocket(Socket socketInstance) throws SocketException {
        // Mirrors configureSocket for teardown, with the same null check and exception unwrapping.
        if (this.unconfigureSocketMethod != null) {
            try {
                this.unconfigureSocketMethod.invoke(null, socketInstance);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }

    }
}
