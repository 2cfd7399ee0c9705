/*
 * Adapts a plain ExecutorService to ListeningExecutorBase by forwarding execution, shutdown and
 * termination queries to it unchanged. The forwarding methods are final, so subclasses cannot
 * reroute them.
 */
package app.util;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService2 extends ListeningExecutorBase {
   public final ExecutorService delegate;

   public DelegatingExecutorService2(ExecutorService service) {
      // The service goes through Preconditions6.checkNotNull before it is kept, and the field is
      // final, so the delegate is fixed for the wrapper's whole life.
      this.delegate = Preconditions6.checkNotNull(service);
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.awaitTermination(timeout, unit);
   }

   @Override
   public final void execute(Runnable runnable) {
      this.delegate.execute(runnable);
   }

   @Override
   public final boolean isShutdown() {
      return this.delegate.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.delegate.isTerminated();
   }

   @Override
   public final void shutdown() {
      this.delegate.shutdown();
   }

   @Override
   public final List<Runnable> shutdownNow() {
      return this.delegate.shutdownNow();
   }
}
