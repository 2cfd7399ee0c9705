/*
 * Opens a client web socket and exchanges frames with the peer. The constructor takes a GET
 * request and makes a random key. `connect` sends the upgrade request. Its callback checks the 101
 * answer, opens the streams, tells the listener, and starts `loopReader` on a single background
 * thread. Sends, closes and pongs all go through the synchronized `writeFrame`. The flags
 * `sentClose`, `receivedClose` and `failed` decide whether later writes are refused.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A client web socket (RFC 6455) over the HTTP client: an upgrade request, then masked frames written here and
 * frames read by a background thread, which reports them to the listener.
 */
public final class RealWebSocket implements WebSocket {

    /**
     * Appended to the key, hashed with SHA-1 and Base64-encoded, this gives the
     * Sec-WebSocket-Accept value that `checkUpgradeSuccess` expects.
     */
    private static final String ACCEPT_MAGIC = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    static final int OPCODE_CONTINUATION = 0x0;
    static final int OPCODE_TEXT = 0x1;
    static final int OPCODE_BINARY = 0x2;
    static final int OPCODE_CLOSE = 0x8;
    static final int OPCODE_PING = 0x9;
    static final int OPCODE_PONG = 0xa;

    public final Timeout2 originalRequest;
    public final WebSocketEventListener listener;
    public final Random random;
    public final long pingIntervalMillis;
    public final String key;
    public HttpCall call;
    public AbstractCloseableStream streams;
    public ExecutorService executor;
    public boolean sentClose;
    public boolean receivedClose;
    public boolean failed;
    public long queueSize;

    public RealWebSocket(Timeout2 request, WebSocketEventListener listener, Random random, long pingIntervalMillis) {
        // The upgrade handshake needs GET, so any other method is rejected here, before anything
        // is sent.
        if (!"GET".equals(request.method())) {
            throw new IllegalArgumentException("Request must be GET: " + request.method());
        }
        this.originalRequest = request;
        this.listener = listener;
        this.random = random;
        this.pingIntervalMillis = pingIntervalMillis;
        // Sixteen random bytes in Base64 make the Sec-WebSocket-Key header, which is reused later
        // to compute the expected accept value.
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = ByteString2.of(nonce).base64();
    }

    @Override
    public Timeout2 request() {
        return originalRequest;
    }

    @Override
    public synchronized long queueSize() {
        return queueSize;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    /** Sends the upgrade request; on a 101 answer, starts reading frames. */
    public void connect(HttpClient client) {
        // A derived client with no event listener and a one-entry protocol list, so the upgrade
        // runs over that single protocol.
        HttpClient webSocketClient = client.newBuilder()
                .eventListener(CallEventListener.NONE)
                .protocols(Collections.singletonList(ContentTypes.VERSION_1_1))
                .build();
        final Timeout2 request = originalRequest.newBuilder()
                .header("Upgrade", "websocket")
                .header("Connection", "Upgrade")
                .header("Sec-WebSocket-Key", key)
                .header("Sec-WebSocket-Version", "13")
                .build();
        // The call is kept in a field so that `cancel()` can reach it later.
        call = ConnectionInternal.instance.newWebSocketCall(webSocketClient, request);
        call.enqueue(new Callback3() {
            @Override
            public void onResponse(HttpCall call, Response response) throws IOException {
                Exchange exchange = ConnectionInternal.instance.streamAllocation(response);
                try {
                    checkUpgradeSuccess(response, exchange);
                } catch (IOException e) {
                    // On a failed check the exchange is detached, the listener is told, and then
                    // the response body is closed.
                    if (exchange != null) exchange.detachWithViolence();
                    failWebSocket(e, response);
                    CacheUtil.closeQuietly(response.body());
                    return;
                }
                // `streams` is set before `onOpen`, so a send from inside `onOpen` passes the
                // `streams == null` check.
                streams = exchange.newWebSocketStreams();
                listener.onOpen(RealWebSocket.this, response);
                // One thread reads frames in arrival order, and `loopReader` shuts this executor
                // down when it ends.
                executor = Executors.newSingleThreadExecutor(CacheUtil.threadFactory("OkHttp WebSocket", false));
                executor.execute(RealWebSocket.this::loopReader);
            }

            @Override
            public void onFailure(HttpCall call, IOException e) {
                failWebSocket(e, null);
            }
        });
    }

    void checkUpgradeSuccess(Response response, Exchange exchange) throws IOException {
        if (response.code() != 101) {
            throw new ProtocolException("Expected HTTP 101 response but was '" + response.code() + " "
                    + response.message() + "'");
        }
        if (!"Upgrade".equalsIgnoreCase(response.header("Connection"))) {
            throw new ProtocolException("Expected 'Connection' header value 'Upgrade'");
        }
        if (!"websocket".equalsIgnoreCase(response.header("Upgrade"))) {
            throw new ProtocolException("Expected 'Upgrade' header value 'websocket'");
        }
        String acceptExpected = ByteString2.encodeUtf8(key + ACCEPT_MAGIC).sha1().base64();
        if (!acceptExpected.equals(response.header("Sec-WebSocket-Accept"))) {
            throw new ProtocolException("Expected 'Sec-WebSocket-Accept' header value '" + acceptExpected + "'");
        }
        // The exchange is checked last, so a bad status or header is reported first.
        if (exchange == null) throw new ProtocolException("Web Socket exchange missing: bad interceptor?");
    }

    /** Reads frames until the socket closes, the peer closes, or a failure. */
    void loopReader() {
        Buffer3 message = new Buffer3();
        int messageOpcode = -1;
        try {
            while (!receivedClose) {
                Buffer2 source = streams.input;
                // In the first byte, bit 0x80 is FIN and the low nibble is the opcode. In the
                // second, bit 0x80 is the mask bit and the low 7 bits are the length. For example,
                // 0x81 0x05 is a final, unmasked text frame of 5 bytes.
                int b0 = source.readByte() & 0xff;
                int b1 = source.readByte() & 0xff;
                int opcode = b0 & 0x0f;
                boolean fin = (b0 & 0x80) != 0;
                long length = b1 & 0x7f;
                if ((b1 & 0x80) != 0) throw new ProtocolException("Server-sent frames must not be masked.");
                // Length 126 means a 2-byte unsigned length follows; 127 means an 8-byte length
                // follows, and a negative value (top bit set) is rejected. For example, a 300-byte
                // payload arrives as 126 then 0x012C.
                if (length == 126) {
                    length = source.readShort() & 0xffffL;
                } else if (length == 127) {
                    length = source.readLong();
                    if (length < 0) throw new ProtocolException("Frame length too large");
                }
                Buffer3 payload = new Buffer3();
                source.readFully(payload, length);
                switch (opcode) {
                    case OPCODE_PING:
                        // The ping payload is echoed in a pong. Because `writeFrame` is
                        // synchronized, the pong cannot interleave with a concurrent send.
                        writeFrame(OPCODE_PONG, payload.readByteString());
                        break;
                    case OPCODE_PONG:
                        break;
                    case OPCODE_CLOSE:
                        receivedClose = true;
                        // A payload shorter than 2 bytes yields code 1005. Otherwise the first 2
                        // bytes are the unsigned code and the remaining bytes are the UTF-8
                        // reason.
                        int code = payload.size() >= 2 ? payload.readShort() & 0xffff : Codes.CODE_1005;
                        String reason = payload.readUtf8();
                        listener.onClosing(this, code, reason);
                        synchronized (this) {
                            // A close is answered only if none was sent yet. This is checked under
                            // the lock because `close()` also sets `sentClose`. Code 1005 is
                            // answered as 1000.
                            if (!sentClose) writeClose(code == Codes.CODE_1005 ? 1000 : code, "");
                        }
                        CacheUtil.closeQuietly(streams);
                        listener.onClosed(this, code, reason);
                        return;
                    case OPCODE_TEXT:
                    case OPCODE_BINARY:
                    case OPCODE_CONTINUATION:
                        // Continuation frames keep the opcode of the frame that began the message.
                        // Payloads build up in `message` until a frame with FIN set delivers it as
                        // text or bytes.
                        if (opcode != OPCODE_CONTINUATION) messageOpcode = opcode;
                        message.write(payload, payload.size());
                        if (fin) {
                            if (messageOpcode == OPCODE_TEXT) {
                                listener.onMessage(this, message.readUtf8());
                            } else {
                                listener.onMessage(this, message.readByteString());
                            }
                        }
                        break;
                    default:
                        throw new ProtocolException("Unknown opcode: " + Integer.toHexString(opcode));
                }
            }
        } catch (EOFException e) {
            // End of stream after a close frame is a normal ending; before one, it is a failure.
            if (!receivedClose) failWebSocket(e, null);
        } catch (IOException e) {
            failWebSocket(e, null);
        } finally {
            // Runs on every exit, so the reader thread ends with the loop.
            executor.shutdown();
        }
    }

    @Override
    public boolean send(String text) {
        if (text == null) throw new NullPointerException("text == null");
        return send(OPCODE_TEXT, ByteString2.encodeUtf8(text));
    }

    @Override
    public boolean send(ByteString2 bytes) {
        if (bytes == null) throw new NullPointerException("bytes == null");
        return send(OPCODE_BINARY, bytes);
    }

    private synchronized boolean send(int opcode, ByteString2 data) {
        // Returns false instead of throwing when the socket has failed, already sent a close, or
        // is not open yet.
        if (failed || sentClose || streams == null) return false;
        try {
            writeFrame(opcode, data);
            return true;
        } catch (IOException e) {
            failWebSocket(e, null);
            return false;
        }
    }

    @Override
    public synchronized boolean close(int code, String reason) {
        // Rejected codes are below 1000, 1004 to 1006, 1015 to 2999, and 5000 or above. For
        // example, 1001 is accepted and 1005 throws.
        if (code < 1000 || code >= 5000 || (code >= 1004 && code <= 1006) || (code >= 1015 && code <= 2999)) {
            throw new IllegalArgumentException("Code " + code + " is reserved and may not be used.");
        }
        if (failed || sentClose || streams == null) return false;
        try {
            writeClose(code, reason);
            return true;
        } catch (IOException e) {
            failWebSocket(e, null);
            return false;
        }
    }

    private void writeClose(int code, String reason) throws IOException {
        // The payload is the 2-byte code followed by the UTF-8 reason. `sentClose` is set only
        // after the frame is written.
        Buffer3 payload = new Buffer3().writeShort(code);
        if (reason != null) payload.writeUtf8(reason);
        writeFrame(OPCODE_CLOSE, payload.readByteString());
        sentClose = true;
    }

    /** Writes one final, masked frame. */
    synchronized void writeFrame(int opcode, ByteString2 payload) throws IOException {
        BufferSink sink = streams.output;
        // The first byte is the FIN bit plus the opcode, so a text frame starts with 0x81.
        sink.writeByte(0x80 | opcode);
        int length = payload.size();
        // Every length byte carries 0x80, the mask bit. A 200-byte payload is written as 0xFE then
        // 0x00C8, and 70000 bytes as 0xFF then 8 length bytes.
        if (length <= 125) {
            sink.writeByte(0x80 | length);
        } else if (length <= 0xffff) {
            sink.writeByte(0x80 | 126);
            sink.writeShort(length);
        } else {
            sink.writeByte(0x80 | 127);
            sink.writeLong(length);
        }
        // A fresh 4-byte mask is drawn for each frame, and payload byte i is XORed with mask[i %
        // 4].
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        sink.write(mask);
        byte[] bytes = payload.toByteArray();
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= mask[i % 4];
        sink.write(bytes);
        sink.flush();
    }

    void failWebSocket(Exception e, Response response) {
        synchronized (this) {
            // The flag is tested and set under the lock, so only the first failure closes the
            // streams and notifies the listener. The listener is called outside the lock.
            if (failed) return;
            failed = true;
        }
        CacheUtil.closeQuietly(streams);
        listener.onFailure(this, e, response);
    }
}
