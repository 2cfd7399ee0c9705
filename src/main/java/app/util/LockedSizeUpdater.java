/*
 * Forwards size changes to a SessionHost, doing the size check, pending release and resize under
 * the host's lock so they see one consistent state.
 */
package app.util;

public final class LockedSizeUpdater implements SizeChangeListener {

    public final SessionHost target;

    public LockedSizeUpdater(SessionHost target) {
        this.target = target;
    }

    /**
     * The tag is not used.
     */
    public LockedSizeUpdater(SessionHost target, AccessTag tag) {
        this(target);
    }

    @Override
    public void setSize(int width, int height) {
        synchronized (SessionHost.getLock(target)) {
            if (width == SessionHost.getWidth(target) && height == SessionHost.getHeight(target)) {
                return;
            }
            // Read before release() runs, so the resize decision uses the state from before the
            // release.
            boolean framebufferSessionActive = SessionHost.hasActiveSession(target);
            if (SessionHost.isReleasePending(target)) {
                target.release();
            }
            if (framebufferSessionActive || SessionHost.isResizePending(target)) {
                SessionHost.resize(target, width, height);
            }
        }
    }


}
