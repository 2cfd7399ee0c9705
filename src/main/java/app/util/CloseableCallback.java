/*
 * Future callback that, on success, registers the resulting Closeable with the DeferredCloser
 * reached through the owning ClosingFuture, to be closed later on the given executor.
 */
package app.util;

import java.io.Closeable;
import java.util.concurrent.Executor;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class CloseableCallback implements ResultCallback8<Closeable> {
   public final ClosingFuture owner;
   public final Executor executor;

   public CloseableCallback(ClosingFuture owner, Executor executor) {
      this.owner = owner;
      this.executor = executor;
   }

   @Override
   public void onSuccess(@NullableDecl Closeable result) {
      DeferredCloser.closerOf(ClosingFuture.closerOf(this.owner)).eventuallyClose(result, this.executor);
   }

   @Override
   public void onFailure(Throwable t) {
   }
}
