/*
 * Notifies the owner's observer that an entry was removed at an index, then drops that index from
 * the owner's pending set. The observer runs outside the owner's lock, and only the pending
 * removal is synchronized.
 */
package app.util;

public class RemoveEntryTask extends NamedRunnable2 {
    public final CacheOwner owner;
    public final int index;
    public final CacheFlag entry;

    public RemoveEntryTask(CacheOwner owner, String name, Object[] args, int index, CacheFlag entry) {
        super(name, args);
        this.owner = owner;
        this.index = index;
        this.entry = entry;
    }

    @Override
    public void execute() {
        CacheOwner.getObserver(this.owner).onRemoved(this.index, this.entry);
        synchronized (this.owner) {
            CacheOwner.getPending(this.owner).remove(this.index);
        }
    }
}
