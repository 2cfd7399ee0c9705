/*
 * Runs a provider sign-in. It first marks the result as pending and builds an OAuthProvider for
 * the provider id. It then either starts the plain flow or, if FirebaseAuthManager judges the
 * current user anonymous under the flow parameters, runs that manager's provider sign-in with
 * those parameters. In that second path, listeners report success and failure back to this view
 * model.
 */
package app.util;

import android.app.Application;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

public class OAuthSignInHandler extends ProviderSignInViewModel {

  /**
   * These static helpers let listener classes set this view model's result from outside. The two
   * helpers do the same thing.
   */
  public static void publishResult(OAuthSignInHandler handler, Object result) {
    handler.setResult(result);
  }

  public static void deliverResult(OAuthSignInHandler handler, Object result) {
    handler.setResult(result);
  }

  public OAuthSignInHandler(Application application) {
    super(application);
  }

  @Override
  public void startSignIn(
      FirebaseAuth firebaseAuth,
      final HelperActivityBase activity,
      final String providerId) {
    // The result is set to pending before any asynchronous work, so observers see the loading
    // state first.
    setResult(Result2.pending());

    AuthConfig flowParams = AuthConfig.from(activity.getFlowParams());
    final OAuthProvider provider = buildProvider(providerId, firebaseAuth);

    // If the activity has no flow parameters, the plain sign-in flow is used.
    if (flowParams == null
        || !FirebaseAuthManager.getInstance().isAnonymousUser(firebaseAuth, flowParams)) {
      startSignInFlow(firebaseAuth, activity, provider);
    } else {
      signInWithFlow(activity, provider, flowParams);
    }
  }

  private void signInWithFlow(HelperActivityBase activity, OAuthProvider provider, AuthConfig flowParams) {
    // This flag is taken from the AuthUI's isUseEmulator and passed to the success listener as its
    // linking flag.
    final boolean linkingInUpgrade = activity.getAuthUI().isUseEmulator();

    FirebaseAuthManager.getInstance().signInWithProvider(activity, provider, flowParams)
            .addOnSuccessListener(
                    new AnonymousLinkListener(
                            this, linkingInUpgrade, provider))
            .addOnFailureListener(new ExceptionForwarder(this));
  }
}
