package app.util;

/** TracedTask.java
 *
 * Runs the engine's listener inside a diagnostic scope.
 */
public final class TracedTask extends ScopedRunnable {
    public final EngineHolder engine;
    public final LongWrapper session;
    /**
     * TracedTask - constructor
     * @param engine - engine whose listener is run
     * @param session - value attached to the diagnostic scope
     */
    public TracedTask(EngineHolder engine, LongWrapper session) {
        super(EngineHolder.tagOf(engine));
        this.engine = engine;
        this.session = session;
    }

    /**
     * runScoped - open the diagnostic scope, run the listener and close the scope
     */
    @Override public void runScoped() {
        final StringLongPair state = EngineHolder.stateOf(engine);
        short mask = (short) (MaskSource.get() ^ 0xffffedc7);
        short step = (short) (MaskSource.get() ^ 0xffffbd43);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codePoints[i] = mapper.toCodePoint((i * step ^ mask) + mapper.toValue(codePoint));
            i++;
        }
        final String taskId = new String(codePoints, 0, i);
        DiagnosticScope.begin(taskId, state);
        // attach the session info
        DiagnosticScope.attach(session);
        try {
            EngineHolder.listenerOf(engine).onCompleted();
        } catch (final Throwable cause) {
            EngineHolder.recordFailure(engine, cause);
            throw cause;
        } finally {
            // close the scope
            DiagnosticScope.end(taskId, EngineHolder.stateOf(engine));
        }
    }
}
