/*
 * Turns one HTTP request into a list of header fields, sends it over a stream obtained from a
 * StreamFactory, and turns the stream's reply back into a ResponseBuilder. writeRequestHeaders has
 * to run first, because it creates the stream and applies the read and write timeouts. The body
 * sink, the response headers, the body source and the trailers all use that stream afterwards. The
 * stream and canceled fields are volatile and shared with cancel(), which another thread may call
 * at any point, including before the stream exists. Two static lists built at class load decide
 * which request headers are dropped and which response entries are skipped.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ExchangeCodec implements Exchange2 {
    public final StreamFactory streamFactory;
    public final HttpClient client;
    public final Timeouts timeouts;
    public final ContentTypes protocol;
    /**
     * Null until writeRequestHeaders assigns it, and never reassigned after that. Any method that
     * dereferences it needs writeRequestHeaders to have run before it.
     */
    public volatile HttpStream stream;
    public static final String CONNECTION_PREFIX;
    public static final String HOST_HEADER;
    public static final String STATUS_HEADER;
    public static final String VERSION_HEADER;
    public static final String AUTHORITY_HEADER;
    public static final String PATH_HEADER;
    public static final String SCHEME_HEADER;
    public static final String PSEUDO_PREFIX;
    public static final List<String> CONNECTION_SPECIFIC_HEADERS;
    public static final List<String> PSEUDO_HEADERS;
    /**
     * Set only by cancel(). writeRequestHeaders reads it right after creating the stream, so a
     * cancel that arrives while the stream is still null is not lost.
     */
    public volatile boolean canceled;

    public ExchangeCodec(ClientSettings settings, HttpClient httpClient, Timeouts timeouts, StreamFactory streamFactory) {
        this.client = httpClient;
        this.timeouts = timeouts;
        this.streamFactory = streamFactory;
        // PREFERRED is chosen only when the settings' connection specs list it; otherwise FALLBACK
        // is used. buildResponse later passes the chosen value to setBody on every response.
        this.protocol = settings.getConnectionSpecs().contains(ContentTypes.PREFERRED) ? ContentTypes.PREFERRED : ContentTypes.FALLBACK;
    }

    @Override
    public HttpClient getClient() {
        return this.client;
    }

    @Override
    public Sink createRequestBody(Timeout2 request, long contentLength) {
        // Neither the request nor contentLength changes the result. Every body is written to the
        // one sink of the current stream.
        return this.stream.getSink();
    }

    @Override
    public void writeRequestHeaders(Timeout2 request) throws IOException {
        // A second call returns here, so one exchange never opens two streams.
        if (this.stream != null) {
            return;
        }
        boolean hasRequestBody = request.getBody() != null;
        // Builds the header list before the stream exists, so newStream gets the full list
        // together with the body flag in a single call.
        List<HeaderField> requestHeaders = ExchangeCodec.buildRequestHeaders(request);
        this.stream = this.streamFactory.newStream(requestHeaders, hasRequestBody);
        // If cancel() ran while the stream was still null, it had nothing to close. This check
        // closes the new stream with CANCEL and throws an IOException, so no timeouts are applied
        // to a canceled exchange.
        if (this.canceled) {
            this.stream.closeLater(StreamErrorCode.CANCEL);
            short key = (short) (SeededRandom.nextInt() ^ 0xffff8d45);
            short offset = (short) (SeededRandom.nextInt() ^ 0xffffc84c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[length] = category.decodeValue(key + length + category.encodeValue(ch) - offset);
                length++;
            }
            throw new IOException(new String(codes, 0, length));
        }
        // Both values come from Timeouts in milliseconds. They are set only after newStream
        // returns and the cancel check passes.
        this.stream.readTimeout().timeout(this.timeouts.readTimeoutMillis(), TimeUnit.MILLISECONDS);
        this.stream.writeTimeout().timeout(this.timeouts.writeTimeoutMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void finishRequest() throws IOException {
        // Finishing the request means flushing the factory. The stream itself stays open so the
        // response can still be read.
        this.streamFactory.flush();
    }

    @Override
    public void closeRequestBody() throws IOException {
        // Closing the sink ends the request body. The stream stays usable for reading the
        // response.
        this.stream.getSink().close();
    }

    @Override
    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        // The header block taken from the stream goes through buildResponse, which throws
        // ProtocolException when the block has no status entry.
        ResponseBuilder responseBuilder = ExchangeCodec.buildResponse(this.stream.takeHeaders(), this.protocol);
        // An interim 100 response yields null when the caller expects it.
        if (expectContinue && ConnectionInternal.instance.responseCode(responseBuilder) == 100) {
            return null;
        }
        return responseBuilder;
    }

    /**
     * Puts out the method, path, optional authority and scheme entries first, in that order, then
     * each request header with its name lower-cased. The capacity is the header count plus 4, one
     * slot for each leading entry, so the list does not grow when all headers are kept. For
     * example, 3 request headers give a capacity of 7.
     */
    public static List<HeaderField> buildRequestHeaders(Timeout2 request) {
        Metadata3 headers = request.getHeaders();
        ArrayList<HeaderField> result = new ArrayList<HeaderField>(headers.size() + 4);
        result.add(new HeaderField(HeaderField.METHOD, request.getMethod()));
        // The path field holds the URL's path together with its query, as built by
        // RequestLineBuilder.
        result.add(new HeaderField(HeaderField.PATH, RequestLineBuilder.pathWithQuery(request.getUrl())));
        // The authority value is read from a request header whose name is decoded at this point.
        // When the request lacks that header, the authority entry is left out and the scheme entry
        // follows the path directly.
        String host = request.getHeader(AppUtils.decodeString("", (short)(SeededRandom.nextInt() ^ 0xffff9eda)));
        if (host != null) {
            result.add(new HeaderField(HeaderField.AUTHORITY, host));
        }
        result.add(new HeaderField(HeaderField.SCHEME, request.getUrl().getScheme()));
        int headerCount = headers.size();
        for (int i = 0; i < headerCount; ++i) {
            String name = headers.getName(i).toLowerCase(Locale.US);
            // Connection-specific headers are dropped, except one name with one accepted value.
            if (CONNECTION_SPECIFIC_HEADERS.contains(name)) {
                short nameKey = (short) (SeedState.value() ^ 0x30d0);
                short nameFactor = (short) (SeedState.value() ^ 0x5ee5);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    int encoded = category.encodeValue(ch);
                    short[] table = KeyTable.VALUES;
                    nameCodes[nameLength] = category.decodeValue((table[nameLength % table.length] ^ nameKey + nameKey + nameLength * nameFactor) + encoded);
                    nameLength++;
                }
                // A listed name that differs from this decoded name is dropped at once by
                // continue. Only the one matching name goes on to the value check.
                if (!name.equals(new String(nameCodes, 0, nameLength))) {
                    continue;
                }
                String value = headers.getValue(i);
                short valueKey = (short) (RandomBits.getSeed() ^ 0x3ec1);
                int[] valueCodes = new int["".length()];
                CharCursor valueCursor = new CharCursor("");
                int valueLength = 0;
                while (valueCursor.hasNext()) {
                    int ch = valueCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    valueCodes[valueLength] = category.decodeValue((valueKey ^ valueLength) + category.encodeValue(ch));
                    valueLength++;
                }
                // Even the matching name is kept only when its value equals the decoded value
                // exactly. Any other value drops the header.
                if (!value.equals(new String(valueCodes, 0, valueLength))) {
                    continue;
                }
            }
            // The name is stored lower-cased, but the value is passed through as read.
            result.add(new HeaderField(name, headers.getValue(i)));
        }
        return result;
    }

    /**
     * Walks the header block once. An entry whose name matches the decoded status name becomes the
     * status line. Names in PSEUDO_HEADERS are skipped, and every other entry is copied through
     * ConnectionInternal.addHeader. The decoded name is rebuilt for each entry. If several entries
     * match, the last one wins, because statusLine is overwritten.
     */
    public static ResponseBuilder buildResponse(Metadata3 headerBlock, ContentTypes protocol) throws IOException {
        HeadersBuilder3 headersBuilder = new HeadersBuilder3();
        int n = headerBlock.size();
        StatusLine statusLine = null;
        for (int i = 0; i < n; ++i) {
            String name = headerBlock.getName(i);
            String value = headerBlock.getValue(i);
            short key = (short) (RandomBits.getSeed() ^ 0x6e2c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[length] = category.decodeValue(category.encodeValue(ch) - (key + key + key + length));
                length++;
            }
            if (name.equals(new String(codes, 0, length))) {
                // StatusLine.parse receives a decoded prefix joined with the raw value. The parsed
                // code and message later become the response's status code and name.
                statusLine = StatusLine.parse(JarVerifier.decodeWithOffset("",
						(short) (XorShiftState.seedValue() ^
                                0xffffc699)) + value);
                continue;
            }
            // Status entries never reach this line because of the continue above. Only other
            // pseudo names are filtered here.
            if (PSEUDO_HEADERS.contains(name)) continue;
            ConnectionInternal.instance.addHeader(headersBuilder, name, value);
        }
        // A block without any status entry cannot produce a response, so this throws
        // ProtocolException with a decoded message.
        if (statusLine == null) {
            short key = (short) (SeededRandom.nextInt() ^ 0xffff9418);
            short factor = (short) (SeededRandom.nextInt() ^ 0xfffffbb2);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[length] = category.decodeValue((length * factor ^ key) + category.encodeValue(ch));
                length++;
            }
            throw new ProtocolException(new String(codes, 0, length));
        }
        // The headers are built only after the loop, so entries keep the order they had in the
        // block.
        return new ResponseBuilder().setBody(protocol).setStatusCode(statusLine.code).setName(statusLine.message).setHeaders(headersBuilder.build());
    }

    @Override
    public long reportedContentLength(RequestBuilder3 response) {
        // The length is taken from the response's headers by HttpHeaderUtil; the stream is not
        // consulted.
        return HttpHeaderUtil.contentLength(response);
    }

    @Override
    public InnerStream openResponseBodySource(RequestBuilder3 response) {
        // The response body is read from the same stream that carried the request.
        return this.stream.getSource();
    }

    @Override
    public Metadata3 trailers() throws IOException {
        // Trailers come from the stream after the body and can throw IOException.
        return this.stream.trailers();
    }

    @Override
    public void cancel() {
        // The flag is written before the null check. If the stream does not exist yet,
        // writeRequestHeaders sees the flag after creating it and closes it there instead.
        this.canceled = true;
        if (this.stream != null) {
            this.stream.closeLater(StreamErrorCode.CANCEL);
        }
    }

    // Header names are decoded once when the class is loaded.
    static {
        HOST_HEADER = TextDecoder.decodeKeyed("",
                (short) (XorShiftState.seedValue() ^ 0xffffd315),
                (short) (XorShiftState.seedValue() ^ 0xffffd17e));
        CONNECTION_PREFIX = AppUtils.decodeStringOffset("",
                (short) (SeededRandom.nextInt() ^ 0xffff922d));
        STATUS_HEADER = CryptoUtils.decodeMixed("",
                (short) (SeedGenerator.getSeed() ^ 0xffffef41),
                (short) (SeedGenerator.getSeed() ^ 0xffff812c));
        short key = (short) (SeedCounter.current() ^ 0xffffd32a);
        short offset = (short) (SeedCounter.current() ^ 0xffff88b0);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[length] = category.decodeValue(category.encodeValue(ch) - (key + length) + offset);
            length++;
        }
        VERSION_HEADER = new String(codes, 0, length);
        short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xfffffe80);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes1[length1] = category.decodeValue(category.encodeValue(ch) - (key1 + key1 + length1));
            length1++;
        }
        AUTHORITY_HEADER = new String(codes1, 0, length1);
        PATH_HEADER = JarVerifier.decodeWithDoubleKey("",
                (short) (SeedState.value() ^ 0x9db));
        short key2 = (short) (SeededRandom.nextInt() ^ 0xffffbc32);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int encoded = category.encodeValue(ch);
            short[] table = KeyTable.VALUES;
            codes2[length2] = category.decodeValue(encoded - (table[length2 % table.length] ^ key2 + length2));
            length2++;
        }
        SCHEME_HEADER = new String(codes2, 0, length2);
        short key3 = (short) (SeedCounter.current() ^ 0xffffeb48);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int encoded = category.encodeValue(ch);
            short[] table = KeyTable.VALUES;
            codes3[length3] = category.decodeValue((table[length3 % table.length] ^ key3 + key3 + length3) + encoded);
            length3++;
        }
        PSEUDO_PREFIX = new String(codes3, 0, length3);
        short key4 = (short) (XorShiftState.seedValue() ^ 0xffffe70c);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes4[length4] = category.decodeValue(key4 + key4 + key4 + length4 + category.encodeValue(ch));
            length4++;
        }
        String connectionHeader1 = new String(codes4, 0, length4);
        short key5 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc846);
        short offset5 = (short) (MersenneTwister.getSeedInt() ^ 0xffff9375);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes5[length5] = category.decodeValue(key5 + length5 + category.encodeValue(ch) + offset5);
            length5++;
        }
        String connectionHeader2 = new String(codes5, 0, length5);
        short key6 = (short) (RandomBits.getSeed() ^ 0x4eb7);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes6[length6] = category.decodeValue(key6 + length6 + category.encodeValue(ch));
            length6++;
        }
        String connectionHeader3 = new String(codes6, 0, length6);
        String connectionHeader4 = CryptoUtils.decodeWithKeyTable("",
                (short) (SeedCounter.current() ^ 0xfffff056),
                (short) (SeedCounter.current() ^ 0xfffff44d));
        short key7 = (short) (RandomBits.getSeed() ^ 0x6984);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes7[length7] = category.decodeValue((key7 ^ length7) + category.encodeValue(ch));
            length7++;
        }
        String connectionHeader5 = new String(codes7, 0, length7);
        String connectionHeader6 = ApkPathResolver.decodeText("",
                (short) (SeedCounter.current() ^ 0xffff95d1));
        short key8 = (short) (RandomBits.getSeed() ^ 0x701a);
        int[] codes8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int ch = cursor8.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes8[length8] = category.decodeValue(category.encodeValue(ch) - (key8 + length8));
            length8++;
        }
        // Holds twelve decoded names, wrapped by CacheUtil.immutableList. buildRequestHeaders
        // compares each lower-cased request header name against this list with exact equality.
        CONNECTION_SPECIFIC_HEADERS = CacheUtil.immutableList(new String[]{connectionHeader1, connectionHeader2,
                connectionHeader3, connectionHeader4, connectionHeader5, connectionHeader6,
                new String(codes8, 0, length8),
                StringDecoderC.decodeShiftedPair("",
                        (short) (SeedGenerator.getSeed() ^ 0xffffb0f5),
                        (short) (SeedGenerator.getSeed() ^ 0xffff8c5e)),
                CryptoUtils.decodeRotated("",
                        (short) (XorShiftState.seedValue() ^ 0xffffb6fc),
                        (short) (XorShiftState.seedValue() ^ 0xffffd88b)),
                ApkPathResolver.decodeTextWithKey("",
                        (short) (SeedGenerator.getSeed() ^ 0xffff94be),
                        (short) (SeedGenerator.getSeed() ^ 0xffffb5f7)),
                TextDecoder.decodeKeyed("",
                        (short) (SeedProvider.seedValue() ^ 0xffff812b),
                        (short) (SeedProvider.seedValue() ^ 0xffffcc5a)),
                AppUtils.decodeStringOffset("",
                        (short) (SeedGenerator.getSeed() ^ 0xffffaae6))});
        String pseudoHeader1 = CryptoUtils.decodeMixed("",
                (short) (RandomBits.getSeed() ^ 0x1b39),
                (short) (RandomBits.getSeed() ^ 0x7063));
        short key9 = (short) (MersenneTwister.getSeedInt() ^ 0xffffad41);
        short offset9 = (short) (MersenneTwister.getSeedInt() ^ 0xfffff161);
        int[] codes9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int length9 = 0;
        while (cursor9.hasNext()) {
            int ch = cursor9.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes9[length9] = category.decodeValue(category.encodeValue(ch) - (key9 + length9) + offset9);
            length9++;
        }
        String pseudoHeader2 = new String(codes9, 0, length9);
        String pseudoHeader3 = TextDecoder.decodeShifted("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffa0b7));
        short key10 = (short) (SeedState.value() ^ 0x2ca3);
        int[] codes10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int length10 = 0;
        while (cursor10.hasNext()) {
            int ch = cursor10.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes10[length10] = category.decodeValue(key10 + key10 + length10 + category.encodeValue(ch));
            length10++;
        }
        String pseudoHeader4 = new String(codes10, 0, length10);
        String pseudoHeader5 = JarVerifier.decodeWithTable("",
                (short) (SeedGenerator.getSeed() ^ 0xffffaf62));
        String pseudoHeader6 = AppUtils.decodeStringWithKey("",
                (short) (SeedState.value() ^ 0x3dad));
        short key11 = (short) (MersenneTwister.getSeedInt() ^ 0xffffaf1c);
        int[] codes11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int length11 = 0;
        while (cursor11.hasNext()) {
            int ch = cursor11.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes11[length11] = category.decodeValue(key11 + key11 + key11 + length11 + category.encodeValue(ch));
            length11++;
        }
        // Holds eight decoded names. buildResponse skips any response entry whose name is in this
        // list, so those entries never reach the built headers.
        PSEUDO_HEADERS = CacheUtil.immutableList(new String[]{pseudoHeader1, pseudoHeader2, pseudoHeader3,
                pseudoHeader4, pseudoHeader5, pseudoHeader6, new String(codes11, 0, length11),
                StringDecoderC.decodePair("",
                        (short) (SeedState.value() ^ 0x22dd),
                        (short) (SeedState.value() ^ 0x5319))});
    }
}
