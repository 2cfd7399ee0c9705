/*
 * Runs one round of a rescheduling loop for the owner of its DeferredExecutor. Under the owner's
 * key lock it pins state, and it schedules the next DeferredExecutor after the configured delay
 * only when scheduling is allowed and no earlier future is still running. A cancelled request
 * instead sets a missing-count status on the acquired target.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public class ReschedulingTask implements Runnable {
   public final DeferredExecutor outer;

   public ReschedulingTask(DeferredExecutor outer) {
      this.outer = outer;
   }

   @Override
   public void run() {
      // Acquired outside the lock and handed to the slot's pin below.
      FlagTarget t = Binder2.acquire(this.outer.owner, Binder2.getSlot(this.outer.owner).index, false);
      boolean cancelled = false;
      TaskRequest request = null;
      synchronized(Binder2.getKey(this.outer.owner)) {
         // if this previously queued task has been cancelled, abort
         if(this.outer.request.isCancelled()) {
            cancelled = true;
         } else {
            // Pins t before deciding. If no next run is scheduled, the pin is undone and the
            // future cleared, so this round leaves nothing pinned when nothing follows.
            Binder2.setState(this.outer.owner, Binder2.getSlot(this.outer.owner).pin(t));
            // check if the next work may be scheduled
            if (Binder2.canSchedule(this.outer.owner, Binder2.getSlot(this.outer.owner)) &&
                    (Binder2.getFuture(this.outer.owner) == null || Binder2.getFuture(this.outer.owner).isDone())) {
               // build the next work
               request = new TaskRequest(Binder2.getKey(this.outer.owner));
               // Stored as the future while still under the lock, so a concurrent round checks
               // this request's isDone() before scheduling another.
               Binder2.setFuture(this.outer.owner, request);
            } else {
               Binder2.setState(this.outer.owner, Binder2.getSlot(this.outer.owner).unpin());
               Binder2.setFuture(this.outer.owner, null);
            }
         }
      }

      if(cancelled) {
         short key = (short)(KeyProviderC.getSeed() ^ 0xffffc051);
         // decode the status description
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            decoded[index] = category.decodeValue(category.encodeValue(ch) - (key ^ index));
            index++;
         }
         t.target.setCallback(ErrorReporter2.missingCount
               .withDescription(new String(decoded, 0, index)));
         return;
      }
      // Scheduling happens outside the lock. The handle is attached to the request, and the
      // config's delay is interpreted in nanoseconds.
      if(request != null) {
         request.attach(Binder2.scheduler(this.outer.owner)
               .schedule(new DeferredExecutor(this.outer.owner, request), Binder2.getConfig(this.outer.owner).delay, TimeUnit.NANOSECONDS));
      }

      Binder2.release(this.outer.owner, t);
   }
}
