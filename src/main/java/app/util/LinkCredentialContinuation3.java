/*
 * Runs after a sign-in task and, when a credential is held, links that credential to the signed-in
 * user. The linked task then goes on to ProfileUpdateContinuation with the listener, and a
 * LoggingFailureListener built from two decoded texts is attached to it. With no credential, the
 * sign-in result is passed on unchanged.
 */
package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/** Links the given credential to the signed-in user, if a credential was given. */
public class LinkCredentialContinuation3 implements Continuation<AuthResult, Task<AuthResult>> {
    public final AuthCallback session;
    public final AuthCredential credential;
    public final IdpResponse listener;

    public LinkCredentialContinuation3(AuthCallback session, AuthCredential credential, IdpResponse listener) {
        this.session = session;
        this.credential = credential;
        this.listener = listener;
    }

    @Override
    public Task<AuthResult> then(Task<AuthResult> task) throws Exception {
        // getResult(Exception.class) rethrows the earlier task's failure, so a failed sign-in
        // never reaches the linking step.
        AuthResult result = task.getResult(Exception.class);
        if (credential == null) {
            // Wrapping the existing result in a completed task keeps the return type the same for
            // both paths.
            return Tasks.forResult(result);
        }
        Task linkTask = result
                .getUser()
                .linkWithCredential(credential)
                .continueWithTask(new ProfileUpdateContinuation(listener));
        // The first log text is decoded by subtracting key plus position from each encoded code
        // point, with the key taken from SeedProvider.
        short key = (short) (0xfffff2fa ^ SeedProvider.seedValue());
        int[] decodedChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int currentChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(currentChar);
            decodedChars[index] = category.decodeValue(category.encodeValue(currentChar) - (key + index));
            index++;
        }
        String firstText = new String(decodedChars, 0, index);
        String secondText = StringDecoderC.decodeTextKeyed(
                "",
                (short) (0xffffb4ea ^ KeyProviderC.getConfigKey()),
                (short) (0xffffc94b ^ KeyProviderC.getConfigKey()));
        // addOnFailureListener returns the same linking task, so callers still receive the
        // profile-update chain with logging attached.
        return linkTask.addOnFailureListener(new LoggingFailureListener(firstText, secondText));
    }
}
