/*
 * Wraps an HTTP-style Response together with either a converted body for a successful response or
 * a raw ContentBody for a failed one. The static factories assemble a synthetic Response through
 * RequestBuilder3 and HeadersBuilder, setting a status code, a name, the default body type and a
 * URL whose text comes from character-decoding loops. They then hand off to ofSuccessStatus or
 * ofErrorResponse, which check the response's success flag against the kind of result being built.
 * All fields are final, and the accessors either forward to the held response or return the stored
 * body fields.
 */
package app.util;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The factories set at most one of body and errorBody: ofSuccessStatus always passes a null
 * errorBody and ofErrorResponse always passes a null body. The public constructor does not enforce
 * this.
 */
public final class ApiResult<T> {
    /**
     * Converted payload; always null for results from ofErrorResponse, and also null for a success
     * when the caller passes a null value.
     */
    @Nullable
    public final T body;
    /**
     * Raw body of a failed response; set only by ofErrorResponse, which requires it to be
     * non-null.
     */
    @Nullable
    public final ContentBody errorBody;
    public final Response response;

    /**
     * No checks are made here, so any combination is accepted, including a null response; the
     * forwarding getters would then throw NullPointerException.
     */
    public ApiResult(Response response, @Nullable T body, @Nullable ContentBody errorBody) {
        this.response = response;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * Builds a status-200 response with a decoded name and URL, then relies on ofSuccessStatus to
     * confirm that the built response reports success.
     */
    public static <T> ApiResult<T> success(@Nullable T value) {
        RequestBuilder3 builder = new RequestBuilder3().setStatusCode(200)
                .setName(JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ 0xffff83ca))).setBody(ContentTypes.DEFAULT);
        HeadersBuilder headersBuilder = new HeadersBuilder();
        // Decode the obfuscated URL
        short seed = (short) (XorShiftState.seedValue() ^ 0xffffaf5d);
        // The array is sized by the encoded input's length. Each loop step maps one character
        // through its Utf8Category, shifts its code value by a position-dependent key, and maps it
        // back. The final i is the count of filled slots and becomes the String length.
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            int encodeValue = kindOf.encodeValue(nextChar);
            short[] keys = KeyTable.KEYS;
            // Precedence matters here: + binds tighter than ^, so the key is keys[i % keys.length]
            // ^ (2*seed + i), and that is added to the encoded value. For i = 5 with a four-entry
            // table, the key comes from keys[1], because indexes wrap to the start of the table.
            iArr[i] = kindOf.decodeValue((keys[i % keys.length] ^ seed + seed + i) + encodeValue);
            i++;
        }
        // The HeadersBuilder result is passed as the request builder's URL, so the inner build
        // must happen before the outer build.
        return ofSuccessStatus(value, builder.setUrl(headersBuilder.setUrl(new String(iArr, 0, i)).build()).build());
    }

    /**
     * Only 2xx codes are accepted. For example, 204 takes the first branch, while 199 or 300 fall
     * through to the IllegalArgumentException.
     */
    public static <T> ApiResult<T> ofStatus(int status, @Nullable T value) {
        if (status >= 200 && status < 300) {
            RequestBuilder3 builder = new RequestBuilder3().setStatusCode(status);
            short seed = (short) (RandomBits.getSeed() ^ 0x48f);
            short seed2 = (short) (RandomBits.getSeed() ^ 0x4a07);
            int[] iArr = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                // Here the shift is subtracted rather than added: encoded value minus (seed + i),
                // plus seed2.
                iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (seed + i) + seed2);
                i++;
            }
            RequestBuilder3 named = builder.setName(new String(iArr, 0, i)).setBody(ContentTypes.DEFAULT);
            HeadersBuilder headersBuilder = new HeadersBuilder();
            short seed3 = (short) (SeedGenerator.getSeed() ^ 0xffffb8e3);
            int[] iArr2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int nextChar2 = cursor2.nextChar();
                Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
                // Precedence makes this encoded value minus (2*seed3 + i2).
                iArr2[i2] = kindOf2.decodeValue(kindOf2.encodeValue(nextChar2) - (seed3 + seed3 + i2));
                i2++;
            }
            return ofSuccessStatus(value, named.setUrl(headersBuilder.setUrl(new String(iArr2, 0, i2)).build()).build());
        }
        // Reached for any status outside 200..299. The message is the decoded prefix with the
        // number appended; for 404, the prefix is followed by "404".
        StringBuilder sb = new StringBuilder();
        short seed = (short) (KeyProviderE.getSeed() ^ 0x799b);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            iArr[i] = kindOf.decodeValue(seed + seed + i + kindOf.encodeValue(nextChar));
            i++;
        }
        String message = sb.append(new String(iArr, 0, i)).append(status).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Same as success, but with the caller's metadata attached as the response headers. A null
     * metadata is rejected before anything is built.
     */
    public static <T> ApiResult<T> withMetadata(@Nullable T value, Metadata3 metadata) {
        Objects.requireNonNull(metadata, LegacyUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0xfe4)));
        RequestBuilder3 builder = new RequestBuilder3().setStatusCode(200);
        short seed = (short) (KeyProviderE.getSeed() ^ 0x3bbb);
        short seed2 = (short) (KeyProviderE.getSeed() ^ 0x1f40);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            // The sum seed + i + encoded + seed2 is order-independent; every term shifts the code
            // value upward.
            iArr[i] = kindOf.decodeValue(seed + i + kindOf.encodeValue(nextChar) + seed2);
            i++;
        }
        // setHeaders is applied after the name and body type, on the same builder chain that later
        // receives the URL.
        RequestBuilder3 withHeaders = builder.setName(new String(iArr, 0, i)).setBody(ContentTypes.DEFAULT).setHeaders(metadata);
        HeadersBuilder headersBuilder = new HeadersBuilder();
        short seed3 = (short) (XorShiftState.seedValue() ^ 0xffffceac);
        int[] iArr2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int nextChar2 = cursor2.nextChar();
            Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
            iArr2[i2] = kindOf2.decodeValue(seed3 + i2 + kindOf2.encodeValue(nextChar2));
            i2++;
        }
        return ofSuccessStatus(value, withHeaders.setUrl(headersBuilder.setUrl(new String(iArr2, 0, i2)).build()).build());
    }

    /**
     * Common end point for every success factory. It rejects a null or non-successful response and
     * stores the value with a null error body.
     */
    public static <T> ApiResult<T> ofSuccessStatus(@Nullable T value, Response response) {
        short seed = (short) (RandomBits.getSeed() ^ 0x5c75);
        short seed2 = (short) (RandomBits.getSeed() ^ 0xcc2);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            int encodeValue = kindOf.encodeValue(nextChar);
            short[] keys = KeyTable.KEYS;
            // As in success, ^ applies last within the parentheses: keys[i % keys.length] ^
            // (2*seed + i*seed2). For i = 2, that is keys[2 % len] ^ (2*seed + 2*seed2).
            iArr[i] = kindOf.decodeValue((keys[i % keys.length] ^ seed + seed + i * seed2) + encodeValue);
            i++;
        }
        // The message text is computed before the null test, so the decoding loop runs even when
        // response is present.
        Objects.requireNonNull(response, new String(iArr, 0, i));
        // Rejecting a failed response here keeps a converted body from being paired with a
        // non-success status.
        if (!response.isSuccessful()) {
            throw new IllegalArgumentException(ApkPathResolver.decodeText("",
                    (short) (SeedGenerator.getSeed() ^ 0xffffc7b1)));
        }
        return new ApiResult<>(response, value, null);
    }

    /**
     * A null body is rejected first. After that, only status 400 and above is accepted: 404 builds
     * an error result, while 302 goes to the exception path.
     */
    public static <T> ApiResult<T> error(int status, ContentBody body) {
        Objects.requireNonNull(body, JarVerifier.decodeWithShift("", (short) (SeedGenerator.getSeed() ^ 0xffffc654)));
        if (status >= 400) {
            RequestBuilder3 builder = new RequestBuilder3();
            MediaType contentType = body.contentType();
            long contentLength = body.contentLength();
            // The error response carries only the body's type and length
            RequestBuilder3 withStatus = builder.setMultipart(new NoContentBody(contentType, contentLength)).setStatusCode(status);
            short seed = (short) (XorShiftState.seedValue() ^ 0xffff9004);
            short seed2 = (short) (XorShiftState.seedValue() ^ 0xffff82d1);
            int[] iArr = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                // The parentheses are explicit here: (i*seed2 ^ seed) is computed first, then
                // added to the encoded value.
                iArr[i] = kindOf.decodeValue((i * seed2 ^ seed) + kindOf.encodeValue(nextChar));
                i++;
            }
            // The caller's full body is stored as errorBody, while the response itself holds only
            // the NoContentBody built from the body's type and length.
            return ofErrorResponse(body,
                    withStatus.setName(new String(iArr, 0, i)).setBody(ContentTypes.DEFAULT)
                    .setUrl(new HeadersBuilder()
                    .setUrl(StringDecoderA.decodeChars("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb2e2),
                    (short) (MersenneTwister.getSeedInt() ^ 0xffff88fb))).build()).build());
        }
        // Reached for any status below 400. The message is the decoded prefix followed by the
        // status number.
        StringBuilder sb = new StringBuilder();
        short seed = (short) (MersenneTwister.getSeedInt() ^ 0xfffff09a);
        short seed2 = (short) (MersenneTwister.getSeedInt() ^ 0xffff9783);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (seed + i) - seed2);
            i++;
        }
        String message = sb.append(new String(iArr, 0, i)).append(status).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Checks the body first, then the response. A successful response is rejected, so error
     * results always carry a non-success status.
     */
    public static <T> ApiResult<T> ofErrorResponse(ContentBody body, Response response) {
        Objects.requireNonNull(body,
                LegacyUtils.decodeStringWithKeys("", (short) (SeedSource.getValue() ^ 0xffffbee4),
                (short) (SeedSource.getValue() ^ 0xffffd966)));
        Objects.requireNonNull(response, AppUtils.decodeStringWithSeed("", (short) (SeededRandom.nextInt() ^ 0xffff9b71)));
        if (response.isSuccessful()) {
            throw new IllegalArgumentException(StringDecoderA.decodeSequence("",
                    (short) (MersenneTwister.getSeedInt() ^ 0xffff9de2), (short) (MersenneTwister.getSeedInt() ^ 0xfffff7a4)));
        }
        return new ApiResult<>(response, null, body);
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Forwards to response.getCode(); getStatusCode and getStatus read response.code() instead.
     */
    public int getCode() {
        return response.getCode();
    }

    public String getMessage() {
        return response.getMessage();
    }

    public Metadata3 getHeaders() {
        return response.getHeaders();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Nullable
    public T getBody() {
        return body;
    }

    @Nullable
    public ContentBody getErrorBody() {
        return errorBody;
    }

    @Override
    public String toString() {
        return response.toString();
    }

    /** The converted body (null for an error status). */
    @Nullable
    public T getValue() {
        return body;
    }

    /** The raw error body of a non-2xx response, else null. */
    @Nullable
    public ContentBody getError() {
        return errorBody;
    }

    /**
     * Reads response.code(), a different accessor from the one used by getCode; getStatus below is
     * identical to this method.
     */
    public int getStatusCode() {
        return response.code();
    }

    public int getStatus() {
        return response.code();
    }

    /**
     * Reads response.message(), whereas getMessage uses response.getMessage().
     */
    public String getStatusMessage() {
        return response.message();
    }
}
