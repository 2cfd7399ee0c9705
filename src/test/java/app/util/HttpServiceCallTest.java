/*
 * Exercises the HTTP client, its cache and the service layer against plain server sockets on free
 * local ports, so every request crosses a real TCP connection. Several tests start serveOnce,
 * which accepts one connection on a background thread, records the raw request text in an
 * AtomicReference and writes a canned response. The test then calls the client, joins that thread,
 * and checks both what was sent and what came back parsed. Other tests check pieces directly: the
 * multipart encoders, the default TLS connection specs, response header building and the proxy
 * selector fallback.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Requests through the HTTP client and the service layer to a server socket in the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpServiceCallTest {

    /**
     * Request payload that the service layer serializes to JSON; the sent body is expected to list
     * the fields in declaration order, id, battery, tags.
     */
    public static final class Device {
        String id;
        int battery;
        List<String> tags;
    }

    /**
     * Target for parsing replies; count is a long so that 12345678901, above the int range, is
     * kept, and the reply's extra field, which has no member here, must not break parsing.
     */
    public static final class Reply {
        boolean success;
        String msg;
        long count;
    }

    /**
     * The site argument fills the {site} path segment and is URL-encoded, so "site 1" is sent as
     * site%201, while the device becomes the JSON request body.
     */
    interface DeviceApi {
        @POST("devices/{site}/state")
        CallHandle<Reply> updateState(@Path("site") String site, @Body Device device);
    }

    /** Answers one connection: reads the request until {@code marker} has arrived, then writes {@code response}. */
    static Thread serveOnce(ServerSocket server, String marker, String response, AtomicReference<String> request) {
        // The server needs its own thread because accept blocks until the client under test
        // connects; callers join it before reading the captured request.
        Thread thread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                // A 3 second read timeout keeps the thread from blocking forever if the marker
                // never arrives; the timeout is caught below, and whatever was read is still
                // recorded.
                socket.setSoTimeout(3000);
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                try {
                    // The whole buffer is decoded again after each read, since the marker may be
                    // split across two reads; the end of the request is known only by this marker,
                    // not by any Content-Length.
                    while (!received.toString("UTF-8").contains(marker)) {
                        int n = in.read(buffer);
                        // End of stream: the client closed its side before the marker arrived.
                        if (n == -1) break;
                        received.write(buffer, 0, n);
                    }
                } catch (SocketTimeoutException ignored) {
                }
                // Set before the response is written, so the request text is in place before the
                // client can read any answer.
                request.set(received.toString("UTF-8"));
                // The canned responses carry no Content-Length, so the socket closing when the try
                // block ends is what marks the end of the body.
                socket.getOutputStream().write(response.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // A server failure becomes the recorded request, so an assertion that prints the
                // request shows the exception.
                request.set("server failed: " + e);
            }
        });
        thread.start();
        return thread;
    }

    @Test
    public void callToAPortWithNoServerFailsWithTheConnectError() throws Exception {
        int port;
        // Port 0 lets the system pick a free port, and closing the socket releases it, so nothing
        // listens there and the connect is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        try {
            new HttpClientBuilder().build().newCall(new HeadersBuilder().url("http://127.0.0.1:" + port + "/").build())
                    .execute();
            // Reaching this line would mean the refused connect did not come back as a
            // ConnectException.
            org.junit.Assert.fail();
        } catch (java.net.ConnectException expected) {
        }
    }

    @Test
    public void failedTlsHandshakeIsNotRetriedWhenNoOtherSpecTakesTheSocket() throws Exception {
        java.util.concurrent.atomic.AtomicInteger connections = new java.util.concurrent.atomic.AtomicInteger();
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    // Accepts and closes each connection at once, so every TLS handshake fails;
                    // the loop ends when closing the server socket makes accept throw.
                    while (true) {
                        java.net.Socket socket = server.accept();
                        connections.incrementAndGet(); // counted before the client can see the handshake fail
                        socket.close();
                    }
                } catch (java.io.IOException closed) {
                }
            }).start();
            try {
                new HttpClientBuilder().build().newCall(new HeadersBuilder()
                        .url("https://127.0.0.1:" + server.getLocalPort() + "/").build()).execute();
                org.junit.Assert.fail();
            } catch (javax.net.ssl.SSLException expected) {
            }
            // Exactly one accept: a retry with another connection spec would have opened a second
            // connection and counted 2.
            assertEquals(1, connections.get());
        }
    }

    @Test
    public void clientReadsStatusAndBodyOfAResponseThatEndsWithTheConnection() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            AtomicReference<String> request = new AtomicReference<>();
            // The 503 answer has neither Content-Length nor chunking, so the client can only find
            // the end of the body when the server closes the connection.
            Thread thread = serveOnce(server, "/status?q=1",
                    "HTTP/1.1 503 Service Unavailable\r\nRetry-After: 120\r\n\r\nbusy, try later", request);
            // The 5 second read timeout bounds how long reading the body may wait for that close.
            HttpClient client = new HttpClientBuilder().readTimeout(5, TimeUnit.SECONDS).build();
            Response response = client.newCall(new HeadersBuilder()
                    .url("http://127.0.0.1:" + server.getLocalPort() + "/status?q=1").build()).execute();
            assertEquals(503, response.code());
            // The reason phrase is taken from the status line after the code.
            assertEquals("Service Unavailable", response.message());
            assertEquals("busy, try later", response.body().string());
            // Joining before reading the reference makes the server thread's write visible to this
            // thread.
            thread.join();
            // The request line must carry the path together with its query string; the request
            // text is the failure message, so a mismatch shows what was sent.
            assertTrue(request.get(), request.get().startsWith("GET /status?q=1"));
        }
    }

    @Test
    public void cacheServesAStoredResponseAndCountsWhereEachAnswerCameFrom() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            AtomicReference<String> request = new AtomicReference<>();
            Thread thread = serveOnce(server, "/site", "HTTP/1.1 200 OK\r\n\r\nhello", request);
            Cache cache = new Cache(1024);
            HttpClient client = new HttpClientBuilder().cache(cache).build();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/site";
            assertEquals("hello", client.newCall(new HeadersBuilder().url(url).build()).execute().body().string());
            thread.join();
            // only-if-cached forbids the network, and no server thread is accepting now, so this
            // hello can only come from the entry stored by the first call.
            assertEquals("hello", client.newCall(new HeadersBuilder().url(url)
                    .header("Cache-Control", "only-if-cached").build()).execute().body().string());
            // A second one-shot server answers the third call with 304 Not Modified and no body,
            // and the client must hand back the stored body, so the result is still hello.
            thread = serveOnce(server, "/site", "HTTP/1.1 304 Not Modified\r\n\r\n", request);
            assertEquals("hello", client.newCall(new HeadersBuilder().url(url).build()).execute().body().string());
            thread.join();
            // Counter trace: three calls in all; the first and third reached the network (2); the
            // second was served from the cache and the third after the 304 (2 hits).
            assertEquals(3, cache.requestCount());
            assertEquals(2, cache.networkCount());
            assertEquals(2, cache.hitCount());
        }
    }

    @Test
    public void serviceCallSendsJsonBodyAndDeliversTheParsedAnswerOnTheMainThread() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            AtomicReference<String> request = new AtomicReference<>();
            // The request body ends with the tags array, so "]}" shows the whole JSON body has
            // arrived; the response body has no length and ends when the socket closes.
            Thread thread = serveOnce(server, "]}",
                    "HTTP/1.1 200 OK\r\n\r\n{\"success\":true,\"msg\":\"saved \\u00e9\",\"count\":12345678901,\"extra\":[1,2]}",
                    request);
            // The base URL ends with a slash, so the relative path devices/{site}/state lands
            // under /api/.
            Retrofit retrofit = new RetrofitBuilder()
                    .baseUrl("http://127.0.0.1:" + server.getLocalPort() + "/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new HttpClientBuilder().build())
                    .build();
            Device device = new Device();
            device.id = "TC52 #7";
            device.battery = 81;
            device.tags = java.util.Arrays.asList("a", "b");

            AtomicReference<ApiResult<Reply>> result = new AtomicReference<>();
            AtomicReference<Thread> callbackThread = new AtomicReference<>();
            // enqueue runs the call off the test thread and delivers the callback on the main
            // looper; onFailure throws, so a failed call breaks the test instead of just leaving
            // the result empty.
            retrofit.create(DeviceApi.class).updateState("site 1", device).enqueue(new ResultCallback15<Reply>() {
                @Override
                public void onSuccess(CallHandle<Reply> call, ApiResult<Reply> apiResult) {
                    callbackThread.set(Thread.currentThread());
                    result.set(apiResult);
                }

                @Override
                public void onFailure(CallHandle<Reply> call, Throwable throwable) {
                    throw new AssertionError(throwable);
                }
            });
            thread.join();
            // Under Robolectric the main looper only runs posted work when it is idled, so the
            // test polls: up to 100 rounds of 20 ms, about 2 seconds, idling each round until the
            // callback has stored a result.
            for (int i = 0; i < 100 && result.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(request.get(), request.get().startsWith("POST /api/devices/site%201/state"));
            // The body is compact JSON with fields in declaration order, and the space and # in
            // the id pass unchanged inside the JSON string.
            assertTrue(request.get(), request.get().endsWith("{\"id\":\"TC52 #7\",\"battery\":81,\"tags\":[\"a\",\"b\"]}"));
            assertNotNull(result.get());
            // The callback ran on the main looper's thread, not the thread that did the network
            // call.
            assertEquals(Looper.getMainLooper().getThread(), callbackThread.get());
            assertTrue(result.get().isSuccessful());
            Reply reply = result.get().getBody();
            assertTrue(reply.success);
            assertEquals("saved \u00e9", reply.msg);
            assertEquals(12345678901L, reply.count);
        }
    }

    @Test
    public void errorStatusKeepsTheErrorBodyForTheCaller() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            AtomicReference<String> request = new AtomicReference<>();
            Thread thread = serveOnce(server, "}",
                    "HTTP/1.1 401 Unauthorized\r\n\r\n{\"code\":7,\"message\":\"token expired\"}", request);
            Retrofit retrofit = new RetrofitBuilder()
                    .baseUrl("http://127.0.0.1:" + server.getLocalPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new HttpClientBuilder().build())
                    .build();
            // execute blocks on the test thread; for the 401 status no body is converted, so
            // getBody is null, while the raw error body stays readable.
            ApiResult<Reply> result = retrofit.create(DeviceApi.class).updateState("s", new Device()).execute();
            thread.join();
            assertEquals(401, result.getCode());
            assertEquals(null, result.getBody());
            assertEquals("{\"code\":7,\"message\":\"token expired\"}", result.getErrorBody().string());
        }
    }

    @Test
    public void rawPartGoesIntoTheMultipartBodyAndANullPartIsSkipped() throws Exception {
        FormRequestBuilder builder = new FormRequestBuilder("POST", HttpUrl.get("http://localhost/"), "upload",
                null, null, true, false, true);
        // A null value writes nothing and leaves the multipart buffer empty.
        ResourceEncoder.INSTANCE.write(builder, null);
        assertEquals(0, builder.multipartBody.size());
        // A raw content with no media type becomes one part: a boundary line, Content-Length 8 for
        // the 8 bytes of "scan log", a blank line, the bytes and CRLF; no closing boundary is
        // written at this step.
        ResourceEncoder.INSTANCE.write(builder, ParentedValue.ofValue(RequestContent.create(null, "scan log")));
        assertEquals("--" + builder.multipartBoundary + "\r\nContent-Length: 8\r\n\r\nscan log\r\n",
                builder.multipartBody.readUtf8());
        try {
            // Passing null for both arguments throws NullPointerException.
            ParentedValue.withParent(null, null);
            org.junit.Assert.fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void multipartBodyWritesEachPartBetweenBoundariesAndNeedsAPart() throws Exception {
        // The boundary b1 is given to the builder; the first part has no headers of its own, and
        // the second carries X-Id: 7 before its Content-Length.
        MultipartBody2 body = new MultipartBuilder2("b1")
                .addPart(RequestContent.create(null, "one"))
                .addBodyPart(Metadata3.of("X-Id", "7"), RequestContent.create(null, "two"))
                .build();
        // With no type set, the content type is multipart/mixed with the boundary as its
        // parameter.
        assertEquals("multipart/mixed; boundary=b1", body.contentType().toString());
        Buffer3 out = new Buffer3();
        body.writeTo(out);
        // Each part opens with --b1, and after the last part --b1-- closes the body.
        assertEquals("--b1\r\nContent-Length: 3\r\n\r\none\r\n"
                + "--b1\r\nX-Id: 7\r\nContent-Length: 3\r\n\r\ntwo\r\n--b1--\r\n",
                out.readUtf8());
        try {
            // A builder with no parts refuses to build.
            new MultipartBuilder2().build();
            org.junit.Assert.fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void defaultTlsSpecEnablesItsVersionsOnASocketAndACleartextSpecTakesNone() throws Exception {
        // An unconnected socket from the platform's default TLS context, with only TLS 1.2 enabled
        // before the spec is applied.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        socket.setEnabledProtocols(new String[] {"TLSv1.2"});
        // Applying the first default spec sets the spec's versions on the socket, which turns TLS
        // 1.3 on alongside 1.2; the two are compared as sets so their order does not matter.
        HttpClient.DEFAULT_CONNECTION_SPECS.get(0).apply(socket, false);
        assertEquals(new HashSet<>(Arrays.asList("TLSv1.3", "TLSv1.2")),
                new HashSet<>(Arrays.asList(socket.getEnabledProtocols())));
        // The second default spec is cleartext.
        assertFalse(HttpClient.DEFAULT_CONNECTION_SPECS.get(1).isTls());
        try {
            // A cleartext builder rejects TLS versions with IllegalStateException.
            new ConnectionSpecBuilder(false).tlsVersions("TLSv1.2");
            org.junit.Assert.fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void responseBuilderAddsAHeaderValueAndSetReplacesThem() {
        RequestBuilder3 builder = new RequestBuilder3().setUrl(new HeadersBuilder().setUrl("http://localhost/").build())
                .setBody(ContentTypes.DEFAULT).setStatusCode(200).setName("OK")
                .addHeader("Warning", "a").addHeader("Warning", "b");
        // addHeader appends, so Warning holds a and b in the order they were added; setHeader then
        // drops both and leaves only c.
        assertEquals(Arrays.asList("a", "b"), builder.build().headers("Warning"));
        assertEquals(Arrays.asList("c"), builder.setHeader("Warning", "c").build().headers("Warning"));
    }

    @Test
    public void withoutASystemProxySelectorTheClientConnectsDirectlyAndRefusesANullUri() throws Exception {
        java.net.ProxySelector system = java.net.ProxySelector.getDefault();
        // With no system-wide selector, the client's selector must still answer.
        java.net.ProxySelector.setDefault(null);
        try {
            java.net.ProxySelector selector = new HttpClientBuilder().build().getProxySelector();
            // Any URI is routed direct, as a single NO_PROXY entry.
            assertEquals(java.util.Collections.singletonList(java.net.Proxy.NO_PROXY),
                    selector.select(new java.net.URI("http://localhost/")));
            try {
                selector.select(null);
                org.junit.Assert.fail();
            } catch (IllegalArgumentException expected) {
            }
        } finally {
            // Restores the system selector so later tests in the same process still see it.
            java.net.ProxySelector.setDefault(system);
        }
    }
}
