/*
 * Handles completion of a Firebase sign-in for the admin login screen. On success it logs and
 * calls onSignedIn with the email. On failure it logs the exception message, calls onSignInFailed
 * and shows the localized failure text plus that message in the status view. Either way, a
 * progress dialog that is still showing is then dismissed and the dismissal logged. Log texts are
 * produced at run time from strings and keys derived from a seed.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.zebra.mdna.dg.AdminLoginActivity;
import com.zebra.mdna.dg.R;

public class SignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final AdminLoginActivity activity;
    public final String email;

    public SignInCompleteListener(final AdminLoginActivity activity,
                                  final String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // This log line is written before the result is checked, so it appears for every
        // completion.
        Logger3.log(AdminLoginActivity.TAG,ApkPathResolver.decodeText("",(short) (XorShiftState.seedValue() ^ 0xffffe3be)));
        if (task.isSuccessful()) {
            String tag = AdminLoginActivity.TAG;
            short key = (short) (SeedProvider.seedValue() ^ 0xffffb97c);
            // decode the message text
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Each code point is shifted back by the key plus its position, within its
                // CharCodec index space.
                codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + i));
                i++;
            }
            Logger3.log(tag, new String(codes, 0, i));
            AdminLoginActivity.onSignedIn(activity,email);
        } else {
            Logger3.log(AdminLoginActivity.TAG,StringDecoderC.decodeKeyed("", (short) (KeyProviderC.seedValue() ^ 0xffffc5ad), (short) (KeyProviderC.seedValue() ^ 0xffff889c)));
            String tag = AdminLoginActivity.TAG;
            StringBuilder builder = new StringBuilder();
            short key = (short) (SeededRandom.nextInt() ^ 0xfffff409);
            short offset = (short) (SeededRandom.nextInt() ^ 0xffffd899);
            // decode the message text
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Here the shift goes forward by the key plus the position, less the offset.
                codes[i] = mapper.fromIndex(key + i + mapper.toIndex(codePoint) - offset);
                i++;
            }
            // Logged at level 4, with the task's exception message appended to the decoded prefix.
            Logger3.logAtLevel(tag, builder.append(new String(codes, 0, i)).append(task.getException().getMessage()).toString(), 4);
            AdminLoginActivity.onSignInFailed(activity);
            // The status text is the localized failure string followed directly by the exception
            // message, with no separator.
            AdminLoginActivity.getStatusView(activity).setText((activity).getString(R.string.login_failed_exclamation)+task.getException().getMessage());
        }
        // Runs after both branches. The null check covers a dialog that was never created, and the
        // isShowing check means the log line is written only when a dismissal actually happens.
        if (activity.progressDialog != null) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                String tag = AdminLoginActivity.TAG;
                short key = (short) (SeedGenerator.getSeed() ^ 0xffffddd4);
                short offset = (short) (SeedGenerator.getSeed() ^ 0xffffbfb0);
                // decode the message text
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    // Shifted back by the key plus the position, and then by the offset.
                    codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + i) - offset);
                    i++;
                }
                Logger3.log(tag, new String(codes, 0, i));
            }
        }
    }
}
