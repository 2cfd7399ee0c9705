// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served): the accounts of each
// FirebaseApp live in memory; sign-in by e-mail and password, by custom token (the token names the
// account's uid) and by provider credentials; auth-state listeners are called on the main looper.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.standin.MainThread;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final Map<FirebaseApp, FirebaseAuth> instances = new IdentityHashMap<>();

    /**
     * Accounts exist only in this process's memory here, so they are lost when it ends, unlike
     * Firebase, whose accounts live on its servers.
     */
    final List<FirebaseUser> accounts = new ArrayList<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The signed-in user is not kept across restarts here, unlike Firebase, which persists it on
     * the device.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = instances.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            instances.put(app, auth);
        }
        return auth;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Stand-in for the server side (an admin's create-user call): adds an e-mail/password account
     * without signing it in.
     */
    public synchronized FirebaseUser createAccount(String email, String password) throws FirebaseAuthException {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.");
        }
        if (findByEmail(email) != null) {
            throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.", email, null);
        }
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), email);
        user.password = password;
        accounts.add(user);
        return user;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return MainThread.call(() -> signIn(createAccount(email, password), null));
    }

    /** The sign-in methods of the account with this e-mail: a password where it has one; none for an unknown address. */
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        FirebaseUser user;
        synchronized (this) {
            user = findByEmail(email);
        }
        List<String> methods = new ArrayList<>();
        if (user != null && user.password != null) {
            methods.add(EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD);
        }
        return MainThread.call(() -> () -> methods);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    /** Signs in the account whose uid the token names (a JWT's "uid" claim, or the token itself); a new uid gets an account. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        // No signature is checked: any non-empty text signs in, unlike Firebase, whose server
        // rejects a custom token it cannot verify.
        return MainThread.call(() -> {
            String uid = uidOf(token);
            synchronized (this) {
                FirebaseUser user = findByUid(uid);
                if (user == null) {
                    user = new FirebaseUser(this, uid, null);
                    accounts.add(user);
                }
                return signIn(user, null);
            }
        });
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return MainThread.call(() -> signIn(accountFor(credential), credential));
    }

    synchronized FirebaseUser accountFor(AuthCredential credential) throws FirebaseAuthException {
        if (credential instanceof EmailAuthCredential) {
            FirebaseUser user = findByEmail(credential.values[0]);
            if (EmailAuthProvider.EMAIL_LINK_SIGN_IN_METHOD.equals(credential.signInMethod)) {
                throw invalidActionCode();
            }
            if (user == null) {
                throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier.");
            }
            if (!user.password.equals(credential.values[1])) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password.");
            }
            return user;
        }
        for (FirebaseUser user : accounts) {
            if (user.identities.contains(credential.key())) {
                return user;
            }
        }
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), null);
        user.link(credential);
        accounts.add(user);
        return user;
    }

    synchronized AuthResult signIn(FirebaseUser user, AuthCredential credential) {
        boolean newUser = !user.signedInBefore;
        user.signedInBefore = true;
        currentUser = user;
        notifyListeners();
        return new SignInResult(user, credential, newUser);
    }

    /** Sign-in through a provider's web page: that service is not rebuilt, so the sign-in fails. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return MainThread.call(() -> {
            throw webSignInUnavailable(provider);
        });
    }

    static FirebaseAuthException webSignInUnavailable(OAuthProvider provider) {
        return new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED",
                "Web sign-in with " + provider.getProviderId() + " is not available.");
    }

    /** No mail service stands in: nothing is sent, and no link or action code is ever valid. */
    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        return MainThread.call(() -> null);
    }

    /** True when the link has the form of a sign-in link (mode=signIn with an oobCode). */
    public boolean isSignInWithEmailLink(String link) {
        Uri uri = Uri.parse(link == null ? "" : link);
        return "signIn".equals(uri.getQueryParameter("mode")) && uri.getQueryParameter("oobCode") != null;
    }

    public Task<ActionCodeResult> checkActionCode(String code) {
        return MainThread.call(() -> {
            throw invalidActionCode();
        });
    }

    private static FirebaseAuthException invalidActionCode() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE",
                "The action code is invalid, malformed, expired or already used.");
    }

    /** The accounts are in memory: there is no emulator to point at. */
    public void useEmulator(String host, int port) {
    }

    public synchronized void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    synchronized void remove(FirebaseUser user) {
        accounts.remove(user);
        if (currentUser == user) {
            signOut();
        }
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        MainThread.post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            MainThread.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onAuthStateChanged(this);
                }
            });
        }
    }

    private static String uidOf(String token) throws FirebaseAuthException {
        String uid = claim(token, "uid");
        if (uid == null && (token == null || token.isEmpty())) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect.");
        }
        return uid != null ? uid : token;
    }

    /** A claim of a JSON Web Token, or null when the text is no such token. */
    static String claim(String token, String name) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        try {
            return parts.length != 3 ? null : new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE),
                    StandardCharsets.UTF_8)).optString(name, null);
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    synchronized FirebaseUser findByEmail(String email) {
        for (FirebaseUser user : accounts) {
            if (email != null && email.equalsIgnoreCase(user.getEmail()) && user.password != null) {
                return user;
            }
        }
        return null;
    }

    private FirebaseUser findByUid(String uid) {
        for (FirebaseUser user : accounts) {
            if (user.getUid().equals(uid)) {
                return user;
            }
        }
        return null;
    }
}
