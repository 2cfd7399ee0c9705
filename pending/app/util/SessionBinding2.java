package app.util;

/**
 * Listener bound to a session: subscribes an error reporter when started and closes the session
 * when stopped.
 */
public final class SessionBinding2 implements SessionListener {
    /**
     * Session this listener is bound to.
     */
    public final LayoutSource session;

    /**
     * Creates a listener bound to the provided session.
     */
    public SessionBinding2(LayoutSource session) {
        this.session = session;
    }

    public static LayoutSource sessionOf(SessionBinding2 binding) {
        return binding.session;
    }

    /**
     * Subscribes an error reporter on the session.
     */
    @Override
    public void onStart() {
        session.subscribe(new ErrorReporter4(this), DirectExecutor2.instance());
    }

    /**
     * Closes the session with a data-loss status.
     */
    @Override
    public void onStop() {
        session.close(
                CallStatus.DATA_LOSS.withDescription(TextCipher.unscramble("",
                        (short) (KeyMask.value() ^ 0xffffd02b))));
    }
}
