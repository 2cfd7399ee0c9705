/*
 * Service whose start and stop work runs on a scheduler that doStart builds from the delegate's
 * executor. Static accessors let other classes read the lock, scheduler, runnable and current
 * future, and replace the future through setFuture. doStop cancels the current future without
 * interrupting and queues a stop task on the same scheduler, so it relies on doStart having set
 * both.
 */
package app.util;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RescheduledService extends AbstractService {
  public final ServiceDelegate delegate;

  public final ReentrantLock lock = new ReentrantLock();

  /**
   * Volatile so that a value set on one thread is seen by tasks on the scheduler's threads.
   */
  @NullableDecl public volatile ScheduledExecutorService scheduler;

  /**
   * Created once per service, receives this service, and is handed out by getRunnable.
   */
  public final Runnable runnable = new RescheduleTask(this);

  @NullableDecl public volatile Future<?> future;

  public RescheduledService(ServiceDelegate serviceDelegate) {
    this.delegate = serviceDelegate;
  }

  /**
   * The options argument is ignored.
   */
  public RescheduledService(ServiceDelegate serviceDelegate, ServiceOptions serviceExtra) {
    this(serviceDelegate);
  }

  public static Future setFuture(RescheduledService service, Future future) {
    return service.future = future;
  }

  public static ReentrantLock getLock(RescheduledService service) {
    return service.lock;
  }

  public static ScheduledExecutorService getScheduler(RescheduledService service) {
    return service.scheduler;
  }

  public static Runnable getRunnable(RescheduledService service) {
    return service.runnable;
  }

  public static Future getFuture(RescheduledService service) {
    return service.future;
  }

  @Override
  public final void doStart() {
    this.scheduler =
        DirectExecutor2.newScheduler(
            delegate.createExecutor(), new DisplayLabelSupplier(this));
    this.scheduler.execute(new StartRunnable(this));
  }

  @Override
  public final void doStop() {
    // false lets a running iteration finish instead of interrupting it.
    this.future.cancel(false);
    this.scheduler.execute(new StopRunnable(this));
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
