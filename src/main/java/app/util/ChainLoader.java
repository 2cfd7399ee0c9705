package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The server's listener of one connection ({@link Worker}): the connection is closed at once when it isn't ready
 * within the server's handshake timeout ({@link #load}); each new stream of it gets a call
 * ({@link #registerHandler}): its method is looked up in the server's registry (an unknown one ends the stream
 * UNIMPLEMENTED) and the call starts on the server's executor ({@link ChainTask}) in a scope that the call's
 * timeout header cancels. The connection's end removes it from the server.
 */
public final class ChainLoader implements Registry {
    public final TraceFactory server;
    public final Worker transport;
    /** The streams of the calls that are starting, by the scope each call runs in. */
    final Map<CallScope, ErrorHandler4> startingStreams = new ConcurrentHashMap<CallScope, ErrorHandler4>();
    ScheduledFuture<?> handshakeTimeout;
    long streamCount;

    public ChainLoader(TraceFactory server, Worker transport) {
        this.server = server;
        this.transport = transport;
    }

    /** Starts the handshake timer: a connection that is not ready when it fires is closed at once. */
    public void load() {
        if (server.handshakeTimeoutMillis != Long.MAX_VALUE) {
            handshakeTimeout = server.scheduler.schedule(
                    () -> transport.shutdownNow(ErrorReporter2.CLOSED), server.handshakeTimeoutMillis,
                    TimeUnit.MILLISECONDS);
        }
    }

    private void cancelHandshakeTimeout() {
        if (handshakeTimeout != null) {
            handshakeTimeout.cancel(false);
            handshakeTimeout = null;
        }
    }

    /** The connection is ready: the handshake timer stops. */
    @Override
    public Metadata decorate(Metadata attributes) {
        cancelHandshakeTimeout();
        return attributes;
    }

    /** The connection has ended: the server lets it go. */
    @Override
    public void flush() {
        cancelHandshakeTimeout();
        synchronized (TraceFactory.getLock(server)) {
            TraceFactory.getList(server).remove(transport);
            TraceFactory.cleanup(server);
        }
    }

    @Override
    public void registerHandler(ErrorHandler4 stream, String methodName, TypedBundle headers) {
        Long timeoutNanos = headers.get(ArgumentUtils.TIMEOUT_KEY);
        CancelableTask2 scope = timeoutNanos == null ? new CancelableTask2(CallScope.ROOT)
                : new CancelableTask2(CallScope.ROOT, Deadline.after(timeoutNanos, TimeUnit.NANOSECONDS));
        StringLongPair tag = new StringLongPair(methodName, ++streamCount);
        EngineHolder jumpListener = new EngineHolder(new SerialExecutor2(server.executor), scope, tag, stream);
        stream.setListener(jumpListener);
        ManualFuture<MethodAndHandler<?, ?>> method = ManualFuture.create();
        MethodAndHandler<?, ?> found = server.registry.methods.get(methodName);
        if (found == null && server.registry.fallback != null) {
            found = server.registry.fallback.methods.get(methodName);
        }
        if (found == null) {
            stream.report(new ErrorReporter2(ErrorCodes2.UNIMPLEMENTED, methodName, null), new HeaderSink());
            method.cancel(false);
            scope.setFailure(null);
            return;
        }
        method.setValue(found);
        if (timeoutNanos != null) {
            CancelableTask2.startTimeout(scope, scope.getDeadline(), server.scheduler);
        }
        startingStreams.put(scope, stream);
        jumpListener.callExecutor.execute(new ChainTask(this, scope, tag, Logger2.createToken(), method, methodName,
                HeaderSink.of(headers), stream, jumpListener));
    }

    /**
     * Starts the call of the stream whose scope is current (a {@link ChainTask} runs in it): the method's handler
     * gets a call over the stream, and the listener it returns becomes the stream's.
     */
    @SuppressWarnings("unchecked")
    public static ErrorCode startCall(ChainLoader loader, String methodName, Object methodDefinition,
            HeaderSink headers) {
        CallScope scope = CallScope.current().cancellableAncestor;
        ErrorHandler4 stream = loader.startingStreams.remove(scope);
        MethodAndHandler<Object, Object> method = (MethodAndHandler<Object, Object>) methodDefinition;
        StreamCall<Object, Object> call = new StreamCall<Object, Object>(stream, method.getMethod(), scope);
        CallListener<Object> listener = ContextCalls.callWithContext(scope, call, headers, method.getHandler());
        return new CallStreamListener<Object>(call, Preconditions6.checkNotNull(listener, methodName));
    }

    /** A server call over its stream: responses and headers go to the stream, its close ends the stream. */
    static final class StreamCall<ReqT, RespT> extends ClientCall<ReqT, RespT> {
        final ErrorHandler4 stream;
        final MethodDescriptor<ReqT, RespT> method;
        final CallScope scope;

        StreamCall(ErrorHandler4 stream, MethodDescriptor<ReqT, RespT> method, CallScope scope) {
            this.stream = stream;
            this.method = method;
            this.scope = scope;
        }

        @Override
        public MethodDescriptor<ReqT, RespT> build() {
            return method;
        }

        @Override
        public boolean isCancelled() {
            return scope.isCancelled();
        }

        @Override
        public void request(int numMessages) {
            stream.request(numMessages);
        }

        @Override
        public void sendHeaders(TypedBundle headers) {
            stream.writeHeaders(HeaderSink.of(headers));
        }

        @Override
        public void sendMessage(RespT message) {
            stream.writeMessage(method.streamResponse(message));
        }

        @Override
        public void start(RpcStatus status, TypedBundle trailers) {
            stream.report(new ErrorReporter2(status.code, status.description, status.cause), HeaderSink.of(trailers));
        }
    }

    /** Hands a server stream's messages, readiness and half-close to the call's listener. */
    static final class CallStreamListener<ReqT> implements ErrorCode {
        final StreamCall<ReqT, ?> call;
        final CallListener<ReqT> listener;

        CallStreamListener(StreamCall<ReqT, ?> call, CallListener<ReqT> listener) {
            this.call = call;
            this.listener = listener;
        }

        @Override
        public void onChanged(PendingFrame frames) {
            InputStream message;
            while ((message = frames.takeStream()) != null) {
                try {
                    listener.onMessage(call.method.parseRequest(message));
                } finally {
                    try {
                        message.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        @Override
        public void onCompleted() {
            if (!call.isCancelled()) {
                listener.onReady();
            }
        }

        @Override
        public void execute() {
            listener.onHalfClose();
        }
    }
}
