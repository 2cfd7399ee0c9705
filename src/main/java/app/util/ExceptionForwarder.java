/*
 * A Task failure listener that wraps the exception in Result2.failure and hands it to its owner
 * through OAuthSignInHandler.deliverResult.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

public class ExceptionForwarder implements OnFailureListener {
   public final OAuthSignInHandler owner;

   public ExceptionForwarder(OAuthSignInHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onFailure(Exception e) {
      OAuthSignInHandler.deliverResult(this.owner, Result2.failure(e));
   }
}
