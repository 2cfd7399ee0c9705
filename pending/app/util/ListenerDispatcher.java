/*
 * Routes RPC callbacks for a PlayerState owner onto that owner's executor. sendBatch queues a
 * SessionUpdateTask, and onStart queues a ConnectionTask after passing checkArgument a flag that
 * is true only for a non-OK status. The failure path, reached through dispatchFailureTo, logs a
 * warning, cancels the owner's timer and marks the connection DISCONNECTED. When this dispatcher's
 * session is still the owner's current one, it also notifies that session's listener and schedules
 * a retry delay from a backoff. Timer, connection state, session, backoff and timeout are all
 * shared through PlayerState static accessors.
 */
package app.util;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class ListenerDispatcher extends AbstractBatchSender {
    public final PlayerState owner;

    public final Session callbackDispatcher;

    public final NameResolver timeoutTracker;

    public ListenerDispatcher(PlayerState playerState, Session callbackDispatcher, NameResolver timeoutTracker) {
        this.owner = playerState;
        // The null-check message is assembled one code point at a time. Each code point's
        // CharCodec offset is shifted by a CipherTable mask entry combined with this key and the
        // index, then mapped back with the same codec.
        short key = (short) (KeySeed.get() ^ 0xffffd0ac);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] masks = CipherTable.MASKS;
            codes[i] = mapper.fromOffset(offset - (masks[i % masks.length] ^ key + i));
            i++;
        }
        // Each field takes whatever checkNotNull returns for its argument, so the check and the
        // assignment happen in one step.
        this.callbackDispatcher = Preconditions6.checkNotNull(callbackDispatcher, new String(codes, 0, i));
        this.timeoutTracker = Preconditions6.checkNotNull(timeoutTracker,
                TextDeobfuscator.reveal("", (short) (KeyPivot.get() ^ 0xffffaaa7)));
    }

    @Override
    public void sendBatch(BatchRequest request) {
        // The request is not handled on the calling thread; it is wrapped in a task and run
        // wherever the owner's executor runs it.
        owner.executor.execute(new SessionUpdateTask(this, request));
    }

    @Override
    public void onStart(RpcStatus status) {
        // failed is true exactly when isOk() is false, and checkArgument receives that flag before
        // the ConnectionTask is queued.
        boolean failed = !status.isOk();
        short key = (short) (KeyPivot.get() ^ 0xfffffd6b);
        short step = (short) (KeyPivot.get() ^ 0xffffc746);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] masks = CipherTable.MASKS;
            codes[i] = mapper.fromOffset((masks[i % masks.length] ^ key + key + i * step) + offset);
            i++;
        }
        Preconditions6.checkArgument(failed, new String(codes, 0, i));
        owner.executor.execute(new ConnectionTask(this, status));
    }

    private void handleFailure(RpcStatus status) {
        // The owner's name and the status fill the placeholders of the warning message built
        // below.
        Object[] args = {owner.getName(), status};
        short key = (short) (KeyOrigin.get() ^ 0xffffbed5);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[i] = mapper.fromOffset(key + key + key + i + mapper.toOffset(codePoint));
            i++;
        }
        PlayerState.LOGGER.log(Level.WARNING, new String(codes, 0, i), args);
        // The owner's timer is cancelled on every failure, before the connection state is looked
        // at.
        PlayerState.getTimer(owner).cancel();
        // Because of this guard the error event and the state write happen once per disconnection.
        // A second failure while the state is still DISCONNECTED skips both.
        if (PlayerState.getConnectionState(owner) != ConnectionStatus.DISCONNECTED) {
            PlayerState.getEventSink(owner).logEvent(EventSource.ERROR,
                    TextDecoder.unwrap("", (short) (KeyRoot.get() ^ 0x7475), (short) (KeyRoot.get() ^ 0x7e34)),
                    new Object[] {status});
            PlayerState.setConnectionState(owner, ConnectionStatus.DISCONNECTED);
        }
        if (callbackDispatcher != PlayerState.getSession(owner)) {
            // Only the owner's current session is notified
            return;
        }
        // The listener is told about the failure before the retry is scheduled.
        callbackDispatcher.listener.onFailure(status);
        scheduleTimeout();
    }

    /**
     * Schedules a {@link ReleaseTask2} after the next backoff delay, creating the backoff on first use.
     * Does nothing if a timeout exists and reports itself done.
     */
    private void scheduleTimeout() {
        if ((PlayerState.getTimeout(owner) != null) && PlayerState.getTimeout(owner).isDone()) {
            return;
        }
        if (PlayerState.getBackoff(owner) == null) {
            PlayerState.setBackoff(owner, PlayerState.getBackoffFactory(owner).newBackoff());
        }
        // The backoff object is created only when none is set and is reused afterwards, so
        // repeated failures draw successive delays from the same instance.
        long timeout = PlayerState.getBackoff(owner).nextDelay();
        PlayerState.getEventSink(owner).logEvent(EventSource.DEBUG,
                TextDeobfuscator.restore("", (short) (KeyBase.get() ^ 0xffffb5a7)), new Object[] {timeout});
        // The delay is passed in nanoseconds, together with the policy's timeout in nanoseconds,
        // and the returned future is stored on the owner.
        PlayerState.setTimeoutFuture(owner,
                owner.executor.schedule(new ReleaseTask2(owner), timeout, TimeUnit.NANOSECONDS,
                        PlayerState.getPolicy(owner).getTimeoutNanos()));
    }

    /**
     * Static entry point that lets other classes run the private failure handling for a given
     * dispatcher.
     */
    public static void dispatchFailureTo(ListenerDispatcher receiver, RpcStatus status) {
        receiver.handleFailure(status);
    }
}
