/*
 * The call is set up through the chained setters and then started once. After that, request,
 * sendMessage and halfClose drive the opened stream. Stream events come back to StreamEvents,
 * which forwards them to the caller's listener through callExecutor. The final close stops the
 * scope listener and the deadline timer. A cancel from the caller, the scope or a failing listener
 * cancels the stream, and the close then arrives through the same StreamEvents path.
 */
package app.util;

import java.io.InputStream;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * The client call of a channel: on start it opens its stream through the channel's stream provider ({@link DRw})
 * and hands the stream's headers, messages, readiness and close to the caller's listener on the call executor.
 * A call whose scope is already cancelled closes at once ({@link UpdateTask}); one whose deadline has passed
 * closes with DEADLINE_EXCEEDED without a stream; a deadline still ahead cancels the stream when it passes
 * ({@link ElapsedTimeLogger}), and so does the cancellation of the call's scope.
 */
public final class Invocation<ReqT, RespT> extends ClientCall2<ReqT, RespT> {
    public final MethodDescriptor<ReqT, RespT> method;
    public final Executor callExecutor;
    public final CallScope context;
    public final BooleanSource callOptions;
    public final DRw streamProvider;
    @Nullable public final ScheduledExecutorService deadlineCancellationExecutor;
    @Nullable public final StatsCollector callsTracer;
    public final EventListener3 cancellationListener = new ScopeCancelled();
    /**
     * Null until start opens a stream; it stays null if start ended early because of a cancelled
     * scope or an expired deadline.
     */
    public volatile StateHandler stream;
    public volatile ScheduledFuture<?> deadlineCancellationFuture;
    /**
     * Plain flags checked by the state preconditions; start sets started, and cancel and halfClose
     * each set their own flag once.
     */
    public boolean started;
    public boolean cancelCalled;
    public boolean halfCloseCalled;
    public boolean fullStreamDecompression;
    public NamedRegistry decompressorRegistry;
    public Object compressorRegistry;

    public Invocation(MethodDescriptor<ReqT, RespT> method, Executor executor, BooleanSource callOptions,
            DRw streamProvider, @Nullable ScheduledExecutorService deadlineCancellationExecutor,
            @Nullable StatsCollector callsTracer, Object configSelector) {
        this.method = method;
        // Each listener callback is submitted to this wrapper rather than straight to the given
        // executor.
        this.callExecutor = new SerialExecutor2(executor);
        // The scope is captured when the call is built, not when it starts; its cancellation and
        // deadline govern the call.
        this.context = CallScope.current();
        this.callOptions = callOptions;
        this.streamProvider = streamProvider;
        this.deadlineCancellationExecutor = deadlineCancellationExecutor;
        this.callsTracer = callsTracer;
    }

    public Invocation<ReqT, RespT> setFullStreamDecompression(boolean fullStreamDecompression) {
        this.fullStreamDecompression = fullStreamDecompression;
        return this;
    }

    public Invocation<ReqT, RespT> setDecompressorRegistry(NamedRegistry decompressorRegistry) {
        this.decompressorRegistry = decompressorRegistry;
        return this;
    }

    public Invocation<ReqT, RespT> setCompressorRegistry(Object compressorRegistry) {
        this.compressorRegistry = compressorRegistry;
        return this;
    }

    @Override
    public void start(CallListener<RespT> observer, TypedBundle headers) {
        // start may run only once, and never after cancel.
        Preconditions6.checkState(!started);
        Preconditions6.checkState(!cancelCalled);
        Preconditions6.checkNotNull(observer);
        Preconditions6.checkNotNull(headers);
        started = true;
        // A scope cancelled already gets no stream at all; the caller's listener is told on the
        // call executor.
        if (context.isCancelled()) {
            callExecutor.execute(new UpdateTask(this, observer));
            return;
        }
        StreamEvents events = new StreamEvents(observer);
        Deadline deadline = effectiveDeadline();
        if (deadline != null && deadline.isExpired()) {
            // The close goes through the same StreamEvents path a stream would use, so the caller
            // still sees onClose on the executor, with DEADLINE_EXCEEDED and empty trailers.
            events.onRequest(RpcStatus.DEADLINE_EXCEEDED, null, new TypedBundle());
            return;
        }
        StateHandler opened = streamProvider.openStream(method, callOptions, headers, context);
        // The field is set before the listener and scope watcher are attached, so ScopeCancelled
        // and fail can already reach the stream.
        stream = opened;
        if (deadline != null) {
            opened.setRequest(deadline);
        }
        opened.setEnabled(fullStreamDecompression);
        if (decompressorRegistry != null) {
            opened.setFormat(decompressorRegistry);
        }
        if (callsTracer != null) {
            callsTracer.recordStart();
        }
        opened.setListener(events);
        context.addListener(cancellationListener, DirectExecutor2.instance());
        // No timer is scheduled when the effective deadline is the scope's own, or when there is
        // no executor for it; only a call deadline sooner than the scope's gets one. It fires
        // after the remaining nanoseconds and cancels the stream.
        if (deadline != null && !deadline.equals(context.getDeadline()) && deadlineCancellationExecutor != null) {
            long remainingNanos = deadline.timeRemaining(TimeUnit.NANOSECONDS);
            deadlineCancellationFuture = deadlineCancellationExecutor.schedule(
                    new ElapsedTimeLogger(this, remainingNanos), remainingNanos, TimeUnit.NANOSECONDS);
        }
    }

    /** The sooner of the call's and its scope's deadlines; null when neither has one. */
    @Nullable
    public Deadline effectiveDeadline() {
        // Example: a call deadline 5 s away and a scope deadline 2 s away yield the scope's. With
        // no call deadline, the scope's is returned, which may itself be null.
        Deadline callDeadline = callOptions.getDeadline();
        Deadline scopeDeadline = context.getDeadline();
        if (callDeadline == null) {
            return scopeDeadline;
        }
        return scopeDeadline != null && scopeDeadline.isBefore(callDeadline) ? scopeDeadline : callDeadline;
    }

    @Override
    public void request(int numMessages) {
        // Demand may be 0; before a stream exists, or when none was opened, the request is
        // dropped.
        Preconditions6.checkState(started);
        Preconditions6.checkArgument(numMessages >= 0);
        if (stream != null) {
            stream.setBufferSize(numMessages);
        }
    }

    @Override
    public void cancel(@Nullable String message, @Nullable Throwable cause) {
        // With neither a message nor a cause, a plain CancellationException becomes the cause, so
        // the status description is never empty.
        if (message == null && cause == null) {
            cause = new CancellationException();
        }
        // Only the first cancel has any effect; later ones return at once.
        if (cancelCalled) {
            return;
        }
        cancelCalled = true;
        try {
            if (stream != null) {
                RpcStatus status = RpcStatus.CANCELLED;
                // The caller's message wins over the cause's text for the description.
                status = message != null ? status.withDescription(message) : status.withDescription(cause.toString());
                stream.cancel(cause != null ? status.withCause(cause) : status);
            }
        } finally {
            // Runs even if stream.cancel throws, so the scope listener and the deadline timer are
            // always released.
            stopWatching();
        }
    }

    @Override
    public void halfClose() {
        Preconditions6.checkState(started);
        // Half-closing is allowed once, and only on a started call that was not cancelled.
        Preconditions6.checkState(!cancelCalled);
        Preconditions6.checkState(!halfCloseCalled);
        halfCloseCalled = true;
        if (stream != null) {
            stream.finish();
        }
    }

    @Override
    public void sendMessage(ReqT message) {
        Preconditions6.checkState(started);
        Preconditions6.checkState(!cancelCalled);
        Preconditions6.checkState(!halfCloseCalled);
        if (stream == null) {
            // Messages sent when no stream was opened are dropped silently.
            return;
        }
        try {
            stream.setInput(method.streamRequest(message));
        } catch (RuntimeException e) {
            // Serialising the message failed: the stream is cancelled with the exception as cause,
            // and the message is not sent.
            stream.cancel(RpcStatus.CANCELLED.withCause(e));
            return;
        }
        if (method.getType() != MethodType.UNARY) {
            // Only unary calls skip the flush, since their single message is followed by
            // halfClose.
            stream.flush();
        }
    }

    @Override
    public boolean isReady() {
        // Only a started, not half-closed call with a stream can be ready; readiness itself is
        // what the stream's isClosed2 reports.
        return !halfCloseCalled && stream != null && stream.isClosed2();
    }

    /** Stops following the scope's cancellation and the deadline once the call is over. */
    public void stopWatching() {
        context.removeListener(cancellationListener);
        ScheduledFuture<?> future = deadlineCancellationFuture;
        if (future != null) {
            // The timer is cancelled without interrupting, in case it is already running.
            future.cancel(false);
        }
    }

    public static CallScope trackerOf(Invocation<?, ?> call) {
        return call.context;
    }

    public static CallScope ownerOf(Invocation<?, ?> call) {
        return call.context;
    }

    public static StateHandler streamOf(Invocation<?, ?> call) {
        return call.stream;
    }

    /** Tells the caller's listener that the call closed with {@code status}. */
    @SuppressWarnings("unchecked")
    public static void dispatch(Invocation<?, ?> call, CallListener listener, RpcStatus status, TypedBundle trailers) {
        // The call argument is not used; the status and trailers go straight to the listener.
        listener.onClose(status, trailers);
    }

    public static void dispatchRequest(Invocation<?, ?> call, CallListener listener, RpcStatus status, TypedBundle trailers) {
        dispatch(call, listener, status, trailers);
    }

    /** The call's scope was cancelled: so is its stream. */
    public final class ScopeCancelled implements EventListener3 {
        @Override
        public void onEvent(CallScope scope) {
            // The stream is read once into a local, because the volatile field is read again
            // elsewhere.
            StateHandler current = stream;
            if (current != null) {
                current.cancel(ContextCalls.statusOf(scope));
            }
        }
    }

    /** The stream's events, handed to the caller's listener on the call executor. */
    public final class StreamEvents implements ResultListener3 {
        public final CallListener<RespT> observer;
        /** A failure of the caller's listener; the call closes with it instead of the stream's status. */
        public RpcStatus listenerFailure;
        /**
         * Ensures the caller's listener sees onClose only once, even if several closes are queued.
         */
        public boolean closed;

        public StreamEvents(CallListener<RespT> observer) {
            this.observer = observer;
        }

        /** The listener threw: the stream is cancelled and the call closes with that failure. */
        private void fail(Throwable t) {
            // Runs on the call executor inside a callback. Once set, later headers, messages and
            // readiness are skipped, and the final close reports this status.
            listenerFailure = RpcStatus.CANCELLED.withCause(t);
            StateHandler current = stream;
            if (current != null) {
                current.cancel(listenerFailure);
            }
        }

        @Override
        public void onError(final TypedBundle headers) {
            callExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // After a listener failure, no more callbacks reach the caller, but the
                    // stream's close still does.
                    if (listenerFailure != null) {
                        return;
                    }
                    try {
                        observer.onHeaders(headers);
                    } catch (Throwable t) {
                        fail(t);
                    }
                }
            });
        }

        @Override
        public void onChanged(final PendingFrame frames) {
            callExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    InputStream message;
                    // Every queued message is drained and closed in the finally block, even when
                    // it is skipped after a failure or parsing throws.
                    while ((message = frames.takeStream()) != null) {
                        try {
                            if (listenerFailure == null) {
                                observer.onMessage(method.parseResponse(message));
                            }
                        } catch (Throwable t) {
                            fail(t);
                        } finally {
                            ArgumentUtils.closeQuietly(message);
                        }
                    }
                }
            });
        }

        @Override
        public void onCompleted() {
            // Calls whose client sends only one message get no readiness callbacks.
            if (method.getType().clientSendsOneMessage()) {
                return;
            }
            callExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (listenerFailure != null) {
                        return;
                    }
                    try {
                        observer.onReady();
                    } catch (Throwable t) {
                        fail(t);
                    }
                }
            });
        }

        @Override
        public void onRequest(RpcStatus status, ResponseInfo progress, TypedBundle trailers) {
            Deadline deadline = effectiveDeadline();
            // A cancellation seen after the deadline has passed is reported as DEADLINE_EXCEEDED
            // with fresh empty trailers, not CANCELLED. This covers a timer that fired or a scope
            // that timed out.
            if (status.getCode() == ErrorCodes2.CANCELLED && deadline != null && deadline.isExpired()) {
                status = RpcStatus.DEADLINE_EXCEEDED;
                trailers = new TypedBundle();
            }
            final RpcStatus finalStatus = status;
            final TypedBundle finalTrailers = trailers;
            callExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (closed) {
                        return;
                    }
                    closed = true;
                    RpcStatus closeStatus = finalStatus;
                    TypedBundle closeTrailers = finalTrailers;
                    // A listener failure replaces the stream's status and trailers, so the caller
                    // sees why its own callback stopped the call.
                    if (listenerFailure != null) {
                        closeStatus = listenerFailure;
                        closeTrailers = new TypedBundle();
                    }
                    // Watching stops before the tracer records the result and the listener hears
                    // the close, so no late timer or scope cancel reaches a finished call.
                    stopWatching();
                    if (callsTracer != null) {
                        callsTracer.recordResult(closeStatus.isOk());
                    }
                    dispatch(Invocation.this, observer, closeStatus, closeTrailers);
                }
            });
        }
    }
}
