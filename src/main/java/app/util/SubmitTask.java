/*
 * AsyncCallable that submits the stored callable to the listening executor only when callAsync is
 * invoked. It returns the future that the executor gives back.
 */
package app.util;

import java.util.concurrent.Callable;

public class SubmitTask implements AsyncCallable {

   public final ListeningExecutorService executor;
   public final Callable callable;


   public SubmitTask(ListeningExecutorService executor, Callable callable) {
      this.executor = executor;
      this.callable = callable;
   }

   @Override
   public ComputedFuture callAsync() throws Exception {
      return this.executor.submit(this.callable);
   }
}
