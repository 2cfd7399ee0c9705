package app.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A reentrant lock that a thread may enter only when a {@link Guard} is satisfied. Waiters are
 * woken each time the outermost holder leaves, and check their guard again.
 */
public final class Monitor {
  public final ReentrantLock lock = new ReentrantLock();
  public final Condition changed = lock.newCondition();

  public void enter() {
    lock.lock();
  }

  public void leave() {
    try {
      if (lock.getHoldCount() == 1) {
        changed.signalAll();
      }
    } finally {
      lock.unlock();
    }
  }

  /** Enters only if the lock is free now and the guard is satisfied; never waits. */
  public boolean tryEnterIf(Guard guard) {
    checkOwner(guard);
    if (!lock.tryLock()) {
      return false;
    }
    boolean satisfied = false;
    try {
      return satisfied = guard.isSatisfied();
    } finally {
      if (!satisfied) {
        lock.unlock();
      }
    }
  }

  /** Waits, without giving in to interrupts, until the guard is satisfied, and enters. */
  public void enterWhen(Guard guard) {
    checkOwner(guard);
    lock.lock();
    boolean satisfied = false;
    try {
      while (!guard.isSatisfied()) {
        changed.awaitUninterruptibly();
      }
      satisfied = true;
    } finally {
      if (!satisfied) {
        lock.unlock();
      }
    }
  }

  /** As {@link #enterWhen(Guard)}, but gives up (false, not entered) once the time is over. */
  public boolean tryEnterWhen(Guard guard, long time, TimeUnit unit) {
    checkOwner(guard);
    long deadline = System.nanoTime() + unit.toNanos(time);
    boolean interrupted = false;
    try {
      while (true) {
        try {
          if (!lock.tryLock(deadline - System.nanoTime(), TimeUnit.NANOSECONDS)) {
            return false;
          }
          break;
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
      boolean satisfied = false;
      try {
        while (!(satisfied = guard.isSatisfied())) {
          long remaining = deadline - System.nanoTime();
          if (remaining <= 0) {
            return false;
          }
          try {
            changed.awaitNanos(remaining);
          } catch (InterruptedException e) {
            interrupted = true;
          }
        }
        return true;
      } finally {
        if (!satisfied) {
          lock.unlock();
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  public boolean isOccupiedByCurrentThread() {
    return lock.isHeldByCurrentThread();
  }

  private void checkOwner(Guard guard) {
    if (guard.monitor != this) {
      throw new IllegalMonitorStateException();
    }
  }
}
