/*
 * Runs one step of an interceptor chain: exchange either hands a new chain with index plus one to
 * the interceptor at this index, or, once the index passes the last interceptor, writes the
 * request through the call's codec and reads the response. Each chain counts how often exchange
 * runs on it, and the caller checks that the downstream chain was used exactly once and that a
 * non-null response came back. Chains after the first also refuse a request whose host or port
 * differs from the current connection's address. Every chain built for one request shares the same
 * call object.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;

public class RealInterceptorChain implements PayloadCodec {
    /**
     * Number of exchange calls made on this chain; the parent chain reads it after its interceptor
     * returns.
     */
    public int calls;
    public final Canceler call;
    /**
     * Position in the client's interceptor list; a value at or past the list size selects the
     * network step.
     */
    public final int index;
    public final HttpRequest request;

    public RealInterceptorChain(Canceler call, int index, HttpRequest request) {
        this.call = call;
        this.index = index;
        this.request = request;
    }

    @Override
    public Connection openSession() {
        return this.call.connectionSource.currentConnection();
    }

    @Override
    public HttpRequest createRequest() {
        return this.request;
    }

    @Override
    public Response2 exchange(HttpRequest request) throws IOException {
        // Counted before any check, so a repeated call is recorded even when it then throws.
        this.calls++;
        // The suffix and prefix built here come from encoded literals and are used only as
        // fragments of exception messages.
        String suffix = StringFog.decode("", (short) (SeedSource.getSeed() ^ 0xffffb70e));
        short key = (short) (NoiseSource.getSeed() ^ 0xfffff329);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            chars[length] = codec.fromValue((table[length % table.length] ^ key + key + length) + value);
            length++;
        }
        String prefix = new String(chars, 0, length);
        // Index 0 has no earlier interceptor to blame, so only chains created by an interceptor
        // run these checks.
        if (this.index > 0) {
            RequestInterceptor previousInterceptor = (RequestInterceptor) this.call.client.interceptors().get(this.index - 1);
            Address address = openSession().getSettings().getAddress();
            // Host and port are both compared, so a request moved from port 443 to 8443 on the
            // same host fails here.
            if (!request.httpUrl().host().equals(address.host()) || request.httpUrl().port() != address.port()) {
                throw new IllegalStateException(prefix + previousInterceptor + TextDecoder.decode("", (short) (ShiftSource.getSeed() ^ 0xffff8979)));
            }
            // The earlier interceptor may call exchange on this chain only once.
            if (this.calls > 1) {
                throw new IllegalStateException(prefix + previousInterceptor + suffix);
            }
        }
        // No interceptor is left, so the request goes to the network directly.
        if (this.index >= this.call.client.interceptors().size()) {
            Canceler.codec(this.call).writeHeaders(request);
            Canceler.recordRequest(this.call, request);
            // A body is written only when the call permits one for this request and the request
            // has one; closing the sink finishes the write before the response is read.
            if (this.call.permitsBody(request) && request.body() != null) {
                BufferSink bufferedRequestBody = Streams2.wrapWriter(Canceler.codec(this.call).openBodySink(request, request.body().contentLength()));
                request.body().writeTo(bufferedRequestBody);
                bufferedRequestBody.close();
            }
            Response2 response = Canceler.readResponse(this.call);
            int code = response.getCode();
            // A 204 or 205 response that reports a positive content length becomes a
            // ProtocolException naming the code and the length.
            if ((code == 204 || code == 205) && response.getBody().contentLength() > 0L) {
                StringBuilder builder = new StringBuilder();
                short key2 = (short) (SaltSource.getSeed() ^ 0xffffe9ae);
                int[] chars2 = new int["".length()];
                CodePointCursor cursor2 = new CodePointCursor("");
                int length2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars2[length2] = codec.fromValue(key2 + length2 + codec.toValue(codePoint));
                    length2++;
                }
                String message = builder.append(new String(chars2, 0, length2)).append(code)
                        .append(CryptoUtils.decodeWithKey("", (short) (RandomBits.getSeed() ^ 0x6124),
                                (short) (RandomBits.getSeed() ^ 0x4566))).append(response.getBody().contentLength()).toString();
                throw new ProtocolException(message);
            }
            return response;
        }
        Canceler canceler = this.call;
        // The next chain shares the call and the request, and its counter starts at zero.
        RealInterceptorChain next = new RealInterceptorChain(canceler, this.index + 1, request);
        RequestInterceptor interceptor = (RequestInterceptor) this.call.client.interceptors().get(this.index);
        Response2 response2 = interceptor.intercept(next);
        // A count of 0 means the interceptor never proceeded, and 2 or more means it proceeded
        // repeatedly; both fail.
        if (next.calls != 1) {
            throw new IllegalStateException(prefix + interceptor + suffix);
        }
        if (response2 == null) {
            throw new NullPointerException(prefix + interceptor + KeyDecoder.decode("", (short) (OffsetSource.getSeed() ^ 0xffffc759), (short) (OffsetSource.getSeed() ^ 0xffffc2ae)));
        }
        return response2;
    }
}
