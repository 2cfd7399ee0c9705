/*
 * Keeps a running long total: setTimestamp atomically adds its argument, and getTimestamp reads
 * the current sum.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongCounter implements TimestampSource {
   public final AtomicLong value = new AtomicLong();

   @Override
   public void setTimestamp(long delta) {
      // Adds rather than replaces, so two calls with 5 and 3 leave 8.
      this.value.getAndAdd(delta);
   }

   @Override
   public long getTimestamp() {
      return this.value.get();
   }
}
