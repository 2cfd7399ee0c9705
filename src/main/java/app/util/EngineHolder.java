package app.util;

import java.util.concurrent.Executor;

/**
 * The application's side of a server stream: each event of the stream runs the call's listener on the call's
 * executor, in the call's scope and under its trace tag (frames: {@link TracingTask}, ready: {@link TracedTask},
 * the client's half-close: {@link TracedTask2}). A listener that throws ends the stream with the failure's status.
 */
public final class EngineHolder implements ChangeListener, Task2, ClientStreamListener {
    public final Executor callExecutor;
    public final CallScope scope;
    public final StringLongPair tag;
    public final ErrorHandler4 stream;
    public ErrorCode listener;

    public EngineHolder(Executor callExecutor, CallScope scope, StringLongPair tag, ErrorHandler4 stream) {
        this.callExecutor = callExecutor;
        this.scope = scope;
        this.tag = tag;
        this.stream = stream;
    }

    /** Hands the stream's events to the call's listener from now on. */
    public void attach(ErrorCode listener) {
        Preconditions6.checkNotNull(listener);
        Preconditions6.checkState(this.listener == null);
        this.listener = listener;
    }

    @Override
    public void onChanged(PendingFrame frames) {
        callExecutor.execute(new TracingTask(this, DiagnosticScope.link(), frames));
    }

    @Override
    public void onCompleted() {
        callExecutor.execute(new TracedTask(this, DiagnosticScope.link()));
    }

    @Override
    public void execute() {
        callExecutor.execute(new TracedTask2(this, DiagnosticScope.link()));
    }

    @Override
    public void messagesAvailable(LogEntry messages) {
        onChanged(messages::nextStream);
    }

    @Override
    public void onEndOfStream() {
        execute();
    }

    @Override
    public void onReady() {
        onCompleted();
    }

    /** The stream has closed: the call's scope ends, cancelled unless the call completed. */
    @Override
    public void onClosed(RpcStatus status) {
        if (scope instanceof CancelableTask2) {
            ((CancelableTask2) scope).setFailure(status.isOk() ? null : status.asRuntimeException());
        }
    }

    public static CallScope tagOf(EngineHolder holder) {
        return holder.scope;
    }

    public static CallScope createTracker(EngineHolder holder) {
        return holder.scope;
    }

    public static CallScope scopeOf(EngineHolder holder) {
        return holder.scope;
    }

    public static StringLongPair stateOf(EngineHolder holder) {
        return holder.tag;
    }

    public static StringLongPair snapshot(EngineHolder holder) {
        return holder.tag;
    }

    public static StringLongPair traceTokenOf(EngineHolder holder) {
        return holder.tag;
    }

    public static ErrorCode listenerOf(EngineHolder holder) {
        Preconditions6.checkState(holder.listener != null);
        return holder.listener;
    }

    public static ErrorCode getEngine(EngineHolder holder) {
        return listenerOf(holder);
    }

    /** The listener failed: the stream ends with the failure's status. */
    public static void recordFailure(EngineHolder holder, Throwable failure) {
        holder.stream.report(ErrorReporter2.fromThrowable(failure), new HeaderSink());
    }

    public static void onFailure(EngineHolder holder, Throwable failure) {
        recordFailure(holder, failure);
    }

    public static void reportError(EngineHolder holder, Throwable failure) {
        recordFailure(holder, failure);
    }
}
