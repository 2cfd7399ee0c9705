package app.util;

import java.util.concurrent.locks.LockSupport;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A thread waiting in {@link AbstractFutureCall#get()}: a node of the future's stack of waiters. */
public final class Waiter {

  public static final Waiter TOMBSTONE = new Waiter(false);

  @NullableDecl public volatile Thread thread;
  @NullableDecl public volatile Waiter next;

  Waiter(boolean unused) {
  }

  Waiter() {
    AbstractFutureCall.atomicHelper().putThread(this, Thread.currentThread());
  }

  void setNext(Waiter next) {
    AbstractFutureCall.atomicHelper().putNext(this, next);
  }

  void unpark() {
    Thread w = thread;
    if (w != null) {
      thread = null;
      LockSupport.unpark(w);
    }
  }
}
