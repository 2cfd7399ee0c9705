/*
 * Adapts TLS socket setup to the Android runtime through reflective socket methods, some of which
 * may be null. connectSocket wraps Socket.connect so that socket-related AssertionErrors and
 * SecurityExceptions reach callers as IOExceptions. getTrustManager reflects into an
 * SSLSocketFactory to pull out its X509TrustManager, trying a fallback class and then a second
 * field name. configureTlsExtensions sets session tickets, hostname and ALPN protocols on a socket
 * before the handshake, and getSelectedProtocol reads the negotiated ALPN protocol back
 * afterwards. logMessage splits a message at newlines and at MAX_LOG_LENGTH so each piece fits one
 * Android log call.
 */
package app.util;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class AndroidPlatform extends VersionInfo3 {
    // Longest chunk of a message written in a single log call.
    public static final int MAX_LOG_LENGTH = 4 * 1000;

    /**
     * Class whose field is read first when getTrustManager looks for the factory's context object.
     */
    public final Class<?> sslSocketClass;
    /**
     * Must be non-null whenever configureTlsExtensions gets a non-null hostname, because it is
     * called there without a null check.
     */
    public final SocketMethod<Socket> useSessionTicketsSetter;
    public final SocketMethod<Socket> hostnameSetter;
    /**
     * May be null, which makes enableSessionTickets a no-op. It is invoked with a null receiver,
     * so it must be a static method that takes the socket.
     */
    public final Method sessionTicketsEnabler;
    /**
     * May be null, which makes enableSni a no-op. Like sessionTicketsEnabler, it is invoked
     * statically with the socket as its only argument.
     */
    public final Method sniEnabler;
    /**
     * Optional. Null, or unsupported on a given socket, makes getSelectedProtocol return null.
     */
    public final SocketMethod<Socket> alpnGetter;
    public final SocketMethod<Socket> alpnSetter;

    public AndroidPlatform(Class<?> sslSocketClass, SocketMethod<Socket> useSessionTicketsSetter,
                    SocketMethod<Socket> hostnameSetter, Method sessionTicketsEnabler, Method sniEnabler,
                    SocketMethod<Socket> alpnGetter, SocketMethod<Socket> alpnSetter) {
        this.sslSocketClass = sslSocketClass;
        this.useSessionTicketsSetter = useSessionTicketsSetter;
        this.hostnameSetter = hostnameSetter;
        this.sessionTicketsEnabler = sessionTicketsEnabler;
        this.sniEnabler = sniEnabler;
        this.alpnGetter = alpnGetter;
        this.alpnSetter = alpnSetter;
    }

    @Override
    public void connectSocket(Socket socket, InetSocketAddress address, int timeout)
            throws IOException {
        try {
            socket.connect(address, timeout);
        } catch (AssertionError e) {
            // Only assertion errors that CharsetName.isSocketError classifies as socket failures
            // become IOExceptions. Any other AssertionError is rethrown unchanged.
            if (CharsetName.isSocketError(e)) {
                throw new IOException(e);
            }
            throw e;
        } catch (SecurityException e) {
            // The IOException is built with a message only, so initCause on the next line is what
            // keeps the SecurityException as its cause.
            IOException ioException = new IOException(MaskedTextDecoder.decodeMasked("",
                    (short) (SaltKeySeed.nextKey() ^ 0xffffc583)));
            ioException.initCause(e);
            throw ioException;
        }
    }

    @Override
    public X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) {
        String fieldName = StringDecoderC.decodeWithKeyRange("", (short) (KeyProviderE.nextKey() ^ 0xed8), (short) (KeyProviderE.nextKey() ^ 0x5da0));
        // A null result means the field was not found through sslSocketClass, and the fallback
        // class below is tried.
        Object context = VersionInfo3.readField(sslSocketFactory, sslSocketClass, fieldName);
        if (context == null) {
            // Look the field up on another class loaded by the factory's class loader.
            short key = (short) (ShiftKeySeed.nextKey() ^ 0xffffecfa);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + index));
                index++;
            }
            String fallbackClassName = new String(codePoints, 0, index);
            try {
                // Passing false to Class.forName loads the class without running its static
                // initializers.
                Class<?> fallbackClass = Class.forName(fallbackClassName, false, sslSocketFactory.getClass().getClassLoader());
                context = VersionInfo3.readField(sslSocketFactory, fallbackClass, fieldName);
            } catch (ClassNotFoundException e) {
                // When the fallback class is absent, null is returned and no trust manager is
                // available.
                return null;
            }
        }

        // The context is probed under two field names in turn. The first non-null X509TrustManager
        // is returned, and the second probe's result, which may be null, is returned as is.
        X509TrustManager trustManager = VersionInfo3.readField(context, X509TrustManager.class,
                TextDecoder.decode("", (short) (FieldKeySeed.nextKey() ^ 0xffffb693)));
        if (trustManager != null) {
            return trustManager;
        }

        short key = (short) (KeySeed.nextKey() ^ 0x469a);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.keys;
            codePoints[index] = mapper.fromValue(value - (keys[index % keys.length] ^ key + index));
            index++;
        }
        return VersionInfo3.readField(context, X509TrustManager.class, new String(codePoints, 0, index));
    }

    @Override
    public CertificateTransformer2 buildCertificateChainCleaner(X509TrustManager trustManager) {
        // A cleaner registered for this trust manager takes precedence over the superclass
        // default.
        CertificateTransformer2 provided = CleanerRegistry.lookup(trustManager);
        if (provided != null) {
            return provided;
        }

        return super.buildCertificateChainCleaner(trustManager);
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<ContentTypes> javaNames) {
        // Enable SNI and session tickets.
        if (hostname != null) {
            // A null hostname skips both session tickets and SNI host setting, but ALPN is still
            // attempted below.
            useSessionTicketsSetter.set(socket, true);
            hostnameSetter.set(socket, hostname);
        }

        // Enable ALPN.
        if (alpnSetter == null || !alpnSetter.isSupported(socket)) return;

        // The encoded protocol list is wrapped in an Object[] so that invoke receives it as one
        // argument rather than spreading it.
        Object[] parameters = {VersionInfo3.encodeProtocols(javaNames)};
        alpnSetter.invoke(socket, parameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        if (alpnGetter == null) return null;
        if (!alpnGetter.isSupported(socket)) return null;
        byte[] alpnResult = (byte[]) alpnGetter.invoke(socket);
        // Null is returned when nothing was negotiated. Otherwise the protocol bytes are read as
        // UTF-8.
        return alpnResult != null ? new String(alpnResult, CharsetName.UTF_8) : null;
    }

    @Override
    public void enableSessionTickets(Socket socket) throws SocketException {
        if (sessionTicketsEnabler == null) return;

        try {
            sessionTicketsEnabler.invoke(null, socket);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // The target's own exception is unwrapped from InvocationTargetException but still
            // rethrown as a RuntimeException, even when it is a SocketException.
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    public void enableSni(Socket socket) throws SocketException {
        if (sniEnabler == null) return;

        try {
            sniEnabler.invoke(null, socket);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    public void logMessage(String message) {
        // Example with MAX_LOG_LENGTH 4000: "ab\ncd" logs "ab" then "cd", and the newline itself
        // is never logged. A 9000-character line logs chunks [0,4000), [4000,8000) and
        // [8000,9000). An empty line such as the middle of "a\n\nb" produces a call with an empty
        // message.
        int length = message.length();
        int offset = 0;
        while (offset < length) {
            int nlIndex = message.indexOf('\n', offset);
            int endMarker = nlIndex != -1 ? nlIndex : length;

            while (true) {
                int end = Math.min(endMarker, offset + MAX_LOG_LENGTH);
                // The tag is rebuilt for every chunk, shifting each code point down by (index *
                // step) ^ key.
                short key = (short) (MaskKeySeed.nextKey() ^ 0xffffa697);
                short step = (short) (MaskKeySeed.nextKey() ^ 0xffffcfe0);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (index * step ^ key));
                    index++;
                }
                Log.d(new String(codePoints, 0, index), message.substring(offset, end));

                if (end >= endMarker) {
                    // The +1 skips the newline at endMarker. On the last line it moves offset past
                    // length, which ends the outer loop.
                    offset = end + 1;
                    break;
                }
                // No +1 here, because the line was split mid-text and the next chunk must start
                // exactly where this one ended.
                offset = end;
            }
        }
    }
}
