/*
 * Runs a task after a delay measured on an ElapsedTimer started in the constructor, keeping at
 * most one pending ScheduledFuture. scheduleDelay always marks the debouncer running and records
 * the new deadline, but replaces the pending future only when the new deadline is earlier or none
 * is pending. cancel clears running and, when asked, drops the pending future. The static
 * accessors expose this state to the SchedulerTask it schedules.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Debouncer {
   public final Runnable task;
   public final Executor executor;
   public final ScheduledExecutorService scheduler;
   public final ElapsedTimer stopwatch;
   public ScheduledFuture<?> future;
   public long deadline;
   public boolean running;

   public Debouncer(Runnable task, Executor executor, ScheduledExecutorService scheduler, ElapsedTimer stopwatch) {
      this.task = task;
      this.executor = executor;
      this.scheduler = scheduler;
      this.stopwatch = stopwatch;
      stopwatch.start();
   }

   public void scheduleDelay(long delay, TimeUnit unit) {
      long delayNanos = unit.toNanos(delay);
      // now() is nanoseconds on the stopwatch since construction, so all deadlines share that
      // origin.
      long newDeadline = this.now() + delayNanos;
      this.running = true;
      // Only reschedule when the new deadline is earlier or nothing is pending
      if (newDeadline - this.deadline < 0L || this.future == null) {
         if (this.future != null) {
            this.future.cancel(false);
         }

         this.future = this.scheduler.schedule(new SchedulerTask(this, null), delayNanos, TimeUnit.NANOSECONDS);
      }

      // Stored even when the old future is kept, so deadline can lie after that future's firing
      // time.
      this.deadline = newDeadline;
   }

   public void cancel(boolean interrupt) {
      this.running = false;
      if (interrupt && this.future != null) {
         this.future.cancel(false);
         this.future = null;
      }
   }

   /**
    * The cast means any Runnable other than a SchedulerTask throws ClassCastException.
    */
   public static boolean isFinished(Runnable next) {
      return SchedulerTask.isActive((SchedulerTask)next);
   }

   private long now() {
      return this.stopwatch.elapsed(TimeUnit.NANOSECONDS);
   }

   /** Whether a run is still wanted: the scheduled task checks this before it hands on. */
   public static boolean isScheduled(Debouncer debouncer) {
      return debouncer.running;
   }

   public static boolean isRunning(Debouncer debouncer) {
      return debouncer.running;
   }

   public static Runnable getTask(Debouncer debouncer) {
      return debouncer.task;
   }

   public static long getDeadline(Debouncer debouncer) {
      return debouncer.deadline;
   }

   public static ScheduledExecutorService getScheduler(Debouncer debouncer) {
      return debouncer.scheduler;
   }

   public static ScheduledFuture setFuture(Debouncer debouncer, ScheduledFuture future) {
      debouncer.future = future;
      return future;
   }

   public static Executor getExecutor(Debouncer debouncer) {
      return debouncer.executor;
   }

   public static long currentTime(Debouncer debouncer) {
      return debouncer.now();
   }

   public static boolean setRunning(Debouncer debouncer, boolean running) {
      debouncer.running = running;
      return running;
   }
}
