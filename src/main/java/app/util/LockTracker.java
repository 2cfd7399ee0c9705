package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks, per thread, the locks it holds, and checks each lock it is about to take against them
 * ({@link LockDescriptor#checkAcquiredLock}): taking two locks in both orders fails with
 * {@link IllegalStateException} before it can deadlock.
 */
public class LockTracker {
    public static final ThreadLocal<ArrayList<LockDescriptor>> ACQUIRED_LOCKS = new ItemListHolder();

    public static void track(LockTracker tracker, HasDescriptor lock) {
        beforeLock(tracker, lock);
    }

    public static void untrack(HasDescriptor lock) {
        afterLock(lock);
    }

    public static void beforeLock(LockTracker tracker, HasDescriptor lock) {
        if (!lock.isEmpty()) {
            List<LockDescriptor> acquired = ACQUIRED_LOCKS.get();
            LockDescriptor node = (LockDescriptor) lock.getDescriptor();
            for (LockDescriptor held : acquired) {
                node.checkAcquiredLock(held);
            }
            acquired.add(node);
        }
    }

    /** After a lock was taken or released: a lock the thread no longer holds leaves its list. */
    public static void afterLock(HasDescriptor lock) {
        if (!lock.isEmpty()) {
            List<LockDescriptor> acquired = ACQUIRED_LOCKS.get();
            DescriptorInfo node = lock.getDescriptor();
            for (int i = acquired.size() - 1; i >= 0; i--) {
                if (acquired.get(i) == node) {
                    acquired.remove(i);
                    return;
                }
            }
        }
    }
}
