/*
 * Routes a failed Firebase authentication task to an AuthCallbackHandler. Account-collision
 * failures go to the collision handler together with the credential they carry, and every other
 * exception is wrapped in a failure Result2 first.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

public class AuthFailureListener implements OnFailureListener {
  public final AuthCallbackHandler callback;
  
  public AuthFailureListener(AuthCallbackHandler handler) {
    this.callback = handler;
  }
  
  public void onFailure(Exception e) {
    // Collisions are split out because only they carry a credential from getUpdatedCredential.
    // That credential is passed on without a null check.
    if (e instanceof FirebaseAuthUserCollisionException) {
      FirebaseAuthUserCollisionException c = (FirebaseAuthUserCollisionException)e;
      AuthCallbackHandler.handleCredentialCollision(this.callback, c.getUpdatedCredential());
    } else {
      AuthCallbackHandler.handleFailure(this.callback, Result2.failure(e));
    } 
  }
}
