/*
 * Reports a write error from the wrapped sink by marking the owning DiskLruCache's journal as
 * errored, under the cache's lock.
 */
package app.util;

import java.io.IOException;

public class OwnerCallback extends SinkCallback {
    public final DiskLruCache owner;

    public OwnerCallback(DiskLruCache owner, Sink sink) {
        super(sink);
        this.owner = owner;
    }

    @Override
    public void onError(IOException e) {
        synchronized (owner.lock) {
            owner.hasJournalErrors = true;
        }
    }
}
