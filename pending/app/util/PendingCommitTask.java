/*
 * Commits a resolver as the player state for a session's context, but only while that session is
 * still the current state. For any action other than SHUTDOWN, it then logs an event with the
 * action and resolver as arguments and records the action.
 */
package app.util;

public final class PendingCommitTask implements Runnable {
    public final Session key;
    public final Resolver3 value;
    public final ConnectionState action;

    public PendingCommitTask(Session session, Resolver3 resolver, ConnectionState commitAction) {
        this.key = session;
        this.value = resolver;
        this.action = commitAction;
    }

    @Override
    public void run() {
        // A task queued for a session that has since been replaced does nothing at all.
        if (this.key == PlayerState.getState(this.key.context)) {
            PlayerState.setState(this.key.context, this.value);
            // A SHUTDOWN action updates the state but logs and records nothing.
            if (this.action != ConnectionState.SHUTDOWN) {
                EventSink2 sink = PlayerState.getEventSink(this.key.context);
                EventSource source = EventSource.DEFAULT;
                Object[] args = {this.action, this.value};
                // Decode the event message.
                short seed = (short) (StepSeed.seedValue() ^ 0x60b6);
                short offset = (short) (StepSeed.seedValue() ^ 0x6fdd);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    codes[n] = mapper.fromCode(mapper.toCode(codePoint) - (seed + n) + offset);
                    n++;
                }
                sink.logEvent(source, new String(codes, 0, n), args);
                PlayerState.getRecorder(this.key.context).record(this.action);
            }
        }
    }
}
