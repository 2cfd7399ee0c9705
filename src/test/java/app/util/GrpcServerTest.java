/*
 * Drives the server side end to end through hand-made fakes: a string codec, a stream that records
 * what the server reports and writes, and a connection that counts its shutdowns. The first test
 * feeds frames through the listener the server attaches to a stream. The second runs a call
 * through an in-process connection and back. The third checks a client connection that finds no
 * server, and a factory that has been closed.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server: its connections' streams start calls of registered methods; its end closes its connections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GrpcServerTest {
    /**
     * Encodes with the platform default charset and decodes the bytes returned by
     * TypedBundle.readAll, so a string survives the round trip because both sides use that same
     * charset.
     */
    private static final StreamCodec<String> TEXT = new StreamCodec<String>() {
        @Override
        public InputStream toStream(String data) {
            return new ByteArrayInputStream(data.getBytes());
        }

        @Override
        public String parse(InputStream in) {
            return new String(TypedBundle.readAll(in));
        }
    };

    /**
     * Keeps the last status the server reports, the listener the server attaches, and each written
     * message decoded through TEXT; flow-control requests and headers are ignored.
     */
    static final class Stream implements ErrorHandler4 {
        EngineHolder listener;
        final List<String> sent = new ArrayList<>();
        ErrorReporter2 status;

        @Override public void report(ErrorReporter2 status, HeaderSink trailers) { this.status = status; }
        @Override public void setListener(EngineHolder listener) { this.listener = listener; }
        @Override public void request(int numMessages) { }
        @Override public void writeHeaders(HeaderSink headers) { }
        @Override public void writeMessage(InputStream message) { sent.add(TEXT.parse(message)); }
    }

    /**
     * Counts graceful shutdowns so the test can check that the server ends the connection exactly
     * once; forced shutdowns are ignored.
     */
    static final class Connection implements Worker {
        int shutdowns;
        @Override public void shutdown() { shutdowns++; }
        @Override public void shutdownNow(ErrorReporter2 reason) { }
    }

    @Test
    public void streamsStartCallsOfRegisteredMethodsAndTheServerEndsWithItsLastConnection() {
        MethodDescriptor<String, String> echo = MethodDescriptor.create(MethodType.UNARY, "svc/Echo", TEXT, TEXT);
        // Replies to each message with the message plus "!" and closes with OK on half-close, so
        // "hi" yields one "hi!" and then an OK status.
        CallFactory<String, String> handler = (call, headers) -> new CallListener<String>() {
            @Override public void onMessage(String message) { call.sendMessage(message + "!"); }
            @Override public void onHalfClose() { call.start(ErrorReporter2.OK, new TypedBundle()); }
        };
        ServiceRegistry service = ServiceRegistry.forDescriptor(
                new Descriptor("svc", Arrays.<MethodDescriptor<?, ?>>asList(echo))).addMethod(echo, handler).build();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        TraceFactory server = new TraceFactory(new MapBuilder2().put(service).build(), DirectExecutor2.instance(),
                scheduler, Long.MAX_VALUE);
        TaskScheduler serverListener = new TaskScheduler(server);
        Connection connection = new Connection();
        Registry streams = serverListener.process(connection);

        Stream unknown = new Stream();
        // A name with no registered method is answered with UNIMPLEMENTED on the stream before any
        // message is read.
        streams.registerHandler(unknown, "svc/Missing", new TypedBundle());
        assertEquals(ErrorCodes2.UNIMPLEMENTED, unknown.status.getCode());

        Stream stream = new Stream();
        streams.registerHandler(stream, "svc/Echo", new TypedBundle());
        ArrayDeque<InputStream> frames = new ArrayDeque<>(Arrays.asList(TEXT.toStream("hi")));
        // The producer hands out the queued frames one per poll and returns null once the deque is
        // empty, so exactly one message, "hi", reaches the handler.
        stream.listener.onChanged(frames::poll);
        // After the message, execute on the listener leads to the handler's onHalfClose, which
        // closes the call with OK.
        stream.listener.execute();
        assertEquals(Arrays.asList("hi!"), stream.sent);
        assertEquals(ErrorCodes2.OK, stream.status.getCode());

        // Ending the listener shuts the connection once, but the server stays unterminated until
        // the stream set is flushed, so termination waits for its last connection.
        serverListener.onReset();
        assertEquals(1, connection.shutdowns);
        assertTrue(!server.terminated);
        streams.flush();
        assertTrue(server.terminated);
        // Stops the scheduler thread so it does not outlive the test.
        scheduler.shutdown();
    }

    /** An in-process connection carries a call's messages and close between client and server, both ways. */
    @Test
    public void inProcessConnectionCarriesACallToTheServerAndBack() {
        MethodDescriptor<String, String> echo = MethodDescriptor.create(MethodType.UNARY, "svc/Echo", TEXT, TEXT);
        // The handler asks for one message as soon as the call starts, so the server side is ready
        // to receive "hi".
        CallFactory<String, String> handler = (call, headers) -> {
            call.request(1);
            return new CallListener<String>() {
                @Override public void onMessage(String message) { call.sendMessage(message + "!"); }
                @Override public void onHalfClose() { call.start(ErrorReporter2.OK, new TypedBundle()); }
            };
        };
        ServiceRegistry service = ServiceRegistry.forDescriptor(
                new Descriptor("svc", Arrays.<MethodDescriptor<?, ?>>asList(echo))).addMethod(echo, handler).build();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        TraceFactory server = new TraceFactory(new MapBuilder2().put(service).build(), DirectExecutor2.instance(),
                scheduler, Long.MAX_VALUE);
        TaskScheduler serverListener = new TaskScheduler(server);
        LayoutSource connection = ExecutorServiceFactory.create("local", 0, "local", null, null, null,
                Collections.<RequestFactory>emptyList(), serverListener);
        List<String> client = new ArrayList<>();
        // Starting the connection reports ready before any call is made, which is why "ready"
        // leads the expected list.
        connection.nextTask(new ConnectionCallbacks() {
            @Override public void onConnected() { client.add("ready"); }
            @Override public void onClosed() { client.add("terminated"); }
        }).run();

        StateHandler stream = connection.newCall(echo, new TypedBundle(), CallOptions.DEFAULT, new LifecycleCallbacks[0]);
        stream.setListener(new ResultListener3() {
            @Override public void onChanged(PendingFrame frames) { client.add(TEXT.parse(frames.takeStream())); }
            @Override public void onCompleted() { }
            @Override public void onError(TypedBundle headers) { }
            @Override public void onRequest(RpcStatus status, ResponseInfo info, TypedBundle trailers) {
                client.add(status.getCode().name());
            }
        });
        stream.setBufferSize(1);
        stream.setInput(TEXT.toStream("hi"));
        // finish half-closes the client side, which prompts the server's OK close after "hi!".
        stream.finish();
        // Ending the server listener closes the in-process connection, which adds "terminated"
        // last and lets the server terminate.
        serverListener.onReset();
        assertEquals(Arrays.asList("ready", "hi!", "OK", "terminated"), client);
        assertTrue(server.terminated);
        scheduler.shutdown();
    }

    @Test
    public void clientConnectionWithoutServerEndsUnavailableAndClosedFactoryStopsItsTimerAndRefusesNew() {
        ExecutorConnectionFactory factory = new ExecutorConnectionFactory(null, 100, false);
        // No server answers this address, so starting the connection reports UNAVAILABLE and then
        // closes.
        LayoutSource connection = factory.newConnection(new java.net.InetSocketAddress("server", 1),
                new ConnectionConfig("host", 443, 1000L), null);
        List<String> events = new ArrayList<>();
        connection.nextTask(new ConnectionCallbacks() {
            @Override public void onSent(RpcStatus status) { events.add(status.code.name()); }
            @Override public void onClosed() { events.add("terminated"); }
        }).run();
        assertEquals(Arrays.asList("UNAVAILABLE", "terminated"), events);
        // The timer is fetched before close so that its state can still be checked afterwards.
        java.util.concurrent.ScheduledExecutorService timer = factory.getExecutor();
        factory.close();
        assertTrue(timer.isShutdown());
        try {
            factory.newConnection(new java.net.InetSocketAddress("server", 1), new ConnectionConfig("host", 443, 1000L), null);
            // Thrown inside the try but not an IllegalStateException, so it escapes the catch and
            // fails the test.
            throw new AssertionError("a closed factory made a connection");
        } catch (IllegalStateException expected) {
        }
    }
}
