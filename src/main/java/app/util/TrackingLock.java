/*
 * ReentrantLock that registers itself with its LockTracker for the span of each acquisition
 * attempt: every lock and tryLock variant calls LockTracker.track first and LockTracker.untrack in
 * a finally block, whether or not the lock is obtained, and unlock untracks too. isEmpty reports
 * whether the current thread holds it.
 */
package app.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Representation of a single lock with reference to tracking.
 */
public final class TrackingLock extends ReentrantLock implements HasDescriptor {

  public final LockTracker tracker;
  public final LockDescriptor identity;

  /**
   * The handler argument is ignored.
   */
  public TrackingLock(LockTracker tracker, LockDescriptor identity, boolean fair, LockMarker handler) {
    this(tracker, identity, fair);
  }

  public TrackingLock(LockTracker tracker, LockDescriptor identity, boolean fair) {
    super(fair);
    this.tracker = tracker;
    // identity passes through NullChecks.checkNotNull; tracker is stored unchecked.
    this.identity = NullChecks.checkNotNull(identity);
  }
  
  @Override
  public LockDescriptor getDescriptor() {
    return identity;
  }
  
  @Override
  public boolean isEmpty() {
    return isHeldByCurrentThread();
  }
  
  @Override
  public void lock() {
    LockTracker.track(tracker, this);
    try {
      super.lock();
    } finally {
      LockTracker.untrack(this);
    }
  }

  @Override
  public void lockInterruptibly() throws InterruptedException {
    LockTracker.track(tracker, this);
    try {
      super.lockInterruptibly();
    } finally {
      LockTracker.untrack(this);
    }
  }

  @Override
  public boolean tryLock() {
    LockTracker.track(tracker, this);
    try {
      return super.tryLock();
    } finally {
      LockTracker.untrack(this);
    }
  }

  @Override
  public boolean tryLock(long timeout, TimeUnit unit) throws InterruptedException {
    LockTracker.track(tracker, this);
    try {
      return super.tryLock(timeout, unit);
    } finally {
      LockTracker.untrack(this);
    }
  }

  @Override
  public void unlock() {
    try {
      // untrack runs even when unlock throws, as ReentrantLock does for a thread not holding it.
      super.unlock();
    } finally {
      LockTracker.untrack(this);
    }
  }
}
