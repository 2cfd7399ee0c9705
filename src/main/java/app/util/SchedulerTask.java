/*
 * Runnable that posts a new DebounceRunnable for its Debouncer onto that debouncer's executor.
 * isActive reports whether the debouncer currently has work scheduled.
 */
package app.util;

public final class SchedulerTask implements Runnable {

   public final Debouncer owner;


   /**
    * The marker argument is ignored, and construction goes to the one-argument constructor.
    */
   public SchedulerTask(Debouncer owner, EmptyHolder22 marker) {
      this(owner);
   }

   public static boolean isActive(SchedulerTask task) {
      return task.checkActive();
   }

   public SchedulerTask(Debouncer owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Debouncer.getExecutor(this.owner).execute(new DebounceRunnable(this.owner, null));
   }

   private boolean checkActive() {
      return Debouncer.isScheduled(this.owner);
   }
}
