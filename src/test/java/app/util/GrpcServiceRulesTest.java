/*
 * Checks rules of the service side and of message streams, each test building small fakes and
 * asserting on what they record. A service must have a handler for every method in its descriptor.
 * Proto-lite streams give back their own message or its bytes. A raw service config chooses a
 * service entry before the default and caps retries. A counting map keeps its counts through
 * growth and removal. Response observers and streaming listeners call the call in a fixed order.
 * Stream events run on the call's executor, and the write task either flushes its bytes or reports
 * the failure.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.protobuf.StringValue;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the service side and of message streams: handler checks, proto-lite streams, load-balancer forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GrpcServiceRulesTest {
    /**
     * The decoder returns an empty string for any input; the tests below compare descriptors and
     * recorded events, never decoded text.
     */
    private static final StreamCodec<String> TEXT = new StreamCodec<String>() {
        @Override
        public InputStream toStream(String data) {
            return new ByteArrayInputStream(data.getBytes());
        }

        @Override
        public String parse(InputStream inputStream) {
            return "";
        }
    };

    /**
     * Builds a unary descriptor named fullName, such as "svc/Ping"; the part before the slash is
     * the service that the config test matches on.
     */
    private static MethodDescriptor<String, String> method(String fullName) {
        return MethodDescriptor.create(MethodType.UNARY, fullName, TEXT, TEXT);
    }

    @Test
    public void serviceNeedsAHandlerForEveryMethodOfItsDescriptor() {
        MethodDescriptor<String, String> ping = method("svc/Ping");
        MethodDescriptor<String, String> echo = method("svc/Echo");
        List<MethodDescriptor<?, ?>> methods = new ArrayList<>();
        methods.add(ping);
        methods.add(echo);
        Descriptor descriptor = new Descriptor("svc", methods);
        CallFactory<String, String> handler = (call, headers) -> new CallListener<String>() { };

        try {
            // The descriptor lists Ping and Echo but only Ping has a handler, so build refuses
            // with IllegalStateException.
            ServiceRegistry.forDescriptor(descriptor).addMethod(ping, handler).build();
            fail("a method without handler must be refused");
        } catch (IllegalStateException expected) {
        }

        ServiceRegistry registry = ServiceRegistry.forDescriptor(descriptor)
                .addMethod(ping, handler).addMethod(echo, handler).build();
        // Lookup is by full method name and returns the very descriptor that was registered.
        assertSame(echo, registry.findHandler("svc/Echo").getMethod());
        assertSame(descriptor, registry.getDescriptor());
    }

    @Test
    public void protoLiteStreamsRoundTripAndReuseTheirOwnMessage() throws Exception {
        ProtoLiteSerializer<StringValue> serializer = new ProtoLiteSerializer<>(StringValue.getDefaultInstance());
        StringValue message = StringValue.newBuilder().setValue("device 42").build();

        // A stream of this serializer hands its message back without parsing.
        assertSame(message, serializer.parse(serializer.toStream(message)));

        // Drained into bytes, the stream parses back to an equal message.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeTo returns the number of bytes it wrote, which must equal the message's serialized
        // size.
        int written = ((ProtoMessageStream) serializer.toStream(message)).writeTo(out);
        assertEquals(message.getSerializedSize(), written);
        assertEquals(message, serializer.parse(new ByteArrayInputStream(out.toByteArray())));

        // An empty message is written as no bytes and still parses.
        assertEquals(StringValue.getDefaultInstance(), serializer.parse(new ByteArrayInputStream(new byte[0])));
    }

    /**
     * Pairs alternate key and value, so map("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a repeated
     * key keeps its last value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void serviceConfigPicksServiceThenDefaultMethodConfigAndCapsRetries() {
        // The policy asks for 9 attempts and a half-second initial backoff; only UNAVAILABLE is
        // retryable.
        Map<String, Object> retry = map("maxAttempts", 9.0, "initialBackoff", "0.5s", "maxBackoff", "2s",
                "backoffMultiplier", 2.0, "retryableStatusCodes", Arrays.asList("UNAVAILABLE"));
        Map<String, Object> forService = map("name", Arrays.asList(map("service", "svc")), "retryPolicy", retry);
        // A name entry that has neither a service nor a method matches every method, which makes
        // this the default method config.
        Map<String, Object> fallback = map("name", Arrays.asList(map()));
        Map<String, Object> raw = map("methodConfig", Arrays.asList(forService, fallback),
                "retryThrottling", map("maxTokens", 10.0, "tokenRatio", 0.5));

        // Retries are enabled and the cap is 4 attempts; the 3 and the null are not exercised
        // here.
        ServiceConfig config = ServiceConfig.fromRawConfig(raw, true, 4, 3, null);
        MethodConfig2 ping = config.getMethodConfig(new Method2<>(method("svc/Ping")));
        // The 9 requested attempts are cut to the cap of 4.
        assertEquals(4, ping.statsSnapshot.count);
        // "0.5s" becomes 500,000,000 nanoseconds.
        assertEquals(500_000_000L, ping.statsSnapshot.startTime);
        assertEquals(Collections.singleton(ErrorCodes2.UNAVAILABLE), ping.statsSnapshot.labels);
        // A method of another service matches no named entry, so it gets the default config object
        // itself.
        assertSame(config.defaultMethodConfig, config.getMethodConfig(new Method2<>(method("other/Call"))));
        assertNull(config.defaultMethodConfig.statsSnapshot);
        // Token capacity is stored scaled, so 10 tokens read back as capacity / SCALE = 10.
        assertEquals(10, config.getRetryThrottling().capacity / TokenBucket.SCALE);

        // Without retries no policy is read, and two default configs are refused.
        assertNull(ServiceConfig.fromRawConfig(raw, false, 4, 3, null)
                .getMethodConfig(new Method2<>(method("svc/Ping"))).statsSnapshot);
        try {
            // Two entries with empty names both claim the default slot, so parsing fails with
            // IllegalArgumentException.
            ServiceConfig.fromRawConfig(map("methodConfig", Arrays.asList(fallback, fallback)), true, 4, 3, null);
            fail("a second default method config must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void compactCountMapKeepsCountsThroughGrowthAndRemoval() {
        CompactHashMap<String> counts = CompactHashMap.create();
        // Each put of a new key returns 0, the count given to absent keys; values are i + 1, so k4
        // holds 5 and k19 holds 20.
        for (int i = 0; i < 20; i++) {
            assertEquals(0, counts.put("k" + i, i + 1));
        }
        // put on an existing key returns the old count, 5, and stores 50.
        assertEquals(5, counts.put("k4", 50));
        assertEquals(50, counts.get("k4"));
        // remove returns the removed count; afterwards get falls back to 0 and the size drops from
        // 20 to 19.
        assertEquals(50, counts.remove("k4"));
        assertEquals(0, counts.get("k4"));
        assertEquals(19, counts.size());
        // The entry moved into the removed slot is still found.
        assertEquals(20, counts.get("k19"));
        // Removing an absent key changes nothing and returns 0.
        assertEquals(0, counts.remove("absent"));
    }

    @Test
    public void responseObserverSendsHeadersOnceAndRefusesMessagesAfterCompletion() {
        final List<String> events = new ArrayList<>();
        // A fake call that logs each outgoing action, so the observer's effect on the call can be
        // checked in order.
        ClientCall<String, String> call = new ClientCall<String, String>() {
            @Override
            public MethodDescriptor<String, String> build() {
                return method("svc/Ping");
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void request(int numMessages) {
                events.add("request " + numMessages);
            }

            @Override
            public void sendHeaders(TypedBundle headers) {
                events.add("headers");
            }

            @Override
            public void sendMessage(String message) {
                events.add("message " + message);
            }

            @Override
            public void start(RpcStatus status, TypedBundle metadata) {
                events.add("close " + status.getCode());
            }
        };
        CallListenerBridge<String, String> observer = new CallListenerBridge<>(call, false);

        // The first message sends headers before it; the second goes out without headers, so
        // headers appear once.
        observer.onNext("a");
        observer.onNext("b");
        // Setting 2 shows up as a request for 2 messages on the call, between the last message and
        // the close.
        observer.setInterval(2);
        // Completion closes the call with status OK.
        observer.onComplete();
        assertEquals(Arrays.asList("headers", "message a", "message b", "request 2", "close OK"), events);
        try {
            // Once completed, the observer refuses further messages with IllegalStateException
            // instead of writing to the closed call.
            observer.onNext("c");
            fail("no message after the call completed");
        } catch (IllegalStateException expected) {
        }
    }

    /** A streaming server call's listener: each message asks for one more; a cancel before half-close fails the requests. */
    @Test
    public void streamingListenerRequestsMoreAndFailsOpenRequestsOnCancel() {
        final List<String> events = new ArrayList<>();
        ClientCall<String, String> call = new ClientCall<String, String>() {
            @Override
            public MethodDescriptor<String, String> build() {
                return method("svc/Chat");
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void request(int numMessages) {
                events.add("request " + numMessages);
            }

            @Override
            public void sendHeaders(TypedBundle headers) {
            }

            @Override
            public void sendMessage(String message) {
            }

            @Override
            public void start(RpcStatus status, TypedBundle metadata) {
            }
        };
        // Stands in for the application's request observer and logs what the listener forwards to
        // it.
        Subscriber<Object> requests = new Subscriber<Object>() {
            @Override
            public void onNext(Object item) {
                events.add("next " + item);
            }

            @Override
            public void onError(Throwable throwable) {
                events.add("error " + RpcStatus.fromThrowable(throwable).getCode());
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        };
        CallListenerBridge<String, String> responses = new CallListenerBridge<>(call, false);
        CallbackSubscriber listener = new CallbackSubscriber(null, requests, responses, call);

        // The message reaches requests first, and then the listener asks the call for one more, so
        // "next a" comes before "request 1".
        listener.onMessage("a");
        // A cancel before half-close fails requests with a CANCELLED status and marks the
        // responses observer closed.
        listener.onCancel();
        assertEquals(Arrays.asList("next a", "request 1", "error CANCELLED"), events);
        assertEquals(true, responses.closed);

        events.clear();
        // After half-close the requests complete, and a later cancel adds nothing to the log.
        listener.onHalfClose();
        listener.onCancel();
        assertEquals(Collections.singletonList("complete"), events);
    }

    @Test
    public void batchProcessorTurnsEachFormIntoTheOtherOnce() {
        final List<Object> seen = new ArrayList<>();
        // Overrides processBatch only to record each call, then hands on to the base class so that
        // its own handling still runs.
        AbstractBatchProcessor processor = new AbstractBatchProcessor() {
            @Override
            public void onEvent(RpcStatus status) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void processBatch(List<BatchItem> list, Metadata extras) {
                seen.add(list);
                super.processBatch(list, extras);
            }
        };
        ItemGroup group = ItemGroup.builder().setItems(Collections.emptyList()).setSource(Metadata.EMPTY).build();

        // One request with an empty group leads to exactly one batch call.
        processor.processRequest(group);

        assertEquals(1, seen.size());
        // callDepth is back to 0 once processing returns, so any nesting counted during the call
        // has unwound.
        assertEquals(0, processor.callDepth);
    }

    /** A server stream's events run the call's listener on the call's executor; a listener that throws ends the stream. */
    @Test
    public void streamEventsRunTheListenerOnTheCallExecutorAndAFailureEndsTheStream() {
        final List<Runnable> queued = new ArrayList<>();
        GrpcServerTest.Stream stream = new GrpcServerTest.Stream();
        final List<String> heard = new ArrayList<>();
        final IllegalStateException boom = new IllegalStateException();
        // queued::add serves as the call executor, so events are only queued and nothing runs
        // until the test runs each task itself.
        EngineHolder holder = new EngineHolder(queued::add, CallScope.current(), new StringLongPair("call", 1),
                stream);
        holder.attach(new ErrorCode() {
            @Override
            public void onChanged(PendingFrame frames) {
                heard.add("frames " + (frames.takeStream() == null));
            }

            @Override
            public void onCompleted() {
                heard.add("ready");
            }

            @Override
            public void execute() {
                throw boom;
            }
        });
        // A producer that returns null makes takeStream return null, hence "frames true".
        holder.onChanged(() -> null);
        holder.onCompleted();
        // The three events queue three tasks in order: frames, ready, then the throwing execute.
        holder.execute();
        assertEquals(Collections.emptyList(), heard);
        queued.get(0).run();
        queued.get(1).run();
        assertEquals(Arrays.asList("frames true", "ready"), heard);
        try {
            // The listener's exception is rethrown from the task as the same instance.
            queued.get(2).run();
            fail();
        } catch (IllegalStateException expected) {
            assertSame(boom, expected);
        }
        // The stream is also ended with a status whose cause is that exception.
        assertSame(boom, stream.status.getCause());
    }

    /** The connection's write task moves the pending bytes to the sink; a failing sink goes to the error handler. */
    @Test
    public void writeTaskFlushesPendingBytesAndReportsAFailingSink() throws Exception {
        final List<Throwable> errors = new ArrayList<>();
        // Write errors go to the handler, errors::add, instead of escaping from run.
        TaskHost host = new TaskHost(errors::add);
        Buffer3 out = new Buffer3();
        host.sink = out;
        host.pendingBuffer.writeUtf8("frame");
        // The pending bytes and the flag are set by hand, as a caller queuing a frame would set
        // them.
        host.writePending = true;
        // One run moves all the pending bytes to the sink, empties the buffer and clears the flag.
        new PacketWriter(host).run();
        assertEquals("frame", out.readUtf8());
        assertEquals(0, host.pendingBuffer.size());
        assertEquals(false, host.writePending);
        assertEquals(Collections.emptyList(), errors);

        final java.io.IOException broken = new java.io.IOException();
        // A sink whose write always throws the same IOException.
        host.sink = new Sink() {
            @Override
            public void write(Buffer3 source, long byteCount) throws java.io.IOException {
                throw broken;
            }

            @Override
            public void flush() {
            }

            @Override
            public Timeout3 timeout() {
                return null;
            }

            @Override
            public void close() {
            }
        };
        // run does not throw here; the failure reaches the handler as that exact exception.
        new PacketWriter(host).run();
        assertEquals(Collections.<Throwable>singletonList(broken), errors);
    }
}
