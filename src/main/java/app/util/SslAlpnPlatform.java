/*
 * A ConnectionPlatform built on two reflected methods: one on SSLParameters that takes a String[]
 * of protocol names, and one on SSLSocket that returns the selected protocol. buildPlatform looks
 * both up by method names assembled at runtime and returns null if either is missing.
 * configureProtocols writes the names into the socket's parameters. getSelectedProtocol reads the
 * result back and returns null when it is empty or unsupported.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 通过反射调用 SSLParameters 和 SSLSocket 上的方法来配置并读取协议。
 */
public final class SslAlpnPlatform extends ConnectionPlatform {

    /**
     * Called on an SSLParameters object with a single String[] argument.
     */
    public final Method setProtocolsMethod;
    /**
     * Takes no arguments and returns the protocol chosen on the socket.
     */
    public final Method getSelectedProtocolMethod;

    public SslAlpnPlatform(Method setProtocolsMethod, Method getSelectedProtocolMethod) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getSelectedProtocolMethod = getSelectedProtocolMethod;
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        try {
            SSLParameters params = sslSocket.getSSLParameters();
            List<String> protocolNames = ConnectionPlatform.toProtocolNames(protocols);
            // The array is wrapped in an Object[] so that it reaches invoke as one argument
            // instead of being spread as varargs.
            setProtocolsMethod.invoke(params,
                    new Object[] { protocolNames.toArray(new String[protocolNames.size()]) });
            // The edited parameters take effect only once they are passed back to the socket.
            sslSocket.setSSLParameters(params);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are turned into an AssertionError that keeps the cause.
            throw new AssertionError(LegacyUtils.decodeStringKeyed("",
                    (short) (XorShiftState.seedValue() ^ 0xffffb02a), (short) (XorShiftState.seedValue() ^ 0xffff98ac)), e);
        }
    }

    @Nullable
    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        // Built before the try so that both catch blocks share the same message.
        String reason = AppUtils.decodeStringOffset("", (short) (KeyedSeed.seedValue() ^ 0x29d2));
        try {
            String protocol = (String) getSelectedProtocolMethod.invoke(socket);

            // Both null and the empty string mean no protocol was selected.
            return (protocol == null || protocol.equals("")) ? null : protocol;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // An UnsupportedOperationException thrown by the method itself means the socket has no
            // selection, so null is returned; any other cause is rethrown.
            if (!(cause instanceof UnsupportedOperationException)) {
                throw new AssertionError(reason, e);
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(reason, e);
        }
    }

    @Override
    public X509TrustManager getTrustManager(SSLSocketFactory factory) {
        // Always throws; the message is built one code point at a time with a position-dependent
        // shift.
        short key = (short) (TwisterSeed.getSeedInt() ^ 0xffffe663);
        short step = (short) (TwisterSeed.getSeedInt() ^ 0xfffff590);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * step ^ key));
            count++;
        }
        throw new UnsupportedOperationException(new String(chars, 0, count));
    }

    /**
     * Returns null when either method cannot be found, so callers must check the result.
     */
    public static SslAlpnPlatform buildPlatform() {
        short parametersKey = (short) (KeyedSeed.seedValue() ^ 0x17e5);
        short parametersOffset = (short) (KeyedSeed.seedValue() ^ 0x1f8a);
        int[] parametersChars = new int["".length()];
        CodePointReader parametersReader = new CodePointReader("");
        int parametersLength = 0;
        while (parametersReader.hasNext()) {
            int codePoint = parametersReader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            parametersChars[parametersLength] =
                    mapper.fromValue(parametersKey + parametersLength + mapper.toValue(codePoint) - parametersOffset);
            parametersLength++;
        }
        String parametersMethodName = new String(parametersChars, 0, parametersLength);

        Method setProtocolsMethod;
        try {
            // Looks up a method whose only parameter is String[].
            setProtocolsMethod = SSLParameters.class.getMethod(parametersMethodName, String[].class);
        } catch (NoSuchMethodException e) {
            return null;
        }

        short socketKey = (short) (ShiftSeed.seedValue() ^ 0xffff83ac);
        short socketOffset = (short) (ShiftSeed.seedValue() ^ 0xffff830f);
        int[] socketChars = new int["".length()];
        CodePointReader socketReader = new CodePointReader("");
        int socketLength = 0;
        while (socketReader.hasNext()) {
            int codePoint = socketReader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            socketChars[socketLength] = mapper.fromValue(mapper.toValue(codePoint) - (socketKey + socketLength) - socketOffset);
            socketLength++;
        }
        String socketMethodName = new String(socketChars, 0, socketLength);

        try {
            // Looks up a method with no parameters.
            Method getSelectedProtocolMethod = SSLSocket.class.getMethod(socketMethodName);
            return new SslAlpnPlatform(setProtocolsMethod, getSelectedProtocolMethod);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
