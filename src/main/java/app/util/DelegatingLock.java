/*
 * Implements Lock by forwarding every operation to the lock returned by getDelegateLock, which is
 * called again on each operation.
 */
package app.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public abstract class DelegatingLock implements Lock {
    
    @Override
    public void lock() {
        getDelegateLock().lock();
    }
    
    @Override
    public void lockInterruptibly() throws InterruptedException {
        getDelegateLock().lockInterruptibly();
    }
    
    @Override
    public boolean tryLock() {
        return getDelegateLock().tryLock();
    }
    
    @Override
    public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
        return getDelegateLock().tryLock(time, unit);
    }
    
    @Override
    public void unlock() {
        getDelegateLock().unlock();
    }
    
    @Override
    public Condition newCondition() {
        return getDelegateLock().newCondition();
    }
    
    /**
     * Must return the same lock across a lock and its matching unlock, or the unlock goes to a
     * different lock than the one acquired.
     */
    public abstract Lock getDelegateLock();
}
