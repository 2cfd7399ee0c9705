package app.util;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One node of the lock-order graph: a named lock and the locks that were seen held while it was taken
 * (its allowed prior locks). Taking it while holding a lock that it can already reach through those
 * priors closes a cycle: a potential deadlock.
 */
public class LockDescriptor implements DescriptorInfo {
    public final String lockName;
    public final Map<LockDescriptor, Boolean> allowedPriorLocks = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<LockDescriptor, IllegalStateException> disallowedPriorLocks =
            Collections.synchronizedMap(new WeakHashMap<>());

    public LockDescriptor(String lockName) {
        this.lockName = NullChecks.checkNotNull(lockName);
    }

    /** Checks that taking this lock after {@code acquired} keeps the lock order acyclic, and records the order. */
    public void checkAcquiredLock(LockDescriptor acquired) {
        Preconditions6.checkState(this != acquired, "%s", lockName);
        if (allowedPriorLocks.containsKey(acquired)) {
            return;
        }
        IllegalStateException previous = disallowedPriorLocks.get(acquired);
        if (previous != null) {
            throw previous;
        }
        if (!acquired.reaches(this, Collections.newSetFromMap(new IdentityHashMap<>()))) {
            allowedPriorLocks.put(acquired, Boolean.TRUE);
            return;
        }
        IllegalStateException deadlock = new IllegalStateException(acquired.lockName + " -> " + lockName);
        disallowedPriorLocks.put(acquired, deadlock);
        throw deadlock;
    }

    /** Whether {@code node} is this lock or one of its (transitive) allowed prior locks. */
    private boolean reaches(LockDescriptor node, Set<LockDescriptor> seen) {
        if (this == node) {
            return true;
        }
        if (!seen.add(this)) {
            return false;
        }
        LockDescriptor[] priors;
        synchronized (allowedPriorLocks) {
            priors = allowedPriorLocks.keySet().toArray(new LockDescriptor[0]);
        }
        for (LockDescriptor prior : priors) {
            if (prior.reaches(node, seen)) {
                return true;
            }
        }
        return false;
    }
}
