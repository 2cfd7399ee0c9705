/*
 * Turns header lists into flattened byte arrays and encoded bundles, converts a TLS config into a
 * TlsSpec, and records a socket's options in an HttpResponseData. flattenHeaders feeds both encode
 * methods, whose bodies are the same. toRequest copies cipher suite names and TLS versions into
 * arrays in list order before handing them to a builder. getSocketOptions first builds every
 * option name and message it needs, then reads each option in its own try block so one failure
 * does not stop the rest; a failure is logged and recorded as text with the shared failure value.
 */
package app.util;

import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckReturnValue;

/**
 * Helpers for header frames, TLS settings and socket options.
 */
public class SocketSettings {
    /**
     * Shared logger; getSocketOptions writes one SEVERE record, with the exception, for each
     * option it fails to read.
     */
    public static final Logger logger = Logger.getLogger(SocketSettings.class.getName());

    /**
     * Highest port number, 65535, the limit of a 16-bit port field; PORT_MIN gives the lower bound
     * of 0.
     */
    public static final int PORT_MAX = 0xFFFF;
    public static final int PORT_MIN = 0x00;
    public static final float LOAD_FACTOR = 0.5f;

    /**
     * Flattens the headers into name/value byte arrays before handing them to CodecFactory.
     */
    public static TypedBundle encodeFrames(List<HeaderEntry> msg) {
        return CodecFactory.ofBytes(flattenHeaders(msg));
    }

    /**
     * Has the same body as encodeFrames, so both return a bundle built from a fresh flattenHeaders
     * call.
     */
    public static TypedBundle encodeFramesCopy(List<HeaderEntry> msg) {
        return CodecFactory.ofBytes(flattenHeaders(msg));
    }

    /**
     * Lays out every header as its name bytes followed by its value bytes.
     */
    @CheckReturnValue
    public static byte[][] flattenHeaders(List<HeaderEntry> headers) {
        int keyPairIdx = 0;
        // Two slots per header: with 3 headers the array has 6 entries, the name at index 2i and
        // the value at 2i+1.
        byte[][] keyPairs = new byte[headers.size() * 2][];
        for (HeaderEntry header : headers) {
            keyPairs[keyPairIdx++] = header.name.toByteArray();
            keyPairs[keyPairIdx++] = header.value.toByteArray();
        }

        return HeaderArrays.normalize(keyPairs);
    }

    public static TlsSpec toRequest(final TlsConfig req) {
        // Rejects a config that is not TLS before any array is built; the message argument is
        // decoded from a key at run time.
        Preconditions6.checkArgument(req.isTls(), JarVerifier.decodeWithDoubleKey("", (short) (CipherSeed.value() ^ 0x55d3)));

        final List<CipherSuite> headerNames = req.cipherSuites();
        // Sized from the list so each index is filled exactly once, in the list's iteration order.
        final String[] publicRequestHeaderNames = new String[headerNames.size()];
        int requestHeaderNameIdx = 0;
        for (CipherSuite headerName : headerNames) {
            publicRequestHeaderNames[requestHeaderNameIdx++] = headerName.javaName();
        }

        final List<TlsVersion> cookies = req.tlsVersions();
        final ProtocolVersion[] publicRequestCookies = new ProtocolVersion[cookies.size()];
        int requestCookieIdx = 0;
        for (TlsVersion cookie : cookies) {
            // Each TlsVersion is matched to a ProtocolVersion by its name.
            publicRequestCookies[requestCookieIdx++] = ProtocolVersion.forName(cookie.name());
        }

        // The builder takes isTls again, then the extensions flag and both arrays built above.
        return new TlsSpecBuilder(req.isTls()).supportsTlsExtensions(req.supportsTlsExtensions()).cipherSuites(publicRequestHeaderNames).tlsVersions(publicRequestCookies).build();
    }

    /**
     * Reads the options of the given socket; an option that cannot be read is recorded with a failure value.
     */
    public static HttpResponseData getSocketOptions(Socket socket) {
        // Option names and messages are decoded at run time.
        short trafficClassKey = (short) (MaskSeed.value() ^ 0xfffff464);
        int[] trafficClassCodes = new int["".length()];
        CodePointIterator trafficClassIterator = new CodePointIterator("");
        int trafficClassCount = 0;
        while (trafficClassIterator.hasNext()) {
            int codePoint = trafficClassIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // Because + binds tighter than ^, the amount subtracted is keys[i % keys.length] ^
            // (trafficClassKey + i), where i is the position; the modulo lets the table repeat for
            // long inputs.
            trafficClassCodes[trafficClassCount] = codec.fromValue(value - (keys[trafficClassCount % keys.length] ^ trafficClassKey + trafficClassCount));
            trafficClassCount++;
        }
        final String soTranClass = new String(trafficClassCodes, 0, trafficClassCount);

        short oobInlineKey = (short) (CipherSeed.value() ^ 0x5111);
        int[] oobInlineCodes = new int["".length()];
        CodePointIterator oobInlineIterator = new CodePointIterator("");
        int oobInlineCount = 0;
        while (oobInlineIterator.hasNext()) {
            int codePoint = oobInlineIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // Here the offset is keys[i % keys.length] ^ (2 * oobInlineKey + i), and it is added
            // to the value rather than subtracted.
            oobInlineCodes[oobInlineCount] = codec.fromValue((keys[oobInlineCount % keys.length] ^ oobInlineKey + oobInlineKey + oobInlineCount) + value);
            oobInlineCount++;
        }
        final String soOOBInline = new String(oobInlineCodes, 0, oobInlineCount);

        // The keep-alive and receive-buffer names come from decoder helpers rather than an inline
        // loop.
        final String soKeepAlive = ShiftDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffcf92));
        final String soRcvBuf = PairKeyDecoder.decodeShifted("", (short) (ShiftSeed.value() ^ 0xffffd388), (short) (ShiftSeed.value() ^ 0xffffdad1));

        short sendBufferKey = (short) (OffsetSeed.value() ^ 0x17e3);
        int[] sendBufferCodes = new int["".length()];
        CodePointIterator sendBufferIterator = new CodePointIterator("");
        int sendBufferCount = 0;
        while (sendBufferIterator.hasNext()) {
            int codePoint = sendBufferIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // No table lookup here: each value is shifted up by sendBufferKey plus the position.
            sendBufferCodes[sendBufferCount] = codec.fromValue(sendBufferKey + sendBufferCount + codec.toValue(codePoint));
            sendBufferCount++;
        }
        final String soSndBuf = new String(sendBufferCodes, 0, sendBufferCount);

        short reuseAddressKey = (short) (XorSeed.value() ^ 0xffffcc92);
        short reuseAddressStep = (short) (XorSeed.value() ^ 0xffff81b8);
        int[] reuseAddressCodes = new int["".length()];
        CodePointIterator reuseAddressIterator = new CodePointIterator("");
        int reuseAddressCount = 0;
        while (reuseAddressIterator.hasNext()) {
            int codePoint = reuseAddressIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // The offset is keys[i % keys.length] ^ (2 * reuseAddressKey + i * reuseAddressStep),
            // added to each value.
            reuseAddressCodes[reuseAddressCount] = codec.fromValue((keys[reuseAddressCount % keys.length] ^ reuseAddressKey + reuseAddressKey + reuseAddressCount * reuseAddressStep) + value);
            reuseAddressCount++;
        }
        final String soReuseAddr = new String(reuseAddressCodes, 0, reuseAddressCount);

        final String soTCPNoDelay = TableDecoder.decodeLinear("", (short) (SaltSeed.value() ^ 0xffff8006));
        // One failure value is shared by every option, so a failed read of any option produces the
        // same recorded text.
        final String failedValue = TableDecoder.decodeIndexed("", (short) (NonceSeed.value() ^ 0xffff9b2c));

        short errorKey = (short) (CipherSeed.value() ^ 0x5f4e);
        int[] errorCodes = new int["".length()];
        CodePointIterator errorIterator = new CodePointIterator("");
        int errorCount = 0;
        while (errorIterator.hasNext()) {
            int codePoint = errorIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each value is lowered by errorKey plus its position; the result is the one log
            // message used for every failure below.
            errorCodes[errorCount] = codec.fromValue(codec.toValue(codePoint) - (errorKey + errorCount));
            errorCount++;
        }
        final String errorMessage = new String(errorCodes, 0, errorCount);

        // Options are read in a fixed order: linger, timeout, no-delay, reuse-address, send
        // buffer, receive buffer, keep-alive, out-of-band inline, traffic class.
        HttpResponseDataBuilder sctp = new HttpResponseDataBuilder();

        try {
            // getSoLinger returns -1 when lingering is disabled, and that value is stored as it
            // is.
            int lingerOption = socket.getSoLinger();

            sctp.setLinger(lingerOption);
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            // The linger entry's name on failure comes from its own decoder call instead of a
            // variable built above.
            sctp.putText(PairKeyDecoder.decodeRotated("", (short) (MaskSeed.value() ^ 0xffffaaa6), (short) (MaskSeed.value() ^ 0xffffb4fd)), failedValue);
        }

        try {
            final int soTimeout = socket.getSoTimeout();
            sctp.setTimeout(soTimeout);
        } catch (Exception e) {
            logger.log(Level.SEVERE, errorMessage, e);

            // The timeout entry's name is decoded only on this failure path, by adding key and
            // position and subtracting timeoutShift.
            short timeoutKey = (short) (MaskSeed.value() ^ 0xffff93b1);
            short timeoutShift = (short) (MaskSeed.value() ^ 0xfffffedb);
            int[] timeoutCodes = new int["".length()];
            CodePointIterator timeoutIterator = new CodePointIterator("");
            int timeoutCount = 0;
            while (timeoutIterator.hasNext()) {
                int codePoint = timeoutIterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                timeoutCodes[timeoutCount] = codec.fromValue(timeoutKey + timeoutCount + codec.toValue(codePoint) - timeoutShift);
                timeoutCount++;
            }
            sctp.putText(new String(timeoutCodes, 0, timeoutCount), failedValue);
        }

        try {
            sctp.putFlag(soTCPNoDelay, socket.getTcpNoDelay());
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            sctp.putText(soTCPNoDelay, failedValue);
        }
        try {
            sctp.putFlag(soReuseAddr, socket.getReuseAddress());
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            sctp.putText(soReuseAddr, failedValue);
        }
        try {
            sctp.putNumber(soSndBuf, socket.getSendBufferSize());
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            sctp.putText(soSndBuf, failedValue);
        }
        try {
            sctp.putNumber(soRcvBuf, socket.getReceiveBufferSize());
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            sctp.putText(soRcvBuf, failedValue);
        }
        try {
            sctp.putFlag(soKeepAlive, socket.getKeepAlive());
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            sctp.putText(soKeepAlive, failedValue);
        }
        try {
            sctp.putFlag(soOOBInline, socket.getOOBInline());
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            sctp.putText(soOOBInline, failedValue);
        }
        try {
            // getTrafficClass yields a value from 0 to 255, stored as a number.
            sctp.putNumber(soTranClass, socket.getTrafficClass());
        } catch (SocketException e) {
            logger.log(Level.SEVERE, errorMessage, e);

            sctp.putText(soTranClass, failedValue);
        }

        // Every option has contributed exactly one entry by this point, either its value or its
        // name with the failure value.
        return sctp.build();
    }
}
