/*
 * Wraps Firebase authentication for sign-in and account linking behind a process-wide singleton.
 * getAuth builds one FirebaseAuth on first use from the AuthConfig, reusing a named FirebaseApp or
 * creating it, and points it at an emulator when the config asks. Later calls reuse that auth
 * regardless of the config passed. The create and sign-in helpers take an explicit FirebaseAuth
 * and link the new credential to the current user when anonymous upgrade is allowed and that user
 * is anonymous; otherwise they do a fresh sign-in or account creation.
 */
package app.util;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

public class FirebaseAuthManager {

  /**
   * Name under which the FirebaseApp is looked up or registered; the static block sets it once
   * when the class loads.
   */
  public static String instanceName = "";
  static {
    instanceName = LegacyUtils.decodeStringOffset("", (short) (KeyProviderC.nextValue() ^ 0xF30A));
  }
  public static FirebaseAuthManager instance;

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized FirebaseAuthManager getInstance() {
    if (instance == null) {
      instance = new FirebaseAuthManager();
    }
    return instance;
  }

  public FirebaseAuth auth;

  /**
   * FirebaseApp.getInstance throws IllegalStateException when no app has that name, so the catch
   * creates one from the given app's context and options under instanceName.
   */
  private FirebaseApp getOrInitApp(FirebaseApp options) {
    try {
      return FirebaseApp.getInstance(instanceName);
    } catch (IllegalStateException e) {
      return FirebaseApp.initializeApp(options.getApplicationContext(),
                                    options.getOptions(),
                                    instanceName);
    }
  }

  /**
   * The result is cached after the first call, so a later config with different emulator settings
   * has no effect.
   */
  private FirebaseAuth getAuth(AuthConfig config) {
    if (auth == null) {
      TaskCallback callback = TaskCallback.of(config.config);
      auth = FirebaseAuth.getInstance(getOrInitApp(callback.getFirebaseApp()));
      if (callback.isEmulatorEnabled()) {
        auth.useEmulator(callback.getEmulatorHost(), callback.getEmulatorPort());
      }
    }
    return auth;
  }

  /**
   * For an anonymous user, the email credential is attached to that user instead of creating a
   * separate account.
   */
  public Task<AuthResult> createOrLinkWithEmail(FirebaseAuth auth, AuthConfig config,
                                                String email, String password) {
    if (isAnonymousUser(auth, config)) {
      AuthCredential credential = EmailAuthProvider.getCredential(email, password);
      return auth.getCurrentUser().linkWithCredential(credential);
    }
    return auth.createUserWithEmailAndPassword(email, password);
  }

  public Task<AuthResult> signInOrLinkWithCredential(FirebaseAuth auth, AuthConfig config,
                                                     AuthCredential credential) {
    if (isAnonymousUser(auth, config)) {
      return auth.getCurrentUser().linkWithCredential(credential);
    }
    return auth.signInWithCredential(credential);
  }

  /**
   * All three conditions must hold, and getCurrentUser is checked for null before isAnonymous is
   * called on it.
   */
  public boolean isAnonymousUser(FirebaseAuth auth, AuthConfig config) {
    return config.isAnonymousAllowed()
        && auth.getCurrentUser() != null
        && auth.getCurrentUser().isAnonymous();
  }

  public Task<AuthResult> signInWithCredential2(AuthCredential credential,
                                                AuthConfig config) {
    FirebaseAuth auth = getAuth(config);
    return auth.signInWithCredential(credential);
  }

  /**
   * Signs in with the first credential, then runs LinkContinuation on the resulting task with the
   * second credential; what linking does is decided there.
   */
  public Task<AuthResult> signInAndLink(AuthCredential credentials, AuthCredential
      credentials2, AuthConfig authConfig) {
    FirebaseAuth auth = getAuth(authConfig);
    Task<AuthResult> task = auth.signInWithCredential(credentials);
    return task.continueWithTask(new LinkContinuation(this, credentials2));
  }

  public Task<AuthResult> signInWithProvider(HelperActivityBase activity,
                                      OAuthProvider provider, AuthConfig authConfig) {
    FirebaseAuth auth = getAuth(authConfig);
    return auth.startActivityForSignInWithProvider(activity, provider);
  }

}
