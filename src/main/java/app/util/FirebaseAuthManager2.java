/*
 * Runs FirebaseAuth sign-in for one Context and reports results through an ActivityCallbacks.
 * checkCurrentUser reports success at once when a user is already signed in. Otherwise it asks
 * DeviceClient for a custom token, passing a TokenCallback that holds this manager. As the task
 * listener, onComplete reports code 0 or code 8 on a new thread. After addAuthListener, auth-state
 * changes are forwarded to the callback until removeAuthListener is called. The static accessors
 * read a given manager's fields.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.zebra.mdna.dg.R;

public class FirebaseAuthManager2 implements OnCompleteListener, FirebaseAuth.AuthStateListener
{
    /**
     * Log tag shared by every log call in this class; the static initializer sets it once.
     */
    public static String tag;
    public Context context;
    public ActivityCallbacks callback;
    public FirebaseAuth auth;
    
    // Decodes the log tag
    static {
        tag = "";
        final short xor = (short)(KeySeed.seedValue() ^ 0xffffb10a);
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            // Each character is shifted by an amount that combines a key from KeySeed with the
            // character's position i, so equal characters at different positions decode
            // differently.
            array[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (xor + xor + i));
            ++i;
        }
        // Only the first i slots are filled, one per character read.
        tag = new String(array, 0, i);
    }
    
    public static String getTag() {
        return tag;
    }

    public static String getLogTag() {
        return tag;
    }
    
    public static FirebaseAuth getAuth(final FirebaseAuthManager2 manager) {
        return manager.auth;
    }
    
    public static Context getContext(final FirebaseAuthManager2 manager) {
        return manager.context;
    }
    
    public static ActivityCallbacks getCallback(final FirebaseAuthManager2 manager) {
        return manager.callback;
    }
    
    public FirebaseAuthManager2(final Context context, final ActivityCallbacks firebaseAuthCallback) {
        // The default FirebaseAuth instance is taken at construction; isSignedIn and signOut still
        // check auth for null.
        this.auth = FirebaseAuth.getInstance();
        this.context = context;
        this.callback = firebaseAuthCallback;
    }
    
    public void checkCurrentUser() {
        if (this.auth.getCurrentUser() != null) {
            // A successful sign-in check clears any stored nonzero error code back to 0.
            if (AppPreferences2.getErrorCode(this.context) != 0) {
                AppPreferences2.saveErrorCode(this.context, 0);
            }
            // Code 0 means success and comes with the localized success string.
            this.callback.onAuthComplete(0, this.context.getResources().getString(R.string.success));
            Logger3.logWithLevel(FirebaseAuthManager2.tag,
                    TextCipher.decode("", (short)(SeedProvider.seedValue() ^ 0xffffa7fa),
                    (short)(SeedProvider.seedValue() ^ 0xffffbe99)), 1);
            return;
        }
        Logger3.logWithLevel(FirebaseAuthManager2.tag,
                TextDecoder.decodeWithKeys("", (short)(XorShiftState.seedValue() ^ 0xfffff410),
                (short)(XorShiftState.seedValue() ^ 0xffffe715)), 1);
        // No signed-in user: request a custom token to sign in with
        new DeviceClient().fetchCustomToken(new TokenCallback(this));
    }
    
    @Override
    public void onComplete(final Task task) {
        // The log line is the decoded prefix followed by the task's success flag.
        final String tag = FirebaseAuthManager2.tag;
        final StringBuilder append = new StringBuilder();
        final short xor = (short)(XorShiftState.seedValue() ^ 0xBDE1);
        final int n = 0;
        final short xor2 = (short)(XorShiftState.seedValue() ^ 0xF9F9);
        final int[] array = new int[n];
        final CharCursor charCursor = new CharCursor("");
        int n2 = n;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            array[n2] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (n2 * xor2 ^ xor));
            ++n2;
        }
        Logger3.log(tag, append.append(new String(array, n, n2)).append(task.isSuccessful()).toString());
        // The callback runs on a fresh thread, not the thread that delivered the task. Failure
        // uses code 8, with the exception text appended to the localized error message.
        new Thread(() -> {
            if (task.isSuccessful()) {
                this.callback.onAuthComplete(0, this.context.getString(R.string.success));
            }
            else {
                this.callback.onAuthComplete(8, this.context.getString(R.string.authentication_error) + task.getException());
            }
        }).start();
    }
    
    public void addAuthListener() {
        this.auth.addAuthStateListener(this);
    }
    
    public void removeAuthListener() {
        this.auth.removeAuthStateListener(this);
    }
    
    @Override
    public void onAuthStateChanged(final FirebaseAuth firebaseAuth) {
        // Each state change is forwarded unchanged to the callback.
        this.callback.onAuthStateChanged(firebaseAuth);
    }
    
    public boolean isSignedIn() {
        // False when auth is null or no user is signed in; the result is logged before it is
        // returned.
        final boolean b = this.auth != null && this.auth.getCurrentUser() != null;
        Logger3.log(FirebaseAuthManager2.tag,
                MaskedText.decode("", (short)(RandomBits.getSeed() ^ 0x59B2)) + b);
        return b;
    }
    
    public void signOut() {
        // Without an auth instance, signOut does nothing.
        if (this.auth != null) {
            Logger3.log(FirebaseAuthManager2.tag,
                    ShiftedText.decode("", (short)(SeedProvider.seedValue() ^ 0xffffea3a),
                    (short)(SeedProvider.seedValue() ^ 0xffff8b83)));
            this.auth.signOut();
        }
    }
}
