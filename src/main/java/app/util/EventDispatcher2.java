package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A future made from several input futures. Each input's value is handed to {@link #collectValue}: when all
 * inputs must succeed, as it is done, and the first failed or cancelled input ends this future; else, if values
 * are collected, once all are done (a failed or cancelled input gives none). Once every input
 * is done, {@link #handleAllCompleted} makes the output. Cancelling this future cancels the inputs.
 */
public abstract class EventDispatcher2<InputT, OutputT> extends TypedBase<OutputT> {

    /** The inputs, until they are released. */
    @NullableDecl
    public ImmutableCollection<? extends ComputedFuture<? extends InputT>> pending;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    public final AtomicInteger remaining;

    public EventDispatcher2(ImmutableCollection<? extends ComputedFuture<? extends InputT>> futures,
            boolean allMustSucceed, boolean collectsValues) {
        this.pending = Preconditions6.checkNotNull(futures);
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
        this.remaining = new AtomicInteger(futures.size());
    }

    public static void setPending(EventDispatcher2<?, ?> owner,
            @NullableDecl ImmutableCollection<? extends ComputedFuture<?>> futures) {
        owner.pending = (ImmutableCollection) futures;
    }

    /** Hands the value (or failure) of a done, not cancelled input to its owner. */
    public static void dispatch(EventDispatcher2 owner, int index, Future future) {
        try {
            owner.collectValue(index, FutureUtils.getDone(future));
        } catch (ExecutionException e) {
            owner.handleFailure(e.getCause());
        } catch (Throwable t) {
            owner.handleFailure(t);
        }
    }

    /** Counts one input as done; after the last, collects {@code futures} (if given) and makes the output. */
    public static void setActive(EventDispatcher2 owner, @NullableDecl ImmutableCollection<? extends Future<?>> futures) {
        int left = owner.remaining.decrementAndGet();
        Preconditions6.checkState(left >= 0);
        if (left == 0) {
            if (futures != null) {
                int index = 0;
                for (Future<?> future : futures) {
                    if (!future.isCancelled()) {
                        dispatch(owner, index, future);
                    }
                    index++;
                }
            }
            owner.handleAllCompleted();
            owner.releaseResources(ReleaseReason.ALL_INPUTS_DONE);
        }
    }

    /** Starts listening to the inputs. */
    public final void init() {
        ImmutableCollection<? extends ComputedFuture<? extends InputT>> futures = pending;
        if (futures.isEmpty()) {
            handleAllCompleted();
            return;
        }
        if (allMustSucceed) {
            int index = 0;
            for (ComputedFuture<? extends InputT> future : futures) {
                future.addListener(new CompletionTask(this, future, index++), DirectExecutor2.getInstance());
            }
        } else {
            // the values, if collected, are read once all inputs are done; a cancelled input then counts as no value
            Runnable countDown = new ProcessTask(this, collectsValues ? futures : null);
            for (ComputedFuture<? extends InputT> future : futures) {
                future.addListener(countDown, DirectExecutor2.getInstance());
            }
        }
    }

    private void handleFailure(Throwable failure) {
        Preconditions6.checkNotNull(failure);
        if (allMustSucceed) {
            setException(failure);
        }
    }

    public boolean setResult(@NullableDecl OutputT value) {
        return set(value);
    }

    /** Takes the result of the future that the output step gave. */
    public boolean complete(ComputedFuture<? extends OutputT> future) {
        return setFuture(future);
    }

    @Override
    public void afterDone() {
        super.afterDone();
        ImmutableCollection<? extends ComputedFuture<? extends InputT>> futures = pending;
        releaseResources(ReleaseReason.OUTPUT_DONE);
        if (isCancelled() & futures != null) {
            boolean interrupt = wasInterrupted();
            for (Future<?> future : futures) {
                future.cancel(interrupt);
            }
        }
    }

    public void releaseResources(ReleaseReason reason) {
        Preconditions6.checkNotNull(reason);
        pending = null;
    }

    public abstract void collectValue(int index, @NullableDecl InputT value);

    public abstract void handleAllCompleted();
}
