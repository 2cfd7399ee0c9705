/*
 * When the flag turns true, applies the pending update while holding the shared state's monitor. A
 * false value is ignored.
 */
package app.util;

public class SyncedFlagListener implements FlagListener {
    public final SharedState lock;
    public final PendingUpdate update;
    
    public SyncedFlagListener(final SharedState lock, final PendingUpdate update) {
        this.lock = lock;
        this.update = update;
    }
    
    @Override
    public void onFlagChanged(final boolean b) {
        if (b) {
            synchronized (this.lock) {
                this.update.apply();
            }
        }
    }
}
