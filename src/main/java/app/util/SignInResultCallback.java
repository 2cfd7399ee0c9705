/*
 * Observes results of an identity-provider sign-in for a SingleSignInActivity. A successful
 * response finishes the activity directly unless the provider is in AuthUI.SOCIAL_PROVIDERS while
 * the emulator is off. Those responses, and failed ones, go to a SocialProviderResponseHandler
 * from the activity's view model store. Cancellation is handled apart from other errors and
 * finishes the activity without that handler.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.idp.SingleSignInActivity;
import com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler;

/**
 * {@link ResultObserver} for signing in with an identity provider.
 */
public class SignInResultCallback extends ResultObserver<IdpResponse> {

  public final SingleSignInActivity activity;
  public final String providerId;

  public SignInResultCallback(SingleSignInActivity activity, HelperActivityBase helper, String providerId) {
    super(helper);
    this.activity = activity;
    this.providerId = providerId;
  }

  @Override
  public void onSuccess(IdpResponse response) {
    // This flag is true only for a listed social provider while the emulator is not in use.
    boolean isEmailLink = AuthUI.SOCIAL_PROVIDERS.contains(this.providerId) &&
      !this.activity.getAuthUI().isUseEmulator();

    // Finishing directly needs both a false flag and a successful response. Failed responses from
    // any provider reach the handler instead.
    if (!isEmailLink && response.isSuccessful()) {
      this.activity.finish(
        response.isSuccessful() ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
        response.toIntent());
    } else {
      new ViewModelProvider(this.activity).get(SocialProviderResponseHandler.class).startSignIn(response.toLibraryResponse());
    }
  }

  @Override
  public void onError(Exception aE) {
    // A cancellation finishes with RESULT_CANCELED and puts the response in an extra under a
    // decoded key, skipping the handler.
    if (aE instanceof CancelledException) {
      IdpResponse response = IdpResponse.fromException(aE);
      short seed = (short) (ClockSeedSource.getSeedInt() ^ 0xfffff13f);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        Utf8Category category = Utf8Category.kindOf(ch);
        codes[index] = category.encodeValue(category.decodeValue(ch) - (seed + seed + seed + index));
        index++;
      }
      this.activity.finish(
        Activity.RESULT_CANCELED,
        new Intent().putExtra(new String(codes, 0, index), response));
      return;
    }
    // Any other error is turned into a failed response and routed through the same handler as
    // social-provider successes.
    new ViewModelProvider(this.activity).get(SocialProviderResponseHandler.class).startSignIn(IdpResponse.fromException(aE).toLibraryResponse());
  }
}
