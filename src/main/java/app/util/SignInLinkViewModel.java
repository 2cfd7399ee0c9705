/*
 * Sends a passwordless sign-in email link through Firebase Auth and publishes its state through
 * the ViewModelBase value. sendSignInLink publishes a pending result, generates a session id,
 * records the uid when the current user is anonymous, and rebuilds the caller's ActionCodeSettings
 * so that the link URL carries these values. A SignInLinkListener receives the send result
 * together with the email, session id and uid.
 */
package app.util;

import android.app.Application;

import com.firebase.ui.auth.util.data.SessionUtils;
import com.google.firebase.auth.ActionCodeSettings;

/**
 * ViewModel for a passwordless sign-in email link.
 *
 */
public class SignInLinkViewModel extends ViewModelBase<String> {

    public static final int CODE_LENGTH = 10;

    public static void setValueOf(SignInLinkViewModel model, Object value) {
        model.setValue(value);
    }

    public static void updateValueOf(SignInLinkViewModel model, Object value) {
        model.setValue(value);
    }

    public SignInLinkViewModel(Application application) {
        super(application);
    }

    public void sendSignInLink(
            String email,
            ActionCodeSettings actionCodeSettings,
            IdpResponse response,
            boolean forceSameDevice) {
        // Without an auth instance nothing is published, not even the pending state.
        if (getFirebaseAuth() == null) {
            return;
        }
        setValue(Result2.pending());

        String anonymousUserId;
        // The uid is taken only for an anonymous user and is null otherwise.
        if (FirebaseAuthManager.getInstance().isAnonymousUser(getFirebaseAuth(), getFirebaseApp())) {
            anonymousUserId = getFirebaseAuth().getCurrentUser().getUid();
        } else {
            anonymousUserId = null;
        }

        String sessionId = SessionUtils.generateRandomAlphaNumericString(CODE_LENGTH);

        ActionCodeSettings actualActionCodeSettings = buildSettings(
                actionCodeSettings, sessionId, anonymousUserId, response, forceSameDevice);

        // The listener receives the same session id and uid that were embedded in the link.
        getFirebaseAuth()
                .sendSignInLinkToEmail(email, actualActionCodeSettings)
                .addOnCompleteListener(new SignInLinkListener(
                        this,
                        email,
                        sessionId,
                        anonymousUserId));
    }

  private ActionCodeSettings buildSettings(ActionCodeSettings actionCodeSettings, String sessionId, String anonymousUserId, IdpResponse response, boolean forceSameDevice) {
    String link = actionCodeSettings.getUrl();
        // The link is the caller's URL plus the session id, the anonymous uid and the same-device
        // flag, and the provider type only when a response is given.
        UrlBuilder builder = new UrlBuilder(link);
        builder.appendPath(sessionId);
        builder.appendQuery(anonymousUserId);
        builder.appendBoolean(forceSameDevice);
        if (response != null) {
            builder.appendFragment(response.getProviderType());
        }
        // Only the package name, install flag, minimum version and iOS bundle id are copied from
        // the original settings, and handleCodeInApp is always true.
        ActionCodeSettings actualActionCodeSettings =
                ActionCodeSettings.newBuilder()
                        .setUrl(builder.build())
                        .setHandleCodeInApp(true)
                        .setAndroidPackageName(
                                actionCodeSettings.getAndroidPackageName(),
                                actionCodeSettings.getAndroidInstallApp(),
                                actionCodeSettings.getAndroidMinimumVersion())
                        .setIOSBundleId(actionCodeSettings.getIOSBundle())
                        .build();
        return actualActionCodeSettings;
  }
}
