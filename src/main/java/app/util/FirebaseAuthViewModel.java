/*
 * View model that drives an email-and-password sign-in step and exposes its inherited members to
 * other classes. Each stage's outcome is published with setValue as a Result2: failure, pending,
 * then whatever the attached listeners report. signInWithEmail starts from an IdpResponse, creates
 * or links the account through FirebaseAuthManager, and chains a continuation and several
 * listeners on the resulting task. Each static method forwards one call to the instance it is
 * given, reaching getFirebaseAuth, getArguments, getCurrentUser, setValue and other inherited
 * members.
 */
package app.util;

import android.app.Application;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class FirebaseAuthViewModel extends AuthViewModel {
    /**
     * Computed once when the class loads, from key and step values derived from ConfigSeedSource
     * and combined per position with ShiftTable.KEYS. It does not change afterwards.
     */
    public static final String TEXT;

    static {
        short key = (short) (ConfigSeedSource.seedValue() ^ (0x5cda1165 ^ 0x5cda37ad));
        short step = (short) (ConfigSeedSource.seedValue() ^ (0x4dcb9349 ^ 0x386f54ce ^ 0x75a498e7));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = ShiftTable.KEYS;
            codes[index] = codec.fromValue((table[index % table.length] ^ key + key + index * step) + value);
            index++;
        }
        TEXT = new String(codes, 0, index);
    }

    /**
     * Static forwarder to the inherited getFirebaseAuth, for callers outside the class;
     * firebaseAuthOf and getFirebaseAuthOf below do the same.
     */
    public static FirebaseAuth authFor(FirebaseAuthViewModel viewModel) {
        return viewModel.getFirebaseAuth();
    }

    /**
     * Returns the inherited arguments object; peekSession below is identical.
     */
    public static AuthConfig peekUserState(FirebaseAuthViewModel viewModel) {
        return viewModel.getArguments();
    }

    public static AuthConfig peekSession(FirebaseAuthViewModel viewModel) {
        return viewModel.getArguments();
    }

    /**
     * Passes the credential to the inherited handleMergeFailure.
     */
    public static void linkCredentialOf(FirebaseAuthViewModel viewModel, AuthCredential credential) {
        viewModel.handleMergeFailure(credential);
    }

    public static void pushError(FirebaseAuthViewModel viewModel, Result2 result) {
        viewModel.setValue(result);
    }

    /**
     * pushLoading, pushEmpty, pushResult and pushIdle all publish the given result unchanged
     * through setValue; only the names differ.
     */
    public void pushLoading(Result2 result) {
        setValue(result);
    }

    public void pushEmpty(Result2 result) {
        setValue(result);
    }

    public void pushResult(Result2 result) {
        setValue(result);
    }

    public void pushIdle(Result2 result) {
        setValue(result);
    }

    /** firebase-ui-auth's parameters of this flow, for the welcome-back prompts' intents. */
    public FlowParameters peekToken() {
        return getArguments().flowParameters;
    }

    /**
     * Returns the same value as peekToken; peekData below also returns it.
     */
    public FlowParameters peekCurrentUser() {
        return getArguments().flowParameters;
    }

    public FlowParameters peekData() {
        return getArguments().flowParameters;
    }

    public FirebaseAuthViewModel(Application application) {
        super(application);
    }

    /**
     * An unsuccessful response publishes its error as a failure and stops. A successful response
     * must match the provider type tested below; otherwise an IllegalStateException is thrown and
     * nothing is published.
     */
    public void signInWithEmail(IdpResponse response, String password) {
        if (!response.isSuccessful()) {
            this.setValue(Result2.failure(response.getError()));
            return;
        }
        if (response.getProviderType().equals(ApkPathResolver.decode("", (short)(SeedProvider.seedValue() ^ 0xffffa957)))) {
            // Pending is published before the asynchronous work starts, so observers see it first.
            this.setValue(Result2.pending());
            FirebaseAuthManager firebaseAuthManager = FirebaseAuthManager.getInstance();
            String email = response.getEmail();
            // The account call uses this instance's FirebaseAuth and arguments, and the
            // continuation holding the response runs once that call completes.
            Task task = firebaseAuthManager.createOrLinkWithEmail(this.getFirebaseAuth(), this.getArguments(), email, password).continueWithTask(new ProfileUpdateContinuation(response));
            String firstText = ApkPathResolver.decodeText("", (short)(RandomBits.getSeed() ^ 0x2a92));
            short key = (short)(ConfigSeedSource.seedValue() ^ 0x6693);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index));
                index++;
            }
            String secondText = new String(codes, 0, index);
            // Listeners are added in this order: a failure logger with the two texts, a success
            // listener holding this view model and the response, and a second failure listener
            // that keeps the manager, email and password.
            task.addOnFailureListener(new LoggingFailureListener(firstText, secondText)).addOnSuccessListener(new SignInSuccessListener(this, response))
                    .addOnFailureListener(new AuthCollisionHandler(this, firebaseAuthManager, email, password));
            return;
        }
        short key = (short)(BuildSeedSource.nextInt() ^ 0xffffc7f2);
        short step = (short)(BuildSeedSource.nextInt() ^ 0xffffd8e7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.fromValue((index * step ^ key) + codec.toValue(codePoint));
            index++;
        }
        throw new IllegalStateException(new String(codes, 0, index));
    }

    public static void postAuthResultFor(FirebaseAuthViewModel viewModel, IdpResponse response, AuthResult authResult) {
        viewModel.postAuthResult(response, authResult);
    }

    public static void signInWithCredentialOf(FirebaseAuthViewModel viewModel, AuthCredential authCredential) {
        viewModel.signInWithCredential3(authCredential);
    }

    /**
     * currentUserOf and the four forwarders after it all return getCurrentUser unchanged.
     */
    public static Object currentUserOf(FirebaseAuthViewModel viewModel) {
        return viewModel.getCurrentUser();
    }

    public static Object readCurrentUser(FirebaseAuthViewModel viewModel) {
        return viewModel.getCurrentUser();
    }

    public static Object fetchCurrentUser(FirebaseAuthViewModel viewModel) {
        return viewModel.getCurrentUser();
    }

    public static Object loadCurrentUser(FirebaseAuthViewModel viewModel) {
        return viewModel.getCurrentUser();
    }

    public static Object getCurrentUserOf(FirebaseAuthViewModel viewModel) {
        return viewModel.getCurrentUser();
    }

    /**
     * setValueOf and the five forwarders after it all publish the result through setValue.
     */
    public static void setValueOf(FirebaseAuthViewModel viewModel, Result2 result) {
        viewModel.setValue(result);
    }

    public static void publishValue(FirebaseAuthViewModel viewModel, Result2 result) {
        viewModel.setValue(result);
    }

    public static void postValueTo(FirebaseAuthViewModel viewModel, Result2 result) {
        viewModel.setValue(result);
    }

    public static void deliverValue(FirebaseAuthViewModel viewModel, Result2 result) {
        viewModel.setValue(result);
    }

    public static void emitValue(FirebaseAuthViewModel viewModel, Result2 result) {
        viewModel.setValue(result);
    }

    public static void updateValue(FirebaseAuthViewModel viewModel, Result2 result) {
        viewModel.setValue(result);
    }

    public static FirebaseAuth firebaseAuthOf(FirebaseAuthViewModel viewModel) {
        return viewModel.getFirebaseAuth();
    }

    public static FirebaseAuth getFirebaseAuthOf(FirebaseAuthViewModel viewModel) {
        return viewModel.getFirebaseAuth();
    }
}
