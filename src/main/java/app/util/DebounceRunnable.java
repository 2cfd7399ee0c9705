package app.util;

import java.util.concurrent.TimeUnit;

/**
 * Runs on the {@link Debouncer}'s executor when its wake-up fires: runs the task once the deadline
 * has come, or schedules a new wake-up for the time still left; does nothing once cancelled.
 */
public final class DebounceRunnable implements Runnable {

   public final Debouncer owner;

   public DebounceRunnable(Debouncer owner, EmptyHolder22 marker) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (!Debouncer.isRunning(owner)) {
         Debouncer.setFuture(owner, null);
         return;
      }
      long left = Debouncer.getDeadline(owner) - Debouncer.currentTime(owner);
      if (left > 0) {
         Debouncer.setFuture(owner,
               Debouncer.getScheduler(owner).schedule(new SchedulerTask(owner, null), left, TimeUnit.NANOSECONDS));
      } else {
         Debouncer.setRunning(owner, false);
         Debouncer.setFuture(owner, null);
         Debouncer.getTask(owner).run();
      }
   }
}
