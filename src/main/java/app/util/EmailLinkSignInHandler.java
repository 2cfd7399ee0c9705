/*
 * Drives email-link sign in as a view model that reports Result2 values through setValue.
 * processEmailLink posts a pending result and validates the link. It then compares the link's
 * session id with the record saved on this device, and from that either fails with a coded error,
 * checks the action code for a link opened on another device, or signs in with the saved email.
 * Sign in uses either an email-link credential alone or pairs it with a saved provider credential,
 * by anonymous-upgrade linking or by a sign in followed by a link. completeSignIn re-enters the
 * same sign-in path with an email supplied by the caller.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;

import com.firebase.ui.auth.util.data.EmailLinkParser;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;

public class EmailLinkSignInHandler extends AuthViewModel  {

  public static final String TAG;

  static {
    int mask = OffsetProvider.get() ^ (0x271247c2 ^ 0x226316f2);
    short key = (short) (OffsetProvider.get() ^ (0x6690709e ^ 0x56fa4ee5 ^ 0x306a6dd8));
    short offset = (short) (OffsetProvider.get() ^ mask);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.of(codePoint);
      codes[i] = mapper.fromCode(mapper.toCode(codePoint) - (key + i) - offset);
      i++;
    }
    TAG = new String(codes, 0, i);
  }

  /**
   * Each static method from here to the constructor only forwards to setValue, handleSuccess or
   * handleMergeFailure on the given handler, with no other logic.
   */
  public static void publishResult(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void deliverSuccess(EmailLinkSignInHandler handler, IdpResponse response, AuthResult result) {
    handler.handleSuccess(response, result);
  }

  public static void reportMergeFailure(EmailLinkSignInHandler handler, AuthCredential credential) {
    handler.handleMergeFailure(credential);
  }

  public static void postResult(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void deliverResult(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void notifySuccess(EmailLinkSignInHandler handler, IdpResponse response, AuthResult result) {
    handler.handleSuccess(response, result);
  }

  public static void forwardMergeFailure(EmailLinkSignInHandler handler, AuthCredential credential) {
    handler.handleMergeFailure(credential);
  }

  public static void emitResult(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void dispatchResult(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void forwardResult(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void postCancelState(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void postProgressState(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void postResultState(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void postErrorState(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void postLoadingState(EmailLinkSignInHandler handler, Result2 result) {
    handler.setValue(result);
  }

  public static void onLinkCredential(EmailLinkSignInHandler handler, AuthCredential credential) {
    handler.handleMergeFailure(credential);
  }

  public static void onLinkedWithProvider(EmailLinkSignInHandler handler, AuthCredential credential) {
    handler.handleMergeFailure(credential);
  }

  public EmailLinkSignInHandler(Application application) {
    super(application);
  }

  public void processEmailLink() {
    setValue(Result2.pending());

    // Grab the email link being handled
    String emailLink = ((AuthConfig) getArguments()).emailLink;
    // Ensure efficacy of link
    if (getAuth().isSignInWithEmailLink(emailLink)) {
      // May be null; isSessionMismatch treats a null record or one without a session id as a
      // mismatch.
      SavedLink savedLink = SavedLink.of(EmailLinkPersistenceManager.getInstance()
          .retrieveSessionRecord(getApplication()));

      EmailLinkParser emailLinkParser = new EmailLinkParser(emailLink);
      String sessionId = emailLinkParser.getSessionId();
      String anonymousUserId = emailLinkParser.getAnonymousUserId();
      String actionCode = emailLinkParser.getOobCode();
      String providerId = emailLinkParser.getProviderId();
      boolean forceSameDevice = emailLinkParser.getForceSameDeviceBit();

      // The saved session does not match the one in the link
      if (isSessionMismatch(savedLink, sessionId)) {
        // The link carries no session id
        if (TextUtils.isEmpty(sessionId)) {
          // Code 7 is used both here and when the link fails isSignInWithEmailLink.
          setValue(Result2.failure(
                  new CodedException4(7)));
        } else if (!forceSameDevice && TextUtils.isEmpty(anonymousUserId)) {
          // A mismatched session is accepted only when the link neither forces the same device nor
          // names an anonymous user; the action code is checked remotely and the outcome goes to
          // ActionCodeListener with the provider id.
          verifyActionCode(actionCode, providerId);
        } else {
          // Otherwise, fail sign in because the link must be opened on the same device
          setValue(Result2.failure(
                  new CodedException4(8)));
        }
      } else {
        // Fails with code 11 when the link names an anonymous user but nobody is signed in, or
        // when the signed-in user is anonymous with another uid. For example, link uid a and
        // current anonymous uid b give 11, while a signed-in non-anonymous user passes.
        if (anonymousUserId != null &&
            (getAuth().getCurrentUser() == null ||
                (getAuth().getCurrentUser().isAnonymous() &&
                    !anonymousUserId.equals(getAuth().getCurrentUser().getUid())))) {
          // An anonymous user id in the link must belong to the current anonymous user
          setValue(Result2.failure(
                  new CodedException4(11)));
        } else {
          // Email link was opened on the same device, so continue the sign in flow
          signInWithSavedLink(savedLink);
        }
      }
    } else {
      // Invalid link, so email link can't continue sign in
      setValue(Result2.failure(
              new CodedException4(7)));
    }
  }

  /**
   * Posts pending, then signs in with the given email and no provider response, so signInWithLink
   * always takes the plain email-credential path for it.
   */
  public void completeSignIn(String email) {
    setValue(Result2.pending());

    signInWithLink(email, null);
  }

  /**
   * Reuses the email and provider response saved with the session; a non-null response switches
   * signInWithLink to the linking path.
   */
  private void signInWithSavedLink(SavedLink savedLink) {
    signInWithLink(savedLink.getEmail(), savedLink.getIdpResponse());
  }

  private void verifyActionCode(final String actionCode,
                                final String providerId) {
    getAuth().checkActionCode(actionCode)
        .addOnCompleteListener(new ActionCodeListener(this, providerId));
  }

  private void signInWithLink(final String email, IdpResponse response) {
    // A null or empty email fails with code 6 before any auth call is made.
    if (TextUtils.isEmpty(email)) {
      setValue(Result2.failure(
              new CodedException4(6)));
      return;
    }

    FirebaseAuthManager authManager = FirebaseAuthManager.getInstance();
    EmailLinkPersistenceManager persistenceManager = EmailLinkPersistenceManager.getInstance();

    String emailLink = ((AuthConfig) getArguments()).emailLink;

    // With no provider response, the email-link credential is used alone; otherwise it is combined
    // with the provider credential taken from the response.
    if (response == null) {
      signInWithEmailCredential(authManager, persistenceManager, email, emailLink);
    } else {
      linkCredential(authManager, persistenceManager, response, emailLink);
    }
  }

  private void linkCredential(final FirebaseAuthManager authManager,
                              final EmailLinkPersistenceManager persistenceManager,
                              final IdpResponse idpResponse,
                              final String emailLink) {
    // Linking scenario
    final AuthCredential credential = ProviderIds.getAuthCredential(idpResponse);
    // Here the email comes from the provider response, not from the saved record.
    AuthCredential emailCredential = EmailAuthProvider.getCredentialWithLink(
        idpResponse.getEmail(), emailLink);

    // Checks if the user is using an anonymous account
    if (authManager.isAnonymousUser(getAuth(), getArguments())) {
      // An anonymous user gets both credentials applied through signInAndLink, and
      // SignInCompleteListener2 receives the persistence manager and the provider credential.
      authManager.signInAndLink(emailCredential, credential, getArguments())
          .addOnCompleteListener(new SignInCompleteListener2(this, persistenceManager, credential));
    } else {
      // Otherwise the email-link sign in runs first and LinkCredentialContinuation2 runs only
      // after it. The success and failure listeners see the final chained task, and the success
      // listener gets a null persistence manager on this path.
      getAuth().signInWithCredential(emailCredential)
          .continueWithTask(new LinkCredentialContinuation2(this, persistenceManager, credential, idpResponse))
          .addOnSuccessListener(new CredentialSignInSuccessListener(this, null))
          .addOnFailureListener(new SignInFailureListener(this));
    }
  }

  // Email credential sign in scenario
  private void signInWithEmailCredential(final FirebaseAuthManager authManager,
                                         final EmailLinkPersistenceManager persistenceManager,
                                         final String email,
                                         final String emailLink) {
    AuthCredential emailCredential = EmailAuthProvider.getCredentialWithLink(
        email,
        emailLink);

    // A second credential, equal to the first, is handed to LinkSignInFailureListener along with
    // the persistence manager.
    final AuthCredential creds =
        EmailAuthProvider.getCredentialWithLink(
            email,
            emailLink);

    // Both the success and failure listeners receive the persistence manager on this path.
    authManager.signInOrLinkWithCredential(getAuth(), getArguments(), emailCredential)
        .addOnSuccessListener(new CredentialSignInSuccessListener(this, persistenceManager))
        .addOnFailureListener(new LinkSignInFailureListener(this, persistenceManager, creds));
  }

  /**
   * True unless the saved and link session ids are both non-empty and equal. For example, saved
   * abc with link abc gives false, saved abc with an empty link id gives true, and a null record
   * gives true.
   */
  private boolean isSessionMismatch(SavedLink savedLink, String sessionId) {
    return savedLink == null ||
        TextUtils.isEmpty(savedLink.getSessionId())
        || TextUtils.isEmpty(sessionId)
        || !sessionId.equals(savedLink.getSessionId());
  }
}
