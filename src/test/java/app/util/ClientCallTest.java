/*
 * Tests client calls made by ChannelFactory2 against a FakeStream that records what the call does
 * to it. The channel is a Settings2 whose transport provider always returns the fake stream and
 * whose StatsCollector counts calls. The first test runs a unary echo: start, request, send and
 * half-close reach the stream, then the stream listener's events wait on the call executor and are
 * delivered in one turn in order. The second checks that an expired deadline closes the call
 * before any stream is used, and that ElapsedTimeLogger cancels a running call with
 * DEADLINE_EXCEEDED.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The client call (Invocation) as the channel's call factory (ChannelFactory2) makes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientCallTest {
    /**
     * Converts between UTF-8 strings and streams, so the test can read back what was sent and feed
     * in replies.
     */
    static final StreamCodec<String> TEXT = new StreamCodec<String>() {
        @Override
        public InputStream toStream(String value) {
            return new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public String parse(InputStream stream) {
            return new String(TypedBundle.readAll(stream), StandardCharsets.UTF_8);
        }
    };
    static final MethodDescriptor<String, String> ECHO = MethodDescriptor.create(MethodType.UNARY, "svc/Echo", TEXT, TEXT);

    /** A stream that records what the call does to it. */
    static final class FakeStream implements StateHandler {
        /**
         * Set by the call when it starts; the test uses it to act as the server side.
         */
        ResultListener3 listener;
        final List<InputStream> sent = new ArrayList<>();
        RpcStatus cancelled;
        boolean halfClosed;
        int requested;
        int level;

        @Override public void setInput(InputStream message) { sent.add(message); }
        @Override public void setAutoFlush(boolean enabled) { }
        @Override public boolean isClosed2() { return true; }
        /**
         * Counts adds up, so after call.request(1) the assertion sees 1.
         */
        @Override public void setBufferSize(int count) { requested += count; }
        @Override public void flush() { }
        @Override public void setListener(StreamWrapper wrapper) { }
        @Override public void finish() { halfClosed = true; }
        @Override public void reset() { }
        @Override public Metadata getOutput() { return null; }
        /**
         * Records the status the stream was cancelled with.
         */
        @Override public void setCallback(RpcStatus status) { cancelled = status; }
        @Override public void setEnabled(boolean enabled) { }
        @Override public void setFormat(NamedRegistry registry) { }
        @Override public void setInterceptor(CallInterceptor interceptor) { }
        @Override public void setLevel(int level) { this.level = level; }
        @Override public void setListener(ResultListener3 listener) { this.listener = listener; }
        @Override public void setName(String authority) { }
        @Override public void setRequest(Deadline deadline) { }
        @Override public void setTimeout(int size) { }
    }

    static final class Recorder extends CallListener<String> {
        final List<String> events = new ArrayList<>();
        RpcStatus closed;

        @Override public void onHeaders(TypedBundle headers) { events.add("headers"); }
        @Override public void onMessage(String message) { events.add(message); }
        @Override public void onClose(RpcStatus status, TypedBundle trailers) { closed = status; }
    }

    static Settings2 channel(final FakeStream stream) {
        Settings2 channel = new Settings2();
        // Running tasks inline makes listener callbacks happen inside the triggering call.
        channel.callExecutor = Runnable::run;
        channel.terminated = true;
        channel.transportProvider = (method, options, headers, scope) -> stream;
        channel.callTracer = new StatsCollector(Clock.DEFAULT);
        return channel;
    }

    @Test
    public void callRunsOverItsStreamAndReportsTheEventsInOrderToItsListener() {
        FakeStream stream = new FakeStream();
        Settings2 channel = channel(stream);
        List<Runnable> turns = new ArrayList<>();
        // Queued in a list instead, so the test decides when listener callbacks run.
        channel.callExecutor = turns::add;
        ClientCall2<String, String> call =
                new ChannelFactory2(new app.util.Config(channel, "host", null)).newCall(ECHO, BooleanSource.DEFAULT);
        Recorder recorder = new Recorder();
        call.start(recorder, new TypedBundle());
        call.request(1);
        call.sendMessage("ping");
        call.halfClose();
        assertEquals(1, stream.requested);
        assertEquals("ping", TEXT.parse(stream.sent.get(0)));
        assertEquals(true, stream.halfClosed);

        // The header bundle passed here reaches the recorder as its headers event.
        stream.listener.onError(new TypedBundle());
        final List<InputStream> frames = new ArrayList<>(List.of(TEXT.toStream("pong")));
        // The producer hands out each queued frame once, then null when none are left.
        stream.listener.onChanged(() -> frames.isEmpty() ? null : frames.remove(0));
        // Nothing reaches the recorder until the queued turn runs.
        assertNull(recorder.closed);
        stream.listener.onRequest(RpcStatus.OK, null, new TypedBundle());
        // Headers, message and close are all delivered in a single executor turn.
        assertEquals(1, turns.size());
        turns.get(0).run();
        assertEquals(List.of("headers", "pong"), recorder.events);
        assertSame(RpcStatus.OK, recorder.closed);
        // The tracer counted one started call and one successful one.
        assertEquals(1, channel.callTracer.startCounter.getTimestamp());
        assertEquals(1, channel.callTracer.successCounter.getTimestamp());
    }

    @Test
    public void deadlineClosesTheCallWithDeadlineExceeded() {
        FakeStream stream = new FakeStream();
        // The deadline already passed a second ago.
        BooleanSource expired = BooleanSource.DEFAULT.withDeadline(Deadline.after(-1, TimeUnit.SECONDS));
        Recorder recorder = new Recorder();
        new ChannelFactory2(new app.util.Config(channel(stream), "host", null)).newCall(ECHO, expired)
                .start(recorder, new TypedBundle());
        // No listener was set, so the stream was never started; the call closed at once.
        assertNull(stream.listener);
        assertEquals(ErrorCodes2.DEADLINE_EXCEEDED, recorder.closed.getCode());

        // A one-hour deadline lets start succeed, so the cancel below comes only from
        // ElapsedTimeLogger.
        Invocation<String, String> call = new Invocation<>(ECHO, Runnable::run,
                BooleanSource.DEFAULT.withDeadline(Deadline.after(1, TimeUnit.HOURS)),
                (method, options, headers, scope) -> stream, null, null, null);
        call.start(new Recorder(), new TypedBundle());
        new ElapsedTimeLogger(call, -TimeUnit.MILLISECONDS.toNanos(1500)).run();
        // The stream was cancelled with DEADLINE_EXCEEDED.
        assertEquals(ErrorCodes2.DEADLINE_EXCEEDED, stream.cancelled.getCode());
    }
}
