/*
 * Turns a Play services task failure into a failure Result2 and passes it to
 * ResultRelay.finishWith with the stored relay.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureCallback implements OnFailureListener {

   public final ResultRelay target;


   public FailureCallback(ResultRelay target) {
      this.target = target;
   }


   @Override
   public void onFailure(Exception e) {
      ResultRelay.finishWith(target, Result2.failure(e));
   }

}
