/*
 * Feeds iterator items to a subscriber while the subscriber is active. Once the iterator is
 * exhausted it calls onComplete once. The done flag then turns later runs into no-ops.
 */
package app.util;

import java.util.Iterator;

public final class IteratorDrainer implements Runnable {
   public final AbstractPollable subscriber;
   public final Iterator iterator;
   public boolean done;

   @Override
   public void run() {
      if (!this.done) {
         while(this.subscriber.isActive() && this.iterator.hasNext()) {
            this.subscriber.onNext(this.iterator.next());
         }

         // If a run stopped because the subscriber went inactive, done stays false, so the next
         // run resumes at the same iterator position.
         if (!this.iterator.hasNext()) {
            this.done = true;
            this.subscriber.onComplete();
         }

      }
   }

   public IteratorDrainer(AbstractPollable subscriber, Iterator iterator) {
      super();
      this.subscriber = subscriber;
      this.iterator = iterator;
   }
}
