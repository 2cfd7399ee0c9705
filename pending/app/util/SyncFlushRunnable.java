/*
 * Runs one flush pass on a SyncTarget while holding its monitor, so it cannot interleave with
 * other code synchronized on the same target.
 */
package app.util;

import java.io.IOException;

public class SyncFlushRunnable implements Runnable {
    public final SyncTarget owner;

    public SyncFlushRunnable(SyncTarget owner) {
        this.owner = owner;
    }

    @Override public void run() {
        synchronized (owner) {
            // Both checks always run because | does not short-circuit; a closed target or one
            // already syncing is left untouched.
            if (!SyncTarget.isOpen(owner) | SyncTarget.isSyncing(owner)) return;
            try {
                SyncTarget.flushBuffer(owner);
                if (SyncTarget.hasPendingFlush(owner)) {
                    SyncTarget.completeFlush(owner);
                    SyncTarget.setState(owner, 0);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
