/*
 * Lock that passes lock calls to the wrapped lock through DelegatingLock's getDelegateLock. Only
 * newCondition differs: each condition from the wrapped lock is wrapped in an
 * InstrumentedCondition with the same listener, so every condition it creates shares that
 * listener.
 */
package app.util;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/** Lock wrapper whose conditions are wrapped together with the given listener. */
public final class InstrumentedLock extends DelegatingLock {

  public final Lock lock;

  public final ReadWriteLockWrapper listener;

  public InstrumentedLock(Lock lock, ReadWriteLockWrapper listener) {
    this.lock = lock;
    this.listener = listener;
  }

  @Override
  public Lock getDelegateLock() {
    return lock;
  }

  @Override
  public Condition newCondition() {
    return new InstrumentedCondition(lock.newCondition(), listener);
  }
}
