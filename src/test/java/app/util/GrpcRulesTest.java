/*
 * Pins down rules of the RPC call layer: metadata keys, status codes and their wire forms,
 * cancellable call scopes, segmented buffers, a channel that holds calls until its first
 * resolution, address rotation on connections, client and server interceptors, transfer and call
 * stats, percent-encoded status messages, DNS TXT parsing, and load-balancing policy selection.
 * Many listeners run through Runnable::run, so an assertion can follow the call that triggers them
 * directly. The only state shared between tests is the two static lists that policy(...)
 * processors write to, which the session test clears before using.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the call layer: metadata keys and values, status codes, call scopes, buffers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GrpcRulesTest {
    /**
     * Passes strings through unchanged both ways, so the metadata tests see exactly the values
     * they store.
     */
    private static final Codec1<String> TEXT = new Codec1<String>() {
        @Override
        public String toAsciiString(String value) {
            return value;
        }

        @Override
        public String parseAsciiString(String serialized) {
            return serialized;
        }
    };

    @Test
    public void metadataKeepsValuesPerKeyInOrder() {
        MetadataKey<String> key = MetadataKey.createSimpleKey("X-Trace", TEXT);
        // Key names are lowercased, so "X-Trace" becomes "x-trace".
        assertEquals("x-trace", key.getName());
        TypedBundle headers = new TypedBundle();
        headers.put(key, "a");
        // A separately created key with the same name addresses the same entries, so this adds a
        // second value under x-trace.
        headers.put(MetadataKey.createSimpleKey("x-trace", TEXT), "b");
        // get gives the last value added, while getAll gives every value in insertion order.
        assertEquals("b", headers.get(key));
        List<String> all = new ArrayList<>();
        for (String value : headers.getAll(key)) {
            all.add(value);
        }
        assertEquals(List.of("a", "b"), all);
        // removeIf returns how many values it removed (2). Afterwards getAll returns null, not an
        // empty iterable.
        assertEquals(2, headers.removeIf(key));
        assertFalse(headers.containsKey(key));
        assertNull(headers.getAll(key));
    }

    @Test(expected = IllegalArgumentException.class)
    public void metadataKeyRejectsCharactersOutsideTheNameSet() {
        // A space is outside the characters a key name may use, so creating the key throws.
        MetadataKey.createSimpleKey("bad key", TEXT);
    }

    @Test
    public void statusCodeSurvivesItsWireForm() {
        ByteCodec codec = new ByteCodec();
        byte[] wire = codec.serialize(RpcStatus.DEADLINE_EXCEEDED.withDescription("late"));
        // Only the numeric code goes on the wire, as ASCII digits: DEADLINE_EXCEEDED becomes "4"
        // and the description "late" is dropped.
        assertArrayEquals("4".getBytes(StandardCharsets.US_ASCII), wire);
        assertSame(ErrorCodes2.DEADLINE_EXCEEDED, codec.deserialize(wire).getCode());
        // Bytes that name no known code decode to UNKNOWN, and the raw text is kept as the
        // description.
        RpcStatus garbled = codec.deserialize("x".getBytes(StandardCharsets.US_ASCII));
        assertSame(ErrorCodes2.UNKNOWN, garbled.getCode());
        assertEquals("x", garbled.getDescription());
    }

    @Test
    public void registeredCloseCodesPassTheCheck() {
        // checkCode must return normally for both codes, and describeCode must have a description
        // for 1015.
        Codes.checkCode(1012);
        Codes.checkCode(1014);
        assertFalse(Codes.describeCode(1015) == null);
    }

    @Test
    public void statusIsFoundInsideWrappingExceptions() {
        RuntimeException thrown = RpcStatus.UNAVAILABLE.withDescription("down").asRuntimeException();
        // fromThrowable looks through the cause chain, so the UNAVAILABLE status is found under
        // the IllegalStateException wrapper; a chain with no status gives UNKNOWN.
        RpcStatus found = RpcStatus.fromThrowable(new IllegalStateException(thrown));
        assertSame(ErrorCodes2.UNAVAILABLE, found.getCode());
        RpcStatus other = RpcStatus.fromThrowable(new IllegalStateException("x"));
        assertSame(ErrorCodes2.UNKNOWN, other.getCode());
        // augmentDescription joins the extra text on a new line: "a", then "\n", then "b".
        assertEquals("a\nb", RpcStatus.OK.withDescription("a").augmentDescription("b").getDescription());
    }

    @Test
    public void cancellingAScopeReachesListenersAndChildScopes() {
        CancelableTask2 scope = new CancelableTask2(CallScope.ROOT);
        // The child has the cancellable scope as its parent, so cancelling that scope reaches the
        // child.
        CallScope child = new CallScope(scope, null, null);
        final List<CallScope> cancelled = new ArrayList<>();
        child.addListener(new EventListener3() {
            @Override
            public void onEvent(CallScope callScope) {
                cancelled.add(callScope);
            }
        }, DefaultExecutor.INSTANCE);
        // A scope that has not been cancelled has no status.
        assertNull(ContextCalls.statusOf(child));

        // Only the first failure counts: setFailure returns true once, then false, and the second
        // cause is ignored.
        assertTrue(scope.setFailure(new TimeoutException("slow")));
        assertFalse(scope.setFailure(new IllegalStateException()));
        assertEquals(List.of(child), cancelled);
        assertTrue(child.isCancelled());
        // The TimeoutException cause shows up on the child as DEADLINE_EXCEEDED.
        assertSame(ErrorCodes2.DEADLINE_EXCEEDED, ContextCalls.statusOf(child).getCode());
        // The cancelled scope keeps no listeners afterwards.
        assertEquals(0, scope.getListenerCount());
    }

    @Test
    public void attachingAScopeMakesItCurrentUntilDetached() {
        CancelableTask2 scope = new CancelableTask2(CallScope.ROOT);
        // attach returns the scope that was current before. Passing it back to detach in the
        // finally block restores the thread's current scope even if the assertion throws.
        CallScope previous = scope.attach();
        try {
            assertTrue(scope.isCurrent());
        } finally {
            scope.detach(previous);
        }
        assertSame(CallScope.ROOT, CallScope.current());
        CallScope plain = new CallScope(CallScope.ROOT, null, null);
        final List<CallScope> ranIn = new ArrayList<>();
        plain.wrap(() -> ranIn.add(CallScope.current())).run();
        assertEquals(List.of(plain), ranIn);
        assertSame(CallScope.ROOT, CallScope.current());
    }

    @Test
    public void bufferChainReadsAcrossSegments() {
        BufferChain chain = new BufferChain();
        chain.append(new ByteSourceImpl(new byte[] {0, 0}));
        chain.append(new ByteSourceImpl(new byte[] {1, 2, 7, 8}));
        assertEquals(6, chain.remaining());
        // readInt takes 4 bytes across the segment boundary, 0,0 from the first and 1,2 from the
        // second, read big-endian as 0x0102 = 258.
        assertEquals(0x0102, chain.readInt());
        byte[] rest = new byte[2];
        // The last 2 bytes, 7 and 8, come from the second segment and leave nothing remaining.
        chain.readFully(rest, 0, 2);
        assertArrayEquals(new byte[] {7, 8}, rest);
        assertEquals(0, chain.remaining());
    }

    @Test
    public void linearFitInvertsAndHandlesVerticalLines() {
        // The line through (1, 3) with slope 2 is y = 3 + 2(x - 1). At x = 2 it gives 5, and its
        // inverse maps 5 back to 2.
        LinearFit line = LinearFit.through(1, 3).withSlope(2);
        assertEquals(5.0, line.apply(2), 0.0);
        assertEquals(2.0, line.inverse().apply(5), 0.0);
        // A line with infinite slope through (4, 0) reports isConstant.
        assertTrue(LinearFit.through(4, 0).withSlope(Double.POSITIVE_INFINITY).isConstant());
        assertTrue(Double.isNaN(LinearFit.forNaN().apply(1)));
    }

    @Test
    public void realChannelHoldsCallsUntilFirstResolutionAndClosesThemAfterShutdown() throws Exception {
        Settings2 channel = new Settings2();
        // Runs call work inline, so every effect of a channel call is visible by the time the call
        // returns.
        channel.callExecutor = Runnable::run;
        final List<String> made = new ArrayList<>();
        final List<Integer> requested = new ArrayList<>();
        // Records the method name of each call that reaches the target, and each request count
        // those calls receive.
        mhU target = new mhU() {
            @Override
            public <ReqT, RespT> ClientCall2<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method,
                    BooleanSource callOptions) {
                made.add(method.getFullMethodName());
                return new ClosingClientCall(null) {
                    @Override
                    public void request(int numMessages) {
                        requested.add(numMessages);
                    }
                };
            }

            @Override
            public String authority() {
                return "host";
            }
        };
        app.util.Config realChannel = new app.util.Config(channel, "host", target);
        StreamCodec<String> codec = new StreamCodec<String>() {
            @Override
            public java.io.InputStream toStream(String value) {
                return new java.io.ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public String parse(java.io.InputStream stream) {
                return "";
            }
        };
        Method2<String, String> method =
                new Method2<>(MethodDescriptor.create(MethodType.UNARY, "svc/Ping", codec, codec));

        // Until the channel gets its first config selector, newCall returns a pending
        // ExecutorCall2 and does not call the target.
        ClientCall2<String, String> pending = realChannel.newCall(method, BooleanSource.DEFAULT);
        assertTrue(pending instanceof ExecutorCall2);
        final List<Integer> requestedAtClose = new ArrayList<>();
        pending.start(new CallListener<String>() {
            @Override
            public void onClose(RpcStatus status, TypedBundle trailers) {
                requestedAtClose.add(requested.size());
            }
        }, new TypedBundle());
        // The request is held: the target has made no call yet, the channel's pending set holds
        // this one call, and its handle has items.
        pending.request(3);
        assertTrue(made.isEmpty());
        assertEquals(1, Settings2.getSet(channel).size());
        assertTrue(channel.handle.hasItems());

        // The first selector update, even a null one, releases the pending call. The target makes
        // the real call and the held request(3) is replayed on it.
        realChannel.updateConfigSelector(null);
        assertEquals(1, made.size());
        assertEquals(Collections.singletonList(3), requested);
        // the real call closed in its start, but the listener heard it only after the queued request ran
        assertEquals(Collections.singletonList(1), requestedAtClose);
        // With nothing left waiting, the pending set is dropped to null and the handle is empty.
        assertNull(Settings2.getSet(channel));
        assertFalse(channel.handle.hasItems());
        // After the first resolution, newCall goes straight to the target, so made grows at once.
        realChannel.newCall(method, BooleanSource.DEFAULT);
        assertEquals(2, made.size());

        // A new channel over the same settings with the shutdown flag set never reaches the
        // target. Its call closes the listener with ErrorReporter2.CLOSED.
        app.util.Config stopped = new app.util.Config(channel, "host", target);
        channel.shutdownFlag.set(true);
        final List<RpcStatus> closed = new ArrayList<>();
        stopped.newCall(method, BooleanSource.DEFAULT).start(new CallListener<String>() {
            @Override
            public void onClose(RpcStatus status, TypedBundle trailers) {
                closed.add(status);
            }
        }, new TypedBundle());
        assertEquals(2, made.size());
        assertSame(ErrorReporter2.CLOSED, closed.get(0));

        // a waiting call cancelled before the first resolution closes its listener, in the call's scope
        Settings2 waiting = new Settings2();
        // Fresh settings that never get a selector update, so every call made through them stays
        // pending.
        waiting.callExecutor = Runnable::run;
        CallScope scope = new CallScope(CallScope.ROOT, null, null);
        CallScope previous = scope.attach();
        ClientCall2<String, String> dropped = new app.util.Config(waiting, "host", target).newCall(method, BooleanSource.DEFAULT);
        scope.detach(previous);
        final List<CallScope> closedIn = new ArrayList<>();
        dropped.start(new CallListener<String>() {
            @Override
            public void onClose(RpcStatus status, TypedBundle trailers) {
                closed.add(status);
                closedIn.add(CallScope.current());
            }
        }, new TypedBundle());
        // Cancelling a call that is still pending closes its listener with CANCELLED.
        dropped.cancel(null, null);
        assertEquals(ErrorCodes2.CANCELLED, closed.get(1).code);
        assertSame(scope, closedIn.get(0));

        // a deadline that passes while the call waits closes it
        waiting.scheduledExecutor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
        new app.util.Config(waiting, "host", target).newCall(method,
                BooleanSource.DEFAULT.withDeadline(Deadline.after(1, java.util.concurrent.TimeUnit.MILLISECONDS)))
                .start(new CallListener<String>() {
                    @Override
                    public void onClose(RpcStatus status, TypedBundle trailers) {
                        closed.add(status);
                    }
                }, new TypedBundle());
        // By default, shutdown still runs delayed tasks that are already scheduled, so the 1 ms
        // deadline fires. awaitTermination waits for it before the assertion reads closed.
        waiting.scheduledExecutor.shutdown();
        assertTrue(waiting.scheduledExecutor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(ErrorCodes2.DEADLINE_EXCEEDED, closed.get(2).code);
    }

    @Test
    public void connectionTriesItsAddressesInTurnThenBacksOffAndStartsOver() throws Exception {
        final List<java.net.SocketAddress> tried = new ArrayList<>();
        final List<ConnectionCallbacks> handlers = new ArrayList<>();
        // Records each address tried and keeps the callbacks each new transport gets from
        // nextTask, so the test can report connect and failure events itself.
        ClientTransportFactory factory = new ClientTransportFactory() {
            @Override
            public LayoutSource newConnection(java.net.SocketAddress address, ConnectionConfig options,
                    EventSink2 logger) {
                tried.add(address);
                return new LayoutSource() {
                    public StreamKind getShadowState() { return null; }
                    public void removeListener(RpcStatus status) { }
                    public Runnable nextTask(ConnectionCallbacks callbacks) { handlers.add(callbacks); return null; }
                    public void addListener(RpcStatus status) { }
                    public void addListener(ErrorHandler2 callback, java.util.concurrent.Executor executor) { }
                    public StateHandler newCall(MethodDescriptor<?, ?> method, TypedBundle bundle,
                            BooleanSource source, LifecycleCallbacks[] callbacks) { return null; }
                    public ComputedFuture<Route> getStats() { return null; }
                    public SerialTag getSettings() { return null; }
                };
            }

            public java.util.concurrent.ScheduledExecutorService getExecutor() { return null; }
            public ConnectionState4 getConnectionState(ConnectionOptions credentials) { return null; }
            public void close() { }
        };
        java.net.SocketAddress first = java.net.InetSocketAddress.createUnresolved("first", 1);
        java.net.SocketAddress second = java.net.InetSocketAddress.createUnresolved("second", 1);
        java.util.concurrent.ScheduledExecutorService timer = java.util.concurrent.Executors.newScheduledThreadPool(1);
        // Two addresses, tried in list order. The single-thread timer also serves as a way to wait
        // for queued work.
        Connection3 connection = new Connection3(java.util.Arrays.asList(first, second), factory, null,
                () -> () -> 0L, new SerialExecutor(), timer, new EventLogger(EventLog.DEFAULT, null), null);
        // Starting from PENDING, the transition task begins connecting to the first address.
        connection.state = ConnectionState.PENDING;
        new StateTransitionTask(connection).run();
        assertEquals(ConnectionState.CONNECTING, connection.state);

        // Each pass connects the current transport, checks it reaches READY, then fails it with
        // UNAVAILABLE.
        for (int i = 0; i < 2; i++) {
            handlers.get(i).onConnected();
            // Submitting an empty task and waiting on it returns only after everything queued
            // before it on the one timer thread has run.
            timer.submit(() -> { }).get();
            assertSame(ConnectionState.READY, connection.state);
            handlers.get(i).onSent(RpcStatus.UNAVAILABLE);
            timer.submit(() -> { }).get();
            // A second wait also covers work queued by the task the first wait flushed.
            timer.submit(() -> { }).get();
        }
        timer.shutdown();
        // Losing a ready transport moves on to the next address. After the last address, the
        // connection starts over at the first, so first is tried twice.
        assertEquals(java.util.Arrays.asList(first, second, first), tried);
        assertEquals(ConnectionState.CONNECTING, connection.state);
        assertNull(connection.activeTransport);
    }

    @Test
    public void capturingInterceptorClearsAtStartThenKeepsHeadersAndTrailers() {
        // Both holders start non-null, so the server call can check that the interceptor cleared
        // them when the call started.
        java.util.concurrent.atomic.AtomicReference<HeaderSink> headers =
                new java.util.concurrent.atomic.AtomicReference<>(new HeaderSink());
        java.util.concurrent.atomic.AtomicReference<HeaderSink> trailers =
                new java.util.concurrent.atomic.AtomicReference<>(new HeaderSink());
        HeaderSink sentHeaders = new HeaderSink();
        HeaderSink sentTrailers = new HeaderSink();
        // On start, replays headers, one message, then a close with OK, all on the calling thread.
        ClientCall2<String, String> server = new ClientCall2<String, String>() {
            @Override
            public void start(CallListener<String> listener, TypedBundle metadata) {
                assertNull(headers.get());
                assertNull(trailers.get());
                listener.onHeaders(sentHeaders);
                listener.onMessage("reply");
                listener.onClose(ErrorReporter2.OK, sentTrailers);
            }

            @Override
            public void request(int numMessages) {
            }

            @Override
            public void cancel(String message, Throwable cause) {
            }

            @Override
            public void halfClose() {
            }

            @Override
            public void sendMessage(String message) {
            }
        };
        mhU channel = new mhU() {
            @Override
            @SuppressWarnings("unchecked")
            public <ReqT, RespT> ClientCall2<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method,
                    BooleanSource callOptions) {
                // Hands out that same call for any method, cast through a wildcard to fit the
                // generic signature.
                return (ClientCall2<ReqT, RespT>) (ClientCall2<?, ?>) server;
            }

            @Override
            public String authority() {
                return "local";
            }
        };
        List<Object> seen = new ArrayList<>();
        new ClientInterceptor(headers, trailers).<String, String>interceptCall(null, CallOptions.DEFAULT, channel)
                .start(new CallListener<String>() {
                    @Override
                    public void onMessage(String message) {
                        seen.add(message);
                    }

                    @Override
                    public void onClose(RpcStatus status, TypedBundle metadata) {
                        seen.add(status);
                    }
                }, new TypedBundle());
        // The interceptor keeps the exact header and trailer objects it saw and still passes the
        // message and the close on to the app listener, in order.
        assertSame(sentHeaders, headers.get());
        assertSame(sentTrailers, trailers.get());
        assertEquals(List.of("reply", ErrorReporter2.OK), seen);
    }

    @Test
    public void streamingInterceptorRemarshalsMessagesBothWays() {
        // Plain UTF-8 in both directions.
        StreamCodec<String> text = new StreamCodec<String>() {
            @Override
            public java.io.InputStream toStream(String value) {
                return new java.io.ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public String parse(java.io.InputStream stream) {
                try {
                    return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        // Encodes an integer n as n 'x' characters and decodes a stream to its character count.
        StreamCodec<Object> length = new StreamCodec<Object>() {
            @Override
            public java.io.InputStream toStream(Object count) {
                return new java.io.ByteArrayInputStream("x".repeat((Integer) count).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public Object parse(java.io.InputStream stream) {
                return text.parse(stream).length();
            }
        };
        List<Object> sent = new ArrayList<>();
        List<Object> received = new ArrayList<>();
        // Requires that it sees the method with its request marshaller swapped for length. Its
        // call records what is sent and answers 3 as soon as it starts.
        ServerServiceDefinition inner = new ServerServiceDefinition() {
            @Override
            public <ReqT, RespT> ClientCall2<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
                    CallOptions callOptions, mhU next) {
                assertSame(length, method.getRequestMarshaller());
                return new ClientCall2<ReqT, RespT>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void start(CallListener<RespT> listener, TypedBundle headers) {
                        listener.onMessage((RespT) Integer.valueOf(3));
                    }

                    @Override
                    public void request(int numMessages) {
                    }

                    @Override
                    public void cancel(String message, Throwable cause) {
                    }

                    @Override
                    public void halfClose() {
                    }

                    @Override
                    public void sendMessage(ReqT message) {
                        sent.add(message);
                    }
                };
            }
        };
        mhU target = new mhU() {
            @Override
            public <ReqT, RespT> ClientCall2<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method,
                    BooleanSource callOptions) {
                // Any call that reaches the target fails the test, because the inner interceptor
                // never calls next.
                throw new AssertionError("the interceptor makes the call");
            }

            @Override
            public String authority() {
                return "local";
            }
        };
        // The remarshalling wrapper re-encodes messages between the caller's text codec and
        // length. The chained channel still reports the target's authority.
        mhU channel = ChainUtils.chain(target, ServiceInterceptors.intercept(inner, length, length));
        assertEquals("local", channel.authority());
        ClientCall2<String, String> call = channel.newCall(
                MethodDescriptor.create(MethodType.UNARY, "svc/Echo", text, text), CallOptions.DEFAULT);
        call.start(new CallListener<String>() {
            @Override
            public void onMessage(String message) {
                received.add(message);
            }
        }, new TypedBundle());
        // "hello" is encoded with text and parsed with length, so inner sees 5. Inner's reply 3 is
        // encoded with length as "xxx" and parsed with text.
        call.sendMessage("hello");
        assertEquals(List.of(5), sent);
        assertEquals(List.of("xxx"), received);
    }

    @Test
    public void wrappedServerMethodRemarshalsForTheOriginalHandler() {
        StreamCodec<String> text = new StreamCodec<String>() {
            @Override
            public java.io.InputStream toStream(String value) {
                return new java.io.ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public String parse(java.io.InputStream stream) {
                try {
                    return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        // Encodes like text but uppercases when it parses.
        StreamCodec<String> upper = new StreamCodec<String>() {
            @Override
            public java.io.InputStream toStream(String value) {
                return text.toStream(value);
            }

            @Override
            public String parse(java.io.InputStream stream) {
                return text.parse(stream).toUpperCase(java.util.Locale.ROOT);
            }
        };
        // The handler was written for the original descriptor, which parses requests with upper.
        // The wrapped descriptor swaps the two marshallers.
        MethodDescriptor<String, String> original = MethodDescriptor.create(MethodType.UNARY, "svc/Echo", upper, text);
        MethodDescriptor<String, String> wrapped = MethodDescriptor.create(MethodType.UNARY, "svc/Echo", text, upper);
        List<Object> seen = new ArrayList<>();
        MethodAndHandler<String, String> served = InterceptorUtils.wrapMethod(
                MethodAndHandler.of(original, (call, headers) -> {
                    assertSame(original, call.build());
                    return new CallListener<String>() {
                        @Override
                        public void onMessage(String message) {
                            seen.add(message);
                            call.sendMessage("ok");
                        }
                    };
                }), wrapped);
        assertSame(wrapped, served.getMethod());
        ClientCall<String, String> serverCall = new ClientCall<String, String>() {
            @Override
            public MethodDescriptor<String, String> build() {
                return wrapped;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void request(int numMessages) {
            }

            @Override
            public void sendHeaders(TypedBundle headers) {
            }

            @Override
            public void sendMessage(String message) {
                seen.add(message);
            }

            @Override
            public void start(RpcStatus status, TypedBundle metadata) {
            }
        };
        // "hi" passes through text on the wrapped side and is parsed with upper for the handler,
        // giving "HI". The reply "ok" is encoded with text and parsed with the wrapped side's
        // upper, giving "OK".
        served.getHandler().newCall(serverCall, new TypedBundle()).onMessage("hi");
        assertEquals(List.of("HI", "OK"), seen);
    }

    @Test
    public void transferStatsCountStreamsAndMessagesAndSkipEmptyWrites() {
        // A one-element array lets the clock lambda see each new time that is set below.
        long[] now = {10};
        TransferStats stats = new TransferStats(() -> now[0]);
        stats.recordOpen();
        now[0] = 20;
        stats.recordClose();
        stats.recordResult(false);
        stats.recordBytes(7);
        now[0] = 30;
        // A zero-byte write at time 30, after the 7-byte write at time 20.
        stats.recordBytes(0);
        stats.recordThrottle();
        CallTimeouts snapshot = stats.snapshot();
        // Pins each snapshot field to the events above, which happened at clock readings 10, 20
        // and 30 and involved one 7-byte write.
        assertEquals(List.of(2L, 10L, 20L, 0L, 1L, 7L, 1L, 20L, 30L, -1L),
                List.of(snapshot.timeout1, snapshot.timeout2, snapshot.timeout3, snapshot.timeout4,
                        snapshot.timeout5, snapshot.timeout6, snapshot.timeout7, snapshot.timeout9,
                        snapshot.timeout10, snapshot.timeout11));
        // With a request range of 3 to 9 supplied, timeout12 reports the upper bound, 9.
        stats.setRequest(() -> new TimeRange(3, 9));
        assertEquals(9L, stats.snapshot().timeout12);
    }

    @Test
    public void callStatsCountStartsAndOutcomesAndKeepLastStart() {
        long[] now = {5};
        StatsCollector stats = new StatsCollector(() -> now[0]);
        // Two starts, at 5 and 8, then one success and two failures: the counts are 2, 1 and 2,
        // and the later start time 8 replaces the earlier 5.
        stats.recordStart();
        now[0] = 8;
        stats.recordStart();
        stats.recordResult(true);
        stats.recordResult(false);
        stats.recordResult(false);
        StatsRecordBuilder out = new StatsRecordBuilder();
        stats.exportTo(out);
        assertEquals(List.of(2L, 1L, 2L, 8L),
                List.of(out.startCount, out.successCount, out.failureCount, out.lastStartTime));
    }

    @Test
    public void statusMessagesArePercentEncodedOutsidePrintableAscii() {
        Codec2<String> codec = new PercentCodec();
        // '%', the newline and the UTF-8 bytes of 'é' (C3 A9) become uppercase %XX escapes; the
        // other printable ASCII characters pass as they are.
        byte[] wire = codec.serialize("a%b\né");
        assertEquals("a%25b%0A%C3%A9", new String(wire, StandardCharsets.US_ASCII));
        assertEquals("a%b\né", codec.deserialize(wire));
        // A '%' at the end with no hex after it is kept as written.
        assertEquals("100%", codec.deserialize("100%".getBytes(StandardCharsets.US_ASCII)));
        // An invalid escape "%zz" is kept as written, while the lowercase escape "%0a" still
        // decodes to a newline.
        assertEquals("%zz\n", codec.deserialize("%zz%0a".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void txtRecordsLoseQuotesAndSpacesOutsideThem() throws Exception {
        // The lookup returns the same two TXT strings for any type and name.
        DnsResolver resolver = new DnsResolver((type, name) -> List.of("\"a b\" c", "\"x\\\"y\""));
        // Quoted parts keep their spaces and lose their quotes, spaces outside quotes are dropped,
        // and \" inside quotes becomes a literal quote, so "\"a b\" c" becomes "a bc".
        assertEquals(List.of("a bc", "x\"y"), resolver.lookupTxt("example.org"));
    }

    /**
     * Each processor built by this provider appends its name to finished when it finishes, and
     * appends "name=tag" to received for each request.
     */
    private static PolicyProvider policy(String name, int priority, boolean available) {
        return new PolicyProvider() {
            @Override
            public boolean isAvailable() {
                return available;
            }

            @Override
            public int getPriority() {
                return priority;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public AbstractBatchProcessor newProcessor(AbstractChannelProvider helper) {
                return new AbstractBatchProcessor() {
                    @Override
                    public void onEvent(RpcStatus status) {
                    }

                    @Override
                    public void onFinish() {
                        finished.add(name);
                    }

                    @Override
                    public void processRequest(ItemGroup update) {
                        received.add(name + "=" + update.getTag());
                    }
                };
            }
        };
    }

    /**
     * Static so the providers built by policy can reach them. Any test that reads them has to
     * clear them first.
     */
    private static final List<String> finished = new ArrayList<>();
    private static final List<String> received = new ArrayList<>();

    @Test
    public void responseBodyWithoutLengthIsReadUntilTheServerCloses() throws Exception {
        // Reads a body from a source buffer holding "hello", with the state set directly to
        // reading a body of no declared length.
        Http1Codec codec = new Http1Codec(null, null, new Buffer3().writeUtf8("hello"), new Buffer3());
        codec.state = Http1Codec.STATE_READING_RESPONSE_BODY;
        CheckedSource body = new CheckedSource(codec);
        Buffer3 sink = new Buffer3();
        // The first read returns all 5 bytes and leaves the state unchanged. Only reaching the end
        // of the source moves the codec to CLOSED, and later reads keep returning -1.
        assertEquals(5, body.read(sink, 100));
        assertEquals(Http1Codec.STATE_READING_RESPONSE_BODY, codec.state);
        assertEquals(-1, body.read(sink, 100));
        assertEquals(Http1Codec.STATE_CLOSED, codec.state);
        assertEquals(-1, body.read(sink, 100));
        body.close();
        // A read after close throws IllegalStateException, and the bytes already read stay in the
        // sink.
        try {
            body.read(sink, 1);
            org.junit.Assert.fail();
        } catch (IllegalStateException expected) {
            assertEquals("hello", sink.readUtf8());
        }
        Http1Codec abandoned = new Http1Codec(null, null, new Buffer3().writeUtf8("rest"), new Buffer3());
        abandoned.state = Http1Codec.STATE_READING_RESPONSE_BODY;
        // Closing a body that was never read to its end also moves its codec to CLOSED.
        new CheckedSource(abandoned).close();
        assertEquals(Http1Codec.STATE_CLOSED, abandoned.state);
    }

    @Test
    public void serviceConfigSelectsTheFirstRegisteredPolicy() {
        ProviderRegistry registry = new ProviderRegistry();
        PolicyProvider roundRobin = policy("round_robin", 5, true);
        registry.register(roundRobin);
        // pick_first is the default, but only round_robin is registered.
        ResolverSettings settings = new ResolverSettings(registry, "pick_first");
        Map<String, ?> config = Map.of("x", 1.0);
        // The grpclb entry has no registered provider and is skipped, so round_robin is chosen
        // with its own config map.
        Result3 chosen = settings.parseServiceConfig(Map.of(
                "loadBalancingConfig", List.of(Map.of("grpclb", Map.of()), Map.of("round_robin", config))));
        assertEquals(new KeyValue(roundRobin, config), chosen.getValue());
        // The older loadBalancingPolicy field is matched regardless of case and comes with an
        // empty config.
        assertEquals(new KeyValue(roundRobin, Map.of()),
                settings.parseServiceConfig(Map.of("loadBalancingPolicy", "ROUND_ROBIN")).getValue());
        // If no entry in the list has a registered provider, the result is an UNKNOWN error.
        assertEquals(ErrorCodes2.UNKNOWN, settings.parseServiceConfig(
                Map.of("loadBalancingConfig", List.of(Map.of("grpclb", Map.of())))).getError().getCode());
        // An entry with more than one policy key is also an UNKNOWN error.
        assertEquals(ErrorCodes2.UNKNOWN, settings.parseServiceConfig(
                Map.of("loadBalancingConfig", List.of(Map.of("a", Map.of(), "b", Map.of())))).getError().getCode());
        // With neither field present, the result is null rather than a value or an error.
        assertNull(settings.parseServiceConfig(Map.of()));
        Map<String, ?> serviceConfig = Map.of("loadBalancingPolicy", "round_robin");
        // The full service-config parser hands the load-balancing part to these settings.
        ServiceConfig parsed = (ServiceConfig) new MapLookupRule(false, 5, 5, settings).parseServiceConfig(serviceConfig).getValue();
        assertEquals(new KeyValue(roundRobin, Map.of()), parsed.getLoadBalancingConfig());
        assertEquals(ErrorCodes2.UNKNOWN, new MapLookupRule(false, 5, 5, settings)
                .parseServiceConfig(Map.of("loadBalancingPolicy", "grpclb")).getError().getCode());
    }

    @Test
    public void sessionControllerSwitchesPolicyAndFailsWhenItsDefaultIsGone() {
        // Providers from other tests write to the same static lists.
        finished.clear();
        received.clear();
        List<Object> states = new ArrayList<>();
        AbstractChannelProvider helper = new AbstractChannelProvider() {
            @Override
            public void startTransport(TransportKind kind, Resolver3 picker) {
                states.add(kind);
                states.add(picker.pick(null).status);
            }

            @Override
            public EventSink2 getHelperProvider() {
                return new EventSink2() {
                    @Override
                    public void logError(EventSource source, String msg) {
                    }

                    @Override
                    public void logFormatted(EventSource source, String msg, Object... args) {
                    }
                };
            }
        };
        ProviderRegistry registry = new ProviderRegistry();
        PolicyProvider pickFirst = policy("pick_first", 5, true);
        registry.register(pickFirst);
        // The controller starts on the default pick_first policy.
        SessionController2 controller = new ResolverSettings(registry, "pick_first").newCall(helper);
        List<GroupItem> items = List.of(new GroupItem() {});
        // A tagged update switches policy: pick_first finishes, and round_robin receives the
        // update with its "cfg" tag.
        assertSame(RpcStatus.OK, controller.processMessage(ItemGroup.builder().setItems(items)
                .setTag(new KeyValue(policy("round_robin", 5, true), "cfg")).build()));
        assertEquals(List.of("pick_first"), finished);
        assertEquals(List.of("round_robin=cfg"), received);
        assertEquals(TransportKind.FALLBACK, states.get(0));
        // An update with no items (and a null config) returns a DATA_LOSS status.
        assertEquals(ErrorCodes2.DATA_LOSS, controller.processMessage(ItemGroup.builder()
                .setTag(new KeyValue(controller.getCurrentFactory(), null)).build()).getCode());

        // With the default provider gone, an untagged update still returns OK. The helper gets
        // ERROR with a picker that fails with UNAVAILABLE, and the controller goes idle with no
        // factory.
        registry.unregister(pickFirst);
        assertSame(RpcStatus.OK, controller.processMessage(ItemGroup.builder().setItems(items).build()));
        assertEquals(TransportKind.ERROR, states.get(2));
        assertEquals(ErrorCodes2.UNAVAILABLE, ((RpcStatus) states.get(3)).getCode());
        assertTrue(controller.getCurrentState() instanceof IdleProcessor);
        assertNull(controller.getCurrentFactory());
    }

    @Test
    public void policyRegistryKeepsTheHighestPriorityProviderPerName() {
        ProviderRegistry registry = new ProviderRegistry();
        PolicyProvider high = policy("pick_first", 6, true);
        PolicyProvider low = policy("pick_first", 4, true);
        // Of two providers with the same name, the one with the higher priority is found, and
        // unregistering it brings the lower one back.
        registry.register(high);
        registry.register(low);
        assertSame(high, registry.findByName("pick_first"));
        registry.unregister(high);
        assertSame(low, registry.findByName("pick_first"));
        try {
            // An unavailable provider is refused with IllegalArgumentException and never becomes
            // findable.
            registry.register(policy("ring", 9, false));
            org.junit.Assert.fail();
        } catch (IllegalArgumentException expected) {
            assertNull(registry.findByName("ring"));
        }
    }

    /** The policy registry's loader keeps the providers the class path lists that are available, highest priority first. */
    @Test
    public void policyLoaderKeepsAvailableProvidersByPriority() {
        List<PolicyProvider> loaded = ServiceLoaderUtil.loadAll(PolicyProvider.class, ProviderRegistry.bootstrapClasses,
                PolicyProvider.class.getClassLoader(), new ItemPredicate());
        assertEquals(2, loaded.size());
        assertTrue(loaded.get(0) instanceof HighPolicy);
    }

    /**
     * Public static classes with implicit public no-arg constructors, so they can be created by
     * reflection. LowPolicy has priority 4.
     */
    public static class LowPolicy extends PolicyProvider {
        @Override public boolean isAvailable() { return true; }
        @Override public int getPriority() { return 4; }
        @Override public String getName() { return "listed"; }
        @Override public AbstractBatchProcessor newProcessor(AbstractChannelProvider helper) { return null; }
    }

    /**
     * Reports itself unavailable, so it is dropped and only two of the three providers are kept.
     */
    public static class OffPolicy extends LowPolicy { @Override public boolean isAvailable() { return false; } }

    /**
     * Priority 6 puts it ahead of LowPolicy's 4.
     */
    public static class HighPolicy extends LowPolicy { @Override public int getPriority() { return 6; } }

    @Test
    public void deframerQueueKeepsMessagesAndRunsEventsOnTheTransportThread() {
        List<Object> heard = new ArrayList<>();
        List<Runnable> transportThread = new ArrayList<>();
        StreamCallback2 sink = new StreamCallback2() {
            @Override public void onProgress(int bytesRead) { heard.add(bytesRead); }
            @Override public void onStreamsAvailable(LogEntry producer) { }
            @Override public void onClosed(boolean hasPartialMessage) { heard.add(hasPartialMessage); }
            @Override public void onFailed(Throwable cause) { heard.add(cause); }
        };
        // The transport executor only collects tasks, so the test decides when they run.
        StreamQueue queue = new StreamQueue(sink, transportThread::add);
        java.io.InputStream first = new java.io.ByteArrayInputStream(new byte[1]);
        java.io.InputStream second = new java.io.ByteArrayInputStream(new byte[2]);
        java.util.Iterator<java.io.InputStream> messages = java.util.Arrays.asList(first, second).iterator();
        // Yields the two streams in order, then null once they are used up.
        queue.onStreamsAvailable(new LogEntry() {
            @Override public java.io.InputStream openStream() { return messages.hasNext() ? messages.next() : null; }
        });
        // pollStream pulls the producer's messages straight away, in order, and returns null when
        // it has none left.
        assertSame(first, queue.pollStream());
        assertSame(second, queue.pollStream());
        assertNull(queue.pollStream());

        IllegalStateException failure = new IllegalStateException();
        // Progress, close and failure are not passed on directly; each becomes a task for the
        // transport thread.
        queue.onProgress(5);
        queue.onClosed(true);
        queue.onFailed(failure);
        assertTrue(heard.isEmpty());
        // Running the collected tasks in order delivers the three events in the order they were
        // queued.
        for (Runnable task : transportThread) {
            task.run();
        }
        assertEquals(java.util.Arrays.asList(5, true, failure), heard);
    }

    @Test
    public void requestQueueDeframesWhenPolledThenMovesToTransportThread() {
        java.io.InputStream message = new java.io.ByteArrayInputStream(new byte[1]);
        List<Object> heard = new ArrayList<>();
        List<LogEntry> producers = new ArrayList<>();
        StreamCallback2 transport = new StreamCallback2() {
            @Override public void onProgress(int bytesRead) { }
            @Override public void onStreamsAvailable(LogEntry producer) { producers.add(producer); }
            @Override public void onClosed(boolean hasPartialMessage) { }
            @Override public void onFailed(Throwable cause) { }
        };
        // onResponse records "deframe" and announces one message through whatever listener was
        // attached.
        StreamDelegate deframer = new StreamDelegate() {
            StreamCallback2 listener;
            @Override public void attach(StreamCallback2 listener) { this.listener = listener; }
            @Override public void onResponse(ByteReader data) {
                heard.add("deframe");
                listener.onStreamsAvailable(new InputStreamHolder(message));
            }
            @Override public void onProgress(int count) { heard.add(count); }
            @Override public boolean isFinished() { return true; }
            @Override public void cancel() { }
            @Override public void setPriority(int maxMessageSize) { }
            @Override public void addListener(AuthCredential2 decompressor) { }
            @Override public void removeListener(StreamListener decompressor) { }
            @Override public void onStart() { }
            @Override public void close() { }
        };
        RequestQueue queue = new RequestQueue(transport, Runnable::run, deframer);
        // A response is not deframed at once; the queue only announces a producer to the
        // transport.
        queue.onResponse(null);
        assertTrue(heard.isEmpty());
        assertEquals(1, producers.size());
        // Pulling from that producer is what runs the deframer, which adds the first "deframe".
        assertSame(message, producers.get(0).next());
        // Drained while the deframer still holds messages: from now on it runs on the transport thread.
        assertNull(producers.get(0).next());
        // Progress and the next response now reach the deframer directly through the inline
        // executor, and the deframer announces a second producer.
        queue.onProgress(3);
        queue.onResponse(null);
        assertEquals(java.util.Arrays.asList("deframe", 3, "deframe"), heard);
        assertEquals(2, producers.size());
    }

    @Test
    public void indexedMapBindsEachValueToOneKeyThroughItsEntries() {
        IndexedHashMap<String, Integer> map = new IndexedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        java.util.Map.Entry<String, Integer> a = map.entrySet().iterator().next();
        try {
            // Values are bound one-to-one to keys, so setting a's entry to 2, which b holds, is
            // refused.
            a.setValue(2);
            throw new AssertionError("2 is bound to b");
        } catch (IllegalArgumentException expected) {
        }
        // Setting an entry to its own value is allowed and returns the old value, 1. The free
        // value 3 is then accepted, and b keeps 2.
        assertEquals(Integer.valueOf(1), a.setValue(1));
        assertEquals(Integer.valueOf(1), a.setValue(3));
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertEquals(Integer.valueOf(2), map.get("b"));
    }

    @Test
    public void guardedCallbackClosesMessagesThatComeAfterClose() {
        List<LogEntry> heard = new ArrayList<>();
        GuardedStreamCallback guarded = new GuardedStreamCallback(new StreamCallback2() {
            @Override public void onProgress(int bytesRead) { }
            @Override public void onStreamsAvailable(LogEntry producer) { heard.add(producer); }
            @Override public void onClosed(boolean hasPartialMessage) { }
            @Override public void onFailed(Throwable cause) { }
        });
        boolean[] closed = new boolean[1];
        // Both producers set the same flag when closed, so the flag shows that some producer was
        // closed.
        class Producer implements LogEntry, java.io.Closeable {
            @Override public void close() { closed[0] = true; }
        }
        Producer early = new Producer();
        guarded.onStreamsAvailable(early);
        guarded.onClosed(false);
        // A producer that arrives after onClosed is not passed on; it is closed instead.
        guarded.onStreamsAvailable(new Producer());
        assertEquals(java.util.Arrays.asList(early), heard);
        assertTrue(closed[0]);
    }

    @Test
    public void directAddressResolvesToItsOneAddress() throws Exception {
        // An unresolved address, so no DNS lookup takes place.
        java.net.InetSocketAddress address = java.net.InetSocketAddress.createUnresolved("localhost", 8443);
        NameResolver resolver = new ProxyAddress(address, "authority").createConnection(new java.net.URI("direct:///x"), null);
        List<BatchInfo> sent = new ArrayList<>();
        // Starting the resolver sends exactly one batch, holding a single address group for the
        // given address; the service authority is the string passed to the constructor.
        resolver.startWithListener2(new AbstractBatchSender() {
            @Override public void onStart(ErrorReporter2 callback) { }
            @Override public void sendBatch(BatchInfo batchInfo) { sent.add(batchInfo); }
        });
        assertEquals("authority", resolver.getServiceAuthority());
        assertEquals(1, sent.size());
        assertEquals(java.util.Collections.singletonList(new AddressGroup(address)), sent.get(0).getBatch());
    }

    /** A buffered stream listener holds its events until drained, then hands them on in order, later ones at once. */
    @Test
    public void bufferedListenerHoldsEventsUntilDrainedThenPassesThemInOrder() {
        List<String> heard = new ArrayList<>();
        BufferedListener buffered = new BufferedListener(new ResultListener3() {
            @Override public void onChanged(PendingFrame frames) { heard.add("messages"); }
            @Override public void onCompleted() { heard.add("ready"); }
            @Override public void onError(TypedBundle headers) { heard.add("headers"); }
            @Override public void onRequest(RpcStatus status, ResponseInfo info, TypedBundle trailers) {
                heard.add(status.getCode().name());
            }
        });
        // The three events arrive before any drain, so none reaches the inner listener yet.
        buffered.onError(new TypedBundle());
        buffered.onChanged(() -> null);
        buffered.onCompleted();
        assertTrue(heard.isEmpty());
        buffered.drainQueue();
        // Once drained, the listener passes later events on at once, after the held ones, so the
        // list ends with the code name "CANCELLED".
        buffered.onRequest(RpcStatus.CANCELLED, ResponseInfo.PROCESSED, new TypedBundle());
        assertEquals(java.util.Arrays.asList("headers", "messages", "ready", "CANCELLED"), heard);
    }
}
