/*
 * Named task that drops one cached key, but only if the owner's registry still lists that key with
 * the given tags.
 */
package app.util;

import java.io.IOException;
import java.util.List;

public class CacheRemoveTask extends NamedRunnable2 {
    public final CacheOwner cache;
    public final int key;
    public final List tags;

    public CacheRemoveTask(CacheOwner cache, String name, Object[] args, int key, List tags) {
        super(name, args);
        this.cache = cache;
        this.key = key;
        this.tags = tags;
    }

    @Override
    public void execute() {
        if (CacheOwner.getRegistry(this.cache).contains(this.key, this.tags)) {
            try {
                // Storage is deleted first; the in-memory entry is removed under the cache's lock
                // only after that succeeds, so an IOException leaves the entry map untouched.
                this.cache.storage.delete(this.key, CacheFlag.DISCARD);
                synchronized (this.cache) {
                    CacheOwner.getEntries(this.cache).remove(this.key);
                }
            } catch (IOException e) {
            }
        }
    }
}
