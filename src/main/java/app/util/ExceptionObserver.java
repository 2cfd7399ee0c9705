/*
 * Observer that forwards each emitted Exception to the owning ListSubmitter's handleError.
 */
package app.util;

import androidx.lifecycle.Observer;

public class ExceptionObserver implements Observer<Exception> {
   public final ListSubmitter owner;

   public ExceptionObserver(ListSubmitter owner) {
      this.owner = owner;
   }

   @Override
   public void onChanged(Exception e) {
      this.owner.handleError(e);
   }
}
