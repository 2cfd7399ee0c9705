/*
 * Runs one client call as a series of attempts while the caller sees a single stream. Every call
 * the caller makes is turned into a step and appended to steps.listeners under lock, so each
 * attempt can replay the same steps. AttemptListener receives each attempt's events and, under the
 * same lock, decides whether that attempt commits, is retried, waits for other hedges, or closes
 * the call. close posts the final status to the call executor, and from there it reaches the
 * listener held in outcome. setListener must be called to open the first attempt; steps recorded
 * before it are replayed when it runs.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The channel's retrying stream (made by {@link ClientDelegate} when retries are on). Every step done to it,
 * its start included, is recorded and replayed on each attempt, an attempt being a stream from the channel's
 * stream provider. An attempt that closes with one of the retry policy's codes before it has received anything
 * is followed by another after a random backoff, while the policy's attempts last and the throttle allows it;
 * otherwise its close (or its first headers or messages, which commit the call) goes to the caller's listener.
 * With a hedging policy, a new attempt opens after each hedging delay ({@link DeferredExecutor}) while the
 * policy's attempts last; the first attempt to receive commits the call and the others are cancelled; a close
 * with one of the policy's non-fatal codes ends the call only when no attempt is open and none follows.
 */
public final class ChannelCall<ReqT> extends EventRegistry<ReqT> {
    /**
     * One generator shared by all calls; each retry delay is a uniform fraction of the current
     * backoff.
     */
    private static final Random RANDOM = new Random();

    /** Hands the call's close to the caller's listener (see {@link RequestRunnable2}). */
    private static final class Outcome implements Dispatcher {
        /**
         * Written by setListener before the first attempt opens; read later on the threads that
         * deliver attempt events, hence volatile.
         */
        volatile ResultListener3 listener;

        @Override
        public void dispatch(RpcStatus status, ResponseInfo info, TypedBundle trailers) {
            listener.onRequest(status, info, trailers);
        }
    }

    /** The hedged attempts of a call: how many were opened, the open ones, and whether no more follow. */
    public static final class Hedges {
        /**
         * Count of hedged attempts opened so far; canHedge compares it with
         * hedgingPolicy.maxAttempts.
         */
        public final int index;
        public final List<EntryState> active;
        public final boolean frozen;

        Hedges(int index, List<EntryState> active, boolean frozen) {
            this.index = index;
            // Each change builds a new Hedges, so a reader of the volatile hedges field always
            // sees a list that will not change under it.
            this.active = Collections.unmodifiableList(active);
            this.frozen = frozen;
        }

        /** These hedges with {@code attempt} open. */
        public Hedges pin(FlagTarget attempt) {
            // Copies the open list and adds the attempt, raising index by one: from index 1 with
            // [a], pinning b gives index 2 with [a, b].
            List<EntryState> open = new ArrayList<>(active);
            open.add(attempt.state);
            return new Hedges(index + 1, open, frozen);
        }

        /** These hedges, with no more to follow. */
        public Hedges unpin() {
            return new Hedges(index, active, true);
        }

        /**
         * Removing an attempt leaves index unchanged, so a closed attempt does not free a slot for
         * another hedge: index 2 with [a, b] becomes index 2 with [b].
         */
        Hedges without(EntryState attempt) {
            List<EntryState> open = new ArrayList<>(active);
            open.remove(attempt);
            return new Hedges(index, open, frozen);
        }
    }

    /** One recorded step that hands an action to the attempt's stream. */
    private abstract static class Step implements Writer2 {
        @Override
        public void runWith(EntryState attempt) {
            // Gives the step the attempt's own stream, so the same recorded step can run on any
            // attempt.
            run(attempt.target, attempt);
        }

        abstract void run(StateHandler stream, EntryState attempt);
    }

    public final ClientDelegate delegate;
    public final MethodDescriptor<ReqT, ?> method;
    public final TypedBundle headers;
    public final BooleanSource callOptions;
    /**
     * Null when retries are off; shouldRetry then always says no.
     */
    public final StatsSnapshot retryPolicy;
    /**
     * Null when hedging is off; hedges then stays null.
     */
    public final ClosedTask hedgingPolicy;
    public final TokenBucket throttle;
    public final CallScope scope;
    /**
     * The recorded steps in call order; RequestRunnable2 also receives it when the call closes.
     */
    public final ListenerHolder steps = new ListenerHolder(this);
    private final Outcome outcome;
    /**
     * Guards hedges, nextHedge, attempt, attempts, committed, retryPending, closed and
     * nextBackoffNanos.
     */
    final Object lock = new Object();
    /**
     * Null unless a hedging policy is set; startAttempt sets it, and each later change replaces
     * the whole snapshot.
     */
    volatile Hedges hedges;
    /**
     * The scheduled next hedge, cancelled in commitTo so that no attempt starts after the call is
     * committed.
     */
    TaskRequest nextHedge;
    /**
     * The attempt that receives the caller's steps; after a commit it is the winner.
     */
    private EntryState attempt;
    /**
     * Attempts opened so far. It serves as the index for open and is compared with
     * retryPolicy.count.
     */
    private int attempts;
    private boolean committed;
    /**
     * Set between a retryable close and the start of the next attempt; steps recorded meanwhile
     * run on no stream and are replayed when that attempt opens.
     */
    private boolean retryPending;
    private boolean closed;
    /**
     * The upper bound of the next retry delay, in nanoseconds.
     */
    private long nextBackoffNanos;

    public ChannelCall(ClientDelegate delegate, MethodDescriptor<ReqT, ?> method, TypedBundle headers,
            BooleanSource callOptions, StatsSnapshot retryPolicy, ClosedTask hedgingPolicy, TokenBucket throttle,
            CallScope scope) {
        // A fresh Outcome is made once, so the dispatcher given to super and the outcome field are
        // the same object.
        this(delegate, method, headers, callOptions, retryPolicy, hedgingPolicy, throttle, scope, new Outcome());
    }

    private ChannelCall(ClientDelegate delegate, MethodDescriptor<ReqT, ?> method, TypedBundle headers,
            BooleanSource callOptions, StatsSnapshot retryPolicy, ClosedTask hedgingPolicy, TokenBucket throttle,
            CallScope scope, Outcome outcome) {
        super(PlayerState.callExecutor(delegate.component, callOptions), outcome);
        this.delegate = delegate;
        this.method = method;
        this.headers = headers;
        this.callOptions = callOptions;
        this.retryPolicy = retryPolicy;
        this.hedgingPolicy = hedgingPolicy;
        this.throttle = throttle;
        this.scope = scope;
        this.outcome = outcome;
        // Zero without a retry policy, since no delay is then computed.
        this.nextBackoffNanos = retryPolicy == null ? 0 : retryPolicy.startTime;
    }

    /** Records {@code step} and runs it on the current attempt, if there is one. */
    private void record(Writer2 step) {
        synchronized (lock) {
            // After close, steps are dropped and not recorded.
            if (closed) {
                return;
            }
            // The step is added before it runs, so every attempt opened later replays it too.
            steps.listeners.add(step);
            // While hedges are still competing, the step runs on each pinned open attempt.
            // Otherwise it runs on the current attempt, unless a retry is pending.
            if (hedges != null && !committed) {
                for (EntryState hedge : hedges.active) {
                    if (hedge.pinned) {
                        step.runWith(hedge);
                    }
                }
            } else if (attempt != null && !retryPending) {
                step.runWith(attempt);
            }
        }
    }

    /** Opens the stream of attempt {@code index}; nothing runs on it before {@link #start}. */
    EntryState open(int index) {
        EntryState next = new EntryState(index);
        // The factory is chosen per method, headers and options, and the new stream's tracers are
        // bound to this attempt's slot.
        AsyncCallFactory factory = ClientDelegate.delegateFor(delegate, new TypedTriple(method, headers, callOptions));
        // The scope is attached only while the stream is created and is detached in finally, even
        // if newCall throws.
        CallScope previous = scope.attach();
        try {
            next.target = factory.newCall(method, headers, callOptions,
                    ArgumentUtils.buildTracers(callOptions, headers, next.slot, false));
        } finally {
            scope.detach(previous);
        }
        return next;
    }

    /** Replays the recorded steps on a hedged attempt, or cancels it if the call has committed meanwhile. */
    void start(EntryState hedge) {
        synchronized (lock) {
            if (!closed && !committed) {
                // Pinning under the lock means record, from then on, runs new steps on this hedge
                // as well as on the replayed ones.
                hedge.pinned = true;
                // Replays a copy of the list, so steps added during the replay do not change what
                // is being iterated.
                EventRegistry.fire(new ArrayList<>(steps.listeners), hedge);
                return;
            }
        }
        // Cancelling happens outside the lock and is reached only when the call has closed or
        // committed first.
        hedge.target.setCallback(RpcStatus.CANCELLED);
    }

    /** Whether another hedged attempt may follow {@code state}. */
    boolean canHedge(Hedges state) {
        // With maxAttempts 3, a hedge may follow at index 1 or 2 but not at index 3.
        return !committed && !state.frozen && state.index < hedgingPolicy.maxAttempts;
    }

    /** Commits the call to {@code winner}: no more hedges; returns the started attempts to cancel. */
    private List<EntryState> commitTo(EntryState winner) {
        // Called with lock held and hedges non-null. Marks the call committed and makes the winner
        // the current attempt.
        committed = true;
        attempt = winner;
        if (nextHedge != null) {
            java.util.concurrent.Future<?> pending = nextHedge.cancel();
            if (pending != null) {
                // The pending hedge is cancelled without interrupting it; if it has already
                // started, start sees committed and cancels its stream.
                pending.cancel(false);
            }
            nextHedge = null;
        }
        // The losers are returned rather than cancelled here, so that their streams are cancelled
        // after the lock is released.
        List<EntryState> losers = new ArrayList<>();
        for (EntryState hedge : hedges.active) {
            if (hedge != winner && hedge.pinned) {
                losers.add(hedge);
            }
        }
        return losers;
    }

    private static void cancelAll(List<EntryState> attempts) {
        for (EntryState other : attempts) {
            other.target.setCallback(RpcStatus.CANCELLED);
        }
    }

    /** Opens a stream for a new attempt and replays the recorded steps on it; with hedging, schedules the next. */
    private void startAttempt() {
        // A hedge is scheduled only after the lock is released; the TaskRequest shares the lock,
        // so the hedge can be cancelled in commitTo.
        TaskRequest hedge = null;
        synchronized (lock) {
            if (closed) {
                return;
            }
            // Clearing retryPending lets record run steps on the new attempt directly.
            retryPending = false;
            EntryState next = open(attempts++);
            attempt = next;
            if (hedgingPolicy != null) {
                // Each start begins a new hedge set with only this attempt open.
                hedges = new Hedges(1, Collections.singletonList(next), false);
                if (canHedge(hedges)) {
                    hedge = nextHedge = new TaskRequest(lock);
                }
            }
            next.pinned = true;
            EventRegistry.fire(new ArrayList<>(steps.listeners), next);
        }
        if (hedge != null) {
            // After hedgingPolicy.delay nanoseconds, DeferredExecutor gets the call and the
            // request so it can open the next hedge.
            hedge.attach(PlayerState.scheduledExecutor(delegate.component)
                    .schedule(new DeferredExecutor(this, hedge), hedgingPolicy.delay, TimeUnit.NANOSECONDS));
        }
    }

    /** Whether a close with {@code status} is followed by another attempt. */
    private boolean shouldRetry(RpcStatus status) {
        // Non-retryable codes return before the throttle is touched. Under hedging, commitTo has
        // already set committed by the time this is asked, so a hedged call is never retried.
        if (committed || retryPolicy == null || !retryPolicy.labels.contains(status.getCode())) {
            return false;
        }
        if (throttle != null && !throttle.tryAcquire()) {
            return false;
        }
        // With count 3, a close after attempt 1 or 2 is retried, but a close after attempt 3 is
        // not.
        return attempts < retryPolicy.count;
    }

    private void close(RpcStatus status, ResponseInfo info, TypedBundle trailers) {
        // The close is posted to the call executor, not run on the thread of the attempt that
        // closed.
        callExecutor.execute(new RequestRunnable2(steps, status, info, trailers));
    }

    /** The events of one attempt's stream. */
    private final class AttemptListener implements ResultListener3 {
        private final EntryState state;

        AttemptListener(EntryState state) {
            this.state = state;
        }

        /** Whether this attempt is the call's: it is then committed. */
        private boolean commit() {
            // Without hedges, or once committed, only the current attempt passes, setting
            // committed. Among competing hedges, only an attempt still open can win, and the
            // others are cancelled after the lock is released.
            List<EntryState> losers;
            synchronized (lock) {
                if (hedges == null || committed) {
                    if (attempt != state) {
                        return false;
                    }
                    committed = true;
                    return true;
                }
                if (!hedges.active.contains(state)) {
                    return false;
                }
                losers = commitTo(state);
            }
            cancelAll(losers);
            return true;
        }

        @Override
        public void onError(TypedBundle received) {
            // Headers reach the caller only from the attempt that commits.
            if (commit()) {
                outcome.listener.onError(received);
            }
        }

        @Override
        public void onChanged(PendingFrame frames) {
            if (commit()) {
                outcome.listener.onChanged(frames);
            }
        }

        @Override
        public void onCompleted() {
            // Forwarded only for the current attempt; events of other attempts are dropped.
            if (attempt == state) {
                outcome.listener.onCompleted();
            }
        }

        @Override
        public void onRequest(RpcStatus status, ResponseInfo info, TypedBundle trailers) {
            // For a competing hedge, the close is fatal if its code is not in the non-fatal list
            // or the throttle refuses. A non-fatal close is swallowed while another hedge may
            // follow or one is still open. Example: with maxAttempts 3, index 2 and active [a], a
            // non-fatal close of a leaves [] with canHedge true, so the call waits for the third
            // hedge.
            List<EntryState> losers = Collections.emptyList();
            synchronized (lock) {
                if (closed) {
                    return;
                }
                if (hedges != null && !committed) {
                    if (!hedges.active.contains(state)) {
                        return;
                    }
                    state.complete = true;
                    hedges = hedges.without(state);
                    boolean fatal = !hedgingPolicy.nonFatalStatusCodes.contains(status.getCode())
                            || (throttle != null && !throttle.tryAcquire());
                    if (!fatal && (canHedge(hedges) || !hedges.active.isEmpty())) {
                        return;
                    }
                    // No hedge remains to wait for, so this attempt's close becomes the call's
                    // close.
                    losers = commitTo(state);
                } else if (attempt != state) {
                    return;
                }
                state.complete = true;
                if (shouldRetry(status)) {
                    retryPending = true;
                    // Example with startTime 100 ms, ratio 2 and endTime 300 ms: the first delay
                    // lies in [0, 100 ms), and later bounds are 200 ms, then 300 ms, and stay at
                    // 300 ms.
                    long delay = (long) (nextBackoffNanos * RANDOM.nextDouble());
                    nextBackoffNanos = Math.min((long) (nextBackoffNanos * retryPolicy.ratio), retryPolicy.endTime);
                    PlayerState.scheduledExecutor(delegate.component).schedule(new Runnable() {
                        @Override
                        public void run() {
                            startAttempt();
                        }
                    }, delay, TimeUnit.NANOSECONDS);
                    return;
                }
                // Marking the call committed and closed makes every later event and step a no-op.
                committed = true;
                closed = true;
            }
            cancelAll(losers);
            // Only an OK close refills the throttle.
            if (status.getCode() == ErrorCodes2.OK && throttle != null) {
                throttle.refill();
            }
            close(status, info, trailers);
        }
    }

    @Override
    public void setListener(final ResultListener3 listener) {
        // The listener is stored before startAttempt, so the first attempt's events find it.
        outcome.listener = listener;
        // Each attempt gets its own AttemptListener, so its events can be told apart from those of
        // other attempts.
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.setListener(new AttemptListener(attempt));
            }
        });
        startAttempt();
    }

    @Override
    public void setCallback(RpcStatus status) {
        // With competing hedges, the call commits to the first pinned one, or to the current
        // attempt if none is pinned. If there is no stream, a retry is pending, or the attempt has
        // already closed, the call closes here with the status, PROCESSED and empty trailers.
        // Otherwise the status goes to the attempt's stream, and its close returns through
        // onRequest, where committed rules out a retry.
        EntryState current;
        boolean closeNow;
        List<EntryState> losers = Collections.emptyList();
        synchronized (lock) {
            if (closed) {
                return;
            }
            if (hedges != null && !committed) {
                EntryState chosen = attempt;
                for (EntryState hedge : hedges.active) {
                    if (hedge.pinned) {
                        chosen = hedge;
                        break;
                    }
                }
                losers = commitTo(chosen);
            }
            current = attempt;
            closeNow = current == null || retryPending || current.complete;
            committed = true;
            retryPending = false;
            closed = closeNow;
        }
        cancelAll(losers);
        if (closeNow) {
            close(status, ResponseInfo.PROCESSED, new TypedBundle());
        } else {
            current.target.setCallback(status);
        }
    }

    @Override
    public void setInput(InputStream message) {
        // The whole message is read once, so each attempt, including retries and hedges, replays
        // its own ByteArrayInputStream over the same bytes.
        final byte[] bytes;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reading stops at the first read that returns 0 or -1.
            while ((n = message.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            // A failed read cancels the call, with the IOException as cause.
            setCallback(RpcStatus.CANCELLED.withCause(e));
            return;
        }
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.setInput(new ByteArrayInputStream(bytes));
            }
        });
    }

    @Override
    public boolean isClosed2() {
        synchronized (lock) {
            // False when there is no stream yet or a retry is pending.
            return attempt != null && attempt.target != null && !retryPending && attempt.target.isClosed2();
        }
    }

    @Override
    public Metadata getOutput() {
        synchronized (lock) {
            // Null until the first attempt's stream exists.
            return attempt != null && attempt.target != null ? attempt.target.getOutput() : null;
        }
    }

    @Override
    public void setAutoFlush(boolean enabled) {
        // Steps built by other classes receive this call, and are recorded like the inline ones.
        record(new BooleanSettingAction(this, enabled));
    }

    @Override
    public void flush() {
        record(new FlushOnEventListener(this));
    }

    @Override
    public void setName(String name) {
        record(new PropertyApplier(this, name));
    }

    @Override
    public void setEnabled(boolean enabled) {
        record(new SetFlagVisitor(this, enabled));
    }

    @Override
    public void setFormat(NamedRegistry format) {
        record(new ObserverBinding(this, format));
    }

    @Override
    public void setBufferSize(final int count) {
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.setBufferSize(count);
            }
        });
    }

    @Override
    public void setListener(final StreamWrapper listener) {
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.setListener(listener);
            }
        });
    }

    @Override
    public void finish() {
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.finish();
            }
        });
    }

    @Override
    public void reset() {
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.reset();
            }
        });
    }

    @Override
    public void setInterceptor(final CallInterceptor interceptor) {
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.setInterceptor(interceptor);
            }
        });
    }

    @Override
    public void setLevel(final int level) {
        record(new IndexWriter(this, level));
    }

    @Override
    public void setRequest(final Deadline deadline) {
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.setRequest(deadline);
            }
        });
    }

    @Override
    public void setTimeout(final int timeout) {
        record(new Step() {
            @Override
            void run(StateHandler stream, EntryState attempt) {
                stream.setTimeout(timeout);
            }
        });
    }
}
