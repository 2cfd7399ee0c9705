/*
 * Holds a parsed response status line: protocol version, three-digit code and reason message.
 * parse checks the line's prefix to pick the protocol and where the code starts, then reads the
 * code and an optional message, throwing ProtocolException on any malformed part. toString
 * rebuilds a status line from the fields.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;

public final class StatusLine {
    public static final int HTTP_CONTINUE = 100;
    public static final int HTTP_PERM_REDIRECT = 308;
    public static final int HTTP_TEMP_REDIRECT = 307;
    public final int code;
    public final String message;
    public final ContentTypes protocol;

    public StatusLine(ContentTypes protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    public static StatusLine fromResponse(Response response) {
        return new StatusLine(response.protocol(), response.code(), response.message());
    }

    /**
     * The first branch needs at least 9 characters with a space at index 8, and takes the digit at
     * index 7 as the minor version, 0 or 1. The second branch fixes the version to VERSION_1_0 and
     * reads the code from index 4.
     */
    public static StatusLine parse(String statusLine) throws IOException {
        boolean startsWith = statusLine.startsWith(AppUtils.decodeStringOffset("", (short) (AppKeyProvider.getKey() ^ 0x5ba0)));
        int codeStart = 9;
        String errorPrefix = CryptoUtils.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffff8733), (short) (SeedProvider.seedValue() ^ 0xffffb19e));
        ContentTypes protocol;
        if (startsWith) {
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException(errorPrefix + statusLine);
            }
            // Any other character at index 7, digit or not, gives a value other than 0 or 1 and is
            // rejected.
            int httpMinorVersion = statusLine.charAt(7) - '0';
            if (httpMinorVersion == 0) {
                protocol = ContentTypes.VERSION_1_0;
            } else if (httpMinorVersion == 1) {
                protocol = ContentTypes.VERSION_1_1;
            } else {
                throw new ProtocolException(errorPrefix + statusLine);
            }
        } else {
            short seed = (short) (SeededRandom.nextInt() ^ 0xffffd817);
            short offset = (short) (SeededRandom.nextInt() ^ 0xffffdd56);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + count) + offset);
                count++;
            }
            if (!statusLine.startsWith(new String(codePoints, 0, count))) {
                throw new ProtocolException(errorPrefix + statusLine);
            }
            protocol = ContentTypes.VERSION_1_0;
            codeStart = 4;
        }
        // With codeStart 9, a 12-character line has its code digits at indexes 9 to 11 and an
        // empty message. Longer lines need a space at index 12, and the message starts at index
        // 13.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException(errorPrefix + statusLine);
        }
        int code;
        try {
            code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            // A non-numeric code surfaces as a ProtocolException carrying the whole line, not as a
            // NumberFormatException.
            throw new ProtocolException(errorPrefix + statusLine);
        }
        String message = "";
        if (statusLine.length() > codeStart + 3) {
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException(errorPrefix + statusLine);
            }
            message = statusLine.substring(codeStart + 4);
        }
        return new StatusLine(protocol, code, message);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // The version text is chosen from protocol, and the message is appended only when it is
        // non-null.
        result.append(this.protocol == ContentTypes.VERSION_1_0 ? LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8943)) : JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderC.getKey() ^ 0xfffff2bc)));
        result.append(' ').append(this.code);
        if (this.message != null) {
            result.append(' ').append(this.message);
        }
        return result.toString();
    }
}
