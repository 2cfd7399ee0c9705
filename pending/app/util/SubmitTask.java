package app.util;

import java.util.concurrent.Callable;

public class SubmitTask implements AsyncCallable {

   public final ListeningExecutor executor;
   public final Callable callable;


   public SubmitTask(ListeningExecutor executor, Callable callable) {
      this.executor = executor;
      this.callable = callable;
   }

   @Override
   public ComputedFuture callAsync() throws Exception {
      return this.executor.submit(this.callable);
   }
}
