/*
 * On a successful Firebase sign-in task, hands the stored handler and credential to
 * SignInHandler.completeSignIn; the AuthResult passed to onSuccess is not used. Both are fixed at
 * construction.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public class AuthSuccessListener2 implements OnSuccessListener<AuthResult> {
  public final SignInHandler owner;
  public final AuthCredential credential;

  public AuthSuccessListener2(SignInHandler owner, AuthCredential credential) {
    this.owner = owner;
    this.credential = credential;
  }

  @Override
  public void onSuccess(AuthResult signin) {
    SignInHandler.completeSignIn(owner, credential);
  }
}
