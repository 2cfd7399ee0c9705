/*
 * Future view that passes cancellation and state queries to a wrapped future and applies a mapping
 * function to its result on each get.
 */
package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MappedFuture implements Future {
   public final Future delegate;
   public final Function2 mapper;

   public MappedFuture(Future future, Function2 mapper) {
      this.delegate = future;
      this.mapper = mapper;
   }

   public boolean cancel(boolean mayInterruptIfRunning) {
      return this.delegate.cancel(mayInterruptIfRunning);
   }

   public boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   public boolean isDone() {
      return this.delegate.isDone();
   }

   /**
    * Failures of the wrapped future propagate without being mapped.
    */
   public Object get() throws InterruptedException, ExecutionException {
      return this.mapResult(this.delegate.get());
   }

   public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.mapResult(this.delegate.get(timeout, unit));
   }

   /**
    * Any Throwable from the mapper, including runtime errors, is wrapped in ExecutionException;
    * the mapper runs again on every get call, because nothing is cached.
    */
   private Object mapResult(Object result) throws ExecutionException {
      try {
         return this.mapper.apply(result);
      } catch (Throwable e) {
         throw new ExecutionException(e);
      }
   }
}
