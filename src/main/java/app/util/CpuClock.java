/*
 * Reports the CPU time used by the calling thread, in milliseconds, through Android's SystemClock.
 */
package app.util;

import android.os.SystemClock;

public class CpuClock {
   public long getThreadCpuTimeMillis() {
      return SystemClock.currentThreadTimeMillis();
   }
}
