/*
 * Collects the fields of a Response through setters that return the builder for chaining, then
 * build() checks that url, body and name are set and that statusCode is not negative before
 * passing the builder itself to the Response constructor. The second constructor seeds every field
 * from an existing Response so a changed copy can be built, with headers turned back into a
 * HeadersBuilder3 through toBuilder. setNetworkResponse and setCacheResponse reject a response
 * that carries multipart, networkResponse, cacheResponse or priorResponse, while setPriorResponse
 * rejects only a non-null multipart; all three accept null without checks.
 */
package app.util;

import javax.annotation.Nullable;

public class RequestBuilder3 {

    @Nullable
    public Timeout2 url;

    public String name;

    /**
     * -1 marks the code as unset; build rejects any negative value, so the caller must set it, and
     * 0 or more passes.
     */
    public int statusCode = -1;

    /**
     * Non-null after either constructor; setHeaders swaps in a new builder, so headers added
     * before that call are dropped.
     */
    public HeadersBuilder3 headers;

    @Nullable
    public ContentTypes body;

    @Nullable
    public Handshake cookieJar;

    @Nullable
    public Response networkResponse;

    @Nullable
    public Response cacheResponse;

    @Nullable
    public Response priorResponse;

    @Nullable
    public ContentBody multipart;

    /**
     * Neither time value is checked by build; 0 is kept as given.
     */
    public long sentAt;

    public long receivedAt;

    @Nullable
    public Exchange callback;

    public RequestBuilder3() {
        this.headers = new HeadersBuilder3();
    }

    /**
     * Each field is taken as the response holds it, so fields the caller does not override keep
     * the response's values in the built result.
     */
    public RequestBuilder3(Response response) {
        this.url = response.url;
        this.body = response.body;
        this.statusCode = response.statusCode;
        this.name = response.name;
        this.cookieJar = response.cookieJar;
        this.headers = response.headers.toBuilder();
        this.multipart = response.multipart;
        this.networkResponse = response.networkResponse;
        this.cacheResponse = response.cacheResponse;
        this.priorResponse = response.priorResponse;
        this.sentAt = response.sentAt;
        this.receivedAt = response.receivedAt;
        this.callback = response.callback;
    }

    public RequestBuilder3 setUrl(Timeout2 Timeout2) {
        this.url = Timeout2;
        return this;
    }

    public RequestBuilder3 setBody(ContentTypes ContentTypes) {
        this.body = ContentTypes;
        return this;
    }

    public RequestBuilder3 setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public RequestBuilder3 setName(String name) {
        this.name = name;
        return this;
    }

    public RequestBuilder3 setCookieJar(@Nullable Handshake cookieJar) {
        this.cookieJar = cookieJar;
        return this;
    }

    public RequestBuilder3 addHeader(String name, String value) {
        this.headers.addPair(name, value);
        return this;
    }

    public RequestBuilder3 setHeader(String name, String value) {
        this.headers.set(name, value);
        return this;
    }

    public RequestBuilder3 removeHeader(String name) {
        this.headers.removeAll(name);
        return this;
    }

    /**
     * Replaces the whole header builder instead of merging, unlike addHeader and setHeader, which
     * change the current one.
     */
    public RequestBuilder3 setHeaders(Metadata3 headers) {
        this.headers = headers.toBuilder();
        return this;
    }

    public RequestBuilder3 setMultipart(@Nullable ContentBody multipart) {
        this.multipart = multipart;
        return this;
    }

    /**
     * The check runs before the field is assigned, so a rejected response throws and leaves the
     * previous value in place.
     */
    public RequestBuilder3 setNetworkResponse(@Nullable Response networkResponse) {
        if (networkResponse != null) {
            validateResponse(StringCipher.decode("", (short) (KeyMask.get() ^ 0xffff9bcf)), networkResponse);
        }
        this.networkResponse = networkResponse;
        return this;
    }

    /**
     * Same rules as setNetworkResponse; only the prefix text put in front of the error message
     * differs.
     */
    public RequestBuilder3 setCacheResponse(@Nullable Response cacheResponse) {
        if (cacheResponse != null) {
            short key = (short) (KeyMask.get() ^ 0xffff9e6c);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.encode(key + key + count + codec.decode(codePoint));
                count++;
            }
            validateResponse(new String(codePoints, 0, count), cacheResponse);
        }
        this.cacheResponse = cacheResponse;
        return this;
    }

    /**
     * Tests the fields in a fixed order: multipart, then networkResponse, then cacheResponse, then
     * priorResponse. The first non-null one throws IllegalArgumentException with prefix plus a
     * message for that field, so only one problem is reported; a response holding both
     * networkResponse and priorResponse reports networkResponse. A response with all four null
     * passes.
     */
    private void validateResponse(String prefix, Response response) {
        if (response.multipart != null) {
            short key = (short) (KeyBase.get() ^ 0xffffe82b);
            short key2 = (short) (KeyBase.get() ^ 0xffffea6b);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = CipherTable.table;
                codePoints[count] = codec.encode(decoded - (table[count % table.length] ^ count * key2 + key));
                count++;
            }
            throw new IllegalArgumentException(prefix + new String(codePoints, 0, count));
        } else if (response.networkResponse != null) {
            short key = (short) (KeyPad.get() ^ 0xffff9014);
            short key2 = (short) (KeyPad.get() ^ 0xfffff1dd);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + count) - key2);
                count++;
            }
            throw new IllegalArgumentException(prefix + new String(codePoints, 0, count));
        } else if (response.cacheResponse != null) {
            throw new IllegalArgumentException(prefix + PairKeyCipher.decode("",
                    (short) (KeyMask.get() ^ 0xffffec2b), (short) (KeyMask.get() ^ 0xffffefd2)));
        } else if (response.priorResponse != null) {
            throw new IllegalArgumentException(prefix + DualKeyCipher.decode("",
                    (short) (KeySeed.get() ^ 0xffffc584), (short) (KeySeed.get() ^ 0xffffe5f5)));
        }
    }

    /**
     * Looser than validateResponse: only a multipart is refused, so a prior response may itself
     * hold network, cache or prior responses, which lets responses form a chain.
     */
    public RequestBuilder3 setPriorResponse(@Nullable Response priorResponse) {
        if (priorResponse != null) {
            checkNoBody(priorResponse);
        }
        this.priorResponse = priorResponse;
        return this;
    }

    private void checkNoBody(Response response) {
        if (response.multipart != null) {
            throw new IllegalArgumentException(StringCipher.unmask("", (short) (KeyShift.get() ^ 0x1f8a)));
        }
    }

    public RequestBuilder3 setSentAt(long sentAt) {
        this.sentAt = sentAt;
        return this;
    }

    public RequestBuilder3 setReceivedAt(long receivedAt) {
        this.receivedAt = receivedAt;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained and must be called as a
     * separate statement.
     */
    public void setCallback(Exchange callback) {
        this.callback = callback;
    }

    /**
     * Checks run in the order url, body, statusCode, name, and the first failure throws
     * IllegalStateException. For statusCode the value is added to the end of the message, so a
     * builder left at -1 reports -1.
     */
    public Response build() {
        if (url == null) {
            throw new IllegalStateException(SingleKeyCipher.decode("", (short) (KeyStep.get() ^ 0xffffd8ea)));
        }
        if (body == null) {
            throw new IllegalStateException(DualKeyCipher.unmask("",
                    (short) (KeyTweak.get() ^ 0x6be2), (short) (KeyTweak.get() ^ 0x71d5)));
        }
        if (statusCode < 0) {
            throw new IllegalStateException(PairKeyCipher.unmask("",
                    (short) (KeyTweak.get() ^ 0x5156), (short) (KeyTweak.get() ^ 0x3684)) + statusCode);
        }
        if (name == null) {
            short key = (short) (KeyShift.get() ^ 0x7507);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key ^ count));
                count++;
            }
            throw new IllegalStateException(new String(codePoints, 0, count));
        }
        // The Response constructor reads its fields from this builder.
        return new Response(this);
    }
}
