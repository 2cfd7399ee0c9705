/*
 * When run, dispatches Settings2.START through the owning MediaSession2's callback.
 */
package app.util;

public final class StartTask2 implements Runnable {
    public final MediaSession2 owner;

    public StartTask2(MediaSession2 session) {
        this.owner = session;
    }

    @Override
    public void run() {
        this.owner.callback.dispatch(Settings2.START);
    }
}
