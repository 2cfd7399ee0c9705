package app.util;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/** Helpers for reading header values and parsing header parameter lists. */
public final class HttpHeaderUtil {
    public static final ByteString2 headerNameToken;
    public static final ByteString2 headerSeparatorToken;

    static {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffcced);
        int[] codes = new int["".length()];
        CharStream stream = new CharStream("");
        int i = 0;
        while (stream.hasNext()) {
            int c = stream.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.fromIndex(codec.toIndex(c) - (key + key + key + i));
            i++;
        }
        headerNameToken = ByteString2.encodeUtf8(new String(codes, 0, i));
        headerSeparatorToken = ByteString2.encodeUtf8(
                OffsetStringDecoder.decodeWithOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffb9a6)));
    }

    public static long contentLength(Response response) {
        return responseHeaderAsLong(response);
    }

    public static long responseHeaderAsLong(Response response) {
        return headerAsLong(response.headers());
    }

    public static long headerAsLong(Metadata3 headers) {
        return parseLongOrDefault(headers.firstValue(StringDecoderC.decodeWithKeys("", (short) (RandomBits.getSeed() ^ 0x456e), (short) (RandomBits.getSeed() ^ 0x729d))));
    }

    /** Parses {@code s} as a long, returning -1 when it is null or not a number. */
    public static long parseLongOrDefault(String s) {
        long result = -1L;
        if (s == null) {
            return -1L;
        }
        try {
            result = Long.parseLong(s);
        } catch (NumberFormatException e) {
            // Keep the default.
        }
        return result;
    }

    /** Returns true if every field listed by the response has equal values in both header sets. */
    public static boolean headersMatch(Response response, Metadata3 cachedHeaders, Timeout2 newRequest) {
        for (String field : listedFieldNames(response)) {
            if (!Objects.equals(cachedHeaders.get(field), newRequest.getValue(field))) return false;
        }
        return true;
    }

    public static boolean listsSpecialField(Response response) {
        return headersListSpecialField(response.headers());
    }

    public static boolean headersListSpecialField(Metadata3 responseHeaders) {
        Set<String> fields = parseListedFieldNames(responseHeaders);
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff9a50);
        int[] codes = new int["".length()];
        CharStream stream = new CharStream("");
        int i = 0;
        while (stream.hasNext()) {
            int c = stream.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.fromIndex(codec.toIndex(c) - (key ^ i));
            i++;
        }
        return fields.contains(new String(codes, 0, i));
    }

    /**
     * Returns the field names listed by the response's headers.
     */
    public static Set<String> listedFieldNames(Response response) {
        return parseListedFieldNames(response.headers());
    }

    /**
     * Returns the network request's headers, reduced to the fields listed by the response.
     */
    public static Metadata3 filteredListedHeaders(Response response) {
        return filterHeaders(response.networkResponse().request().headers(), response.headers());
    }

    public static Set<String> parseListedFieldNames(Metadata3 responseHeaders) {
        Set<String> result = Collections.emptySet();
        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
            if (!CryptoUtils.decodeWithOffset("", (short) (KeyProviderC.getConfigSeed() ^ 0xffff8fc7), (short) (KeyProviderC.getConfigSeed() ^ 0xfffff77b)).equalsIgnoreCase(responseHeaders.name(i))) {
                continue;
            }

            String value = responseHeaders.value(i);

            if (result.isEmpty()) {
                result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            }

            for (String field : value.split(StringDecoderC.decodeWithPairs("", (short) (XorShiftState.seedValue() ^ 0xffffc947), (short) (XorShiftState.seedValue() ^ 0xffffb066)))) {
                result.add(field.trim());
            }
        }
        return result;
    }

    /** Returns the subset of the headers in {@code requestHeaders} that {@code responseHeaders} lists. */
    public static Metadata3 filterHeaders(Metadata3 requestHeaders, Metadata3 responseHeaders) {
        Set<String> listedFields = parseListedFieldNames(responseHeaders);
        if (listedFields.isEmpty()) return CacheUtil.EMPTY;

        HeadersBuilder3 result = new HeadersBuilder3();
        for (int i = 0, size = requestHeaders.size(); i < size; i++) {
            String fieldName = requestHeaders.name(i);
            if (listedFields.contains(fieldName)) {
                result.addPair(fieldName, requestHeaders.value(i));
            }
        }
        return result.build();
    }

    public static List<Challenge> parseChallenges(Metadata3 responseHeaders, String challengeHeader) {
        List<Challenge> result = new ArrayList<>();
        for (int h = 0; h < responseHeaders.size(); h++) {
            if (challengeHeader.equalsIgnoreCase(responseHeaders.name(h))) {
                Buffer3 header = new Buffer3().writeUtf8(responseHeaders.value(h));
                parseChallengeList(result, header);
            }
        }
        return result;
    }

    /**
     * Parses challenges from {@code header}. A token after the scheme name is only known to be a
     * parameter name or a standalone token once the characters after it have been read.
     */
    public static void parseChallengeList(List<Challenge> result, Buffer3 header) {
        String peek = null;

        while (true) {
            // Read a scheme name for this challenge if we don't have one already.
            if (peek == null) {
                skipCommasAndWhitespace(header);
                peek = readToken(header);
                if (peek == null) return;
            }

            String schemeName = peek;

            boolean commaPrefixed = skipCommasAndWhitespace(header);
            peek = readToken(header);

            // Nothing follows the scheme name.
            if (peek == null) {
                if (!header.exhausted()) return; // Unexpected character.

                result.add(new Challenge(schemeName, Collections.emptyMap()));
                return;
            }

            int eq = countByte(header, (byte) '=');
            boolean commaSuffixed = skipCommasAndWhitespace(header);

            // A single token with no value after it.
            if (!commaPrefixed && (commaSuffixed || header.exhausted())) {
                result.add(new Challenge(schemeName,
                        Collections.singletonMap((String) null, peek + repeatChar('=', eq))));
                peek = null;
                continue;
            }

            // A sequence of parameter names and values.
            Map<String, String> parameters = new LinkedHashMap<>();
            eq += countByte(header, (byte) '=');
            while (true) {
                if (peek == null) {
                    peek = readToken(header);
                    if (skipCommasAndWhitespace(header)) break; // The next scheme name.
                    eq = countByte(header, (byte) '=');
                }

                // A token without '=' starts the next challenge.
                if (eq == 0) break;
                if (eq > 1) return; // Unexpected '=' characters.
                if (skipCommasAndWhitespace(header)) return; // Unexpected ','.

                String parameterValue;
                if (!header.exhausted() && header.getByte(0) == '\"') {
                    parameterValue = readQuotedString(header);
                } else {
                    parameterValue = readToken(header);
                }
                if (parameterValue == null) return; // Unexpected value encoding.

                // If we parsed a repeated parameter name, this is malformed.
                if (parameters.put(peek, parameterValue) != null) return;

                if (!skipCommasAndWhitespace(header) && !header.exhausted()) return;
                peek = null;
            }
            result.add(new Challenge(schemeName, parameters));
        }
    }

    /**
     * Consumes commas, spaces and tabs at the start of {@code header}. Returns true if any commas
     * were skipped.
     */
    public static boolean skipCommasAndWhitespace(Buffer3 header) {
        boolean commaFound = false;
        while (!header.exhausted()) {
            byte b = header.getByte(0);
            if (b == ',') {
                header.readByte(); // Consume ','.
                commaFound = true;
            } else if (b == ' ' || b == '\t') {
                header.readByte(); // Consume space or tab.
            } else {
                break;
            }
        }
        return commaFound;
    }

    /** Consumes the leading run of {@code b} and returns its length. */
    public static int countByte(Buffer3 buffer, byte b) {
        int result = 0;

        while (!buffer.exhausted() && buffer.getByte(0) == b) {
            result++;
            buffer.readByte();
        }

        return result;
    }

    public static String readQuotedString(Buffer3 header) {
        if (header.readByte() != '\"') throw new IllegalArgumentException();
        Buffer3 result = new Buffer3();
        while (true) {
            long i = header.indexOf(headerNameToken);
            if (i == -1L) return null; // Unterminated quoted string.

            if (header.getByte(i) == '\"') {
                result.copyFrom(header, i);
                header.readByte(); // Consume '"'.
                return result.readUtf8();
            }

            if (header.size() == i + 1L) return null; // Nothing follows the matched byte.

            result.copyFrom(header, i);
            header.readByte(); // Skip the matched byte.
            result.copyFrom(header, 1L); // Copy the byte after it.
        }
    }

    /** Returns the next non-empty token, or null if the buffer is empty or the next token is empty. */
    public static String readToken(Buffer3 buffer) {
        try {
            long tokenSize = buffer.indexOf(headerSeparatorToken);
            if (tokenSize == -1L) tokenSize = buffer.size();

            return tokenSize != 0L ? buffer.readUtf8(tokenSize) : null;
        } catch (EOFException e) {
            throw new AssertionError();
        }
    }

    public static String repeatChar(char c, int count) {
        char[] array = new char[count];
        Arrays.fill(array, c);
        return new String(array);
    }

    public static boolean isCacheable(Response response) {
        if (response.request().method().equals(CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd6f8), (short) (MersenneTwister.getSeedInt() ^ 0xffffa2f2)))) {
            return false;
        }

        int responseCode = response.code();
        if (responseCode >= 100 && responseCode < 200 || responseCode == 204 || responseCode == 304) {
            if (responseHeaderAsLong(response) == -1L) {
                short key = (short) (RuntimeSeed.getSeed() ^ 0xffffcd92);
                short offset = (short) (RuntimeSeed.getSeed() ^ 0xfffff7de);
                int[] codes = new int["".length()];
                CharStream stream = new CharStream("");
                int i = 0;
                while (stream.hasNext()) {
                    int c = stream.next();
                    CharCodec codec = CharCodec.of(c);
                    codes[i] = codec.fromIndex(codec.toIndex(c) - (key + i) - offset);
                    i++;
                }
                String value = response.header(new String(codes, 0, i));
                if (!PairStringDecoder.decode("", (short) (KeyProviderC.getConfigSeed() ^ 0xffffdc59), (short) (KeyProviderC.getConfigSeed() ^ 0xffffb74e))
                        .equalsIgnoreCase(value)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static int skipSpaces(String stringBuilder, int currentIndex) {
        for (; currentIndex < stringBuilder.length(); currentIndex++) {
            char currentChar = stringBuilder.charAt(currentIndex);
            if ((currentChar != ' ') && (currentChar != '\t')) {
                break;
            }
        }
        return currentIndex;
    }

    /**
     * Searches for any char of {@code chars} in {@code input} from {@code currentIndex} and returns
     * the index of the first one encountered, or the length of the input if there is none.
     */
    public static int indexOfAny(String stringBuilder, int currentIndex, String chars) {
        for (; currentIndex < stringBuilder.length(); currentIndex++) {
            if (chars.indexOf(stringBuilder.charAt(currentIndex)) == -1) {
                continue;
            }
            break;
        }
        return currentIndex;
    }

    public static int parseIntOrDefault(String s, int defaultValue) {
        try {
            long parsedLong = Long.parseLong(s);
            if (parsedLong > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            } else if (parsedLong < 0) {
                return 0;
            } else {
                return (int) parsedLong;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Hands the validation requests built from {@code cachedHeaders} to {@code validationMode},
     * unless it is the pass-through mode or there are none.
     */
    public static void applyCacheValidation(CookieJar validationMode, HttpUrl request, Metadata3 cachedHeaders) {
        if (validationMode == CookieJar.NO_COOKIES) {
            return;
        }

        List<StoredCookie> validationRequests = StoredCookie.parseAll(request, cachedHeaders);
        if (validationRequests.isEmpty()) {
            // Nothing to do here.
            return;
        }

        validationMode.saveFromResponse(request, validationRequests);
    }
}
