/*
 * Continuation that runs after an email-link sign-in task and links a further credential to the
 * signed-in user. It first clears the stored email-link data and passes a failed task through
 * untouched. Otherwise it chains a ProfileUpdateContinuation and a logging failure listener onto
 * the link task and returns that chain.
 */
package app.util;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public class LinkCredentialContinuation2 implements Continuation<AuthResult, Task<AuthResult>> {
    public final AuthCredential credential;
    public final EmailLinkSignInHandler activity;
    public final EmailLinkPersistenceManager linkManager;
    public final IdpResponse failureHandler;

    public LinkCredentialContinuation2(EmailLinkSignInHandler activity, EmailLinkPersistenceManager linkManager, AuthCredential credential, IdpResponse helper) {
        super();
        this.activity = activity;
        this.linkManager = linkManager;
        this.credential = credential;
        this.failureHandler = helper;
    }

    @Override  // com.google.android.gms.tasks.Continuation
    public Task<AuthResult> then(Task<AuthResult> task) {
        // Runs before the success check, so stored link data is cleared whether sign-in succeeded
        // or failed.
        this.linkManager.clearAllData(this.activity.getApplication());
        if(!task.isSuccessful()) {
            // Returning the original task keeps its exception for whatever step follows.
            return task;
        }

        // getResult is reached only after success, so it yields the AuthResult instead of
        // throwing.
        Task linkTask = task.getResult().getUser()
                .linkWithCredential(this.credential)
                .continueWithTask(new ProfileUpdateContinuation(this.failureHandler));

        String logTag = AppUtils.decodeStringOffset("", (short)(XorShiftState.seedValue() ^ 0xffff800c));
        short key = (short)(RandomBits.getSeed() ^ 0x3573);
        short step = (short)(RandomBits.getSeed() ^ 0x1aa);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while(cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[length] = category.decodeValue(category.encodeValue(code) - (length * step ^ key));
            ++length;
        }

        // The tag and message built above go to the listener. It receives failures of the linking
        // chain, not of the original sign-in.
        String errorTag = new String(codes, 0, length);
        return linkTask.addOnFailureListener(new LoggingFailureListener(logTag, errorTag));
    }
}
