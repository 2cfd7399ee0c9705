/*
 * Callable that, while holding the config's lock, trims the config to size and, when needed,
 * rebuilds it and resets its operation count. It returns at once when no writer is set.
 */
package app.util;

import java.util.concurrent.Callable;

public class FlushCallable implements Callable<Void> {

   public final FileSetConfig owner;


   public FlushCallable(FileSetConfig config) {
      this.owner = config;
   }

   @Override
   public Void call() throws Exception {
      synchronized (this.owner) {
         if (FileSetConfig.getWriter(this.owner) == null) {
            return null;
         } else {
            FileSetConfig.trimToSize(this.owner);
            if (FileSetConfig.needsRebuild(this.owner)) {
               FileSetConfig.rebuild(this.owner);
               // The operation count is zeroed only after a rebuild, not after a trim alone.
               FileSetConfig.setOperationCount(this.owner, 0);
            }
            return null;
         }
      }
   }
}
