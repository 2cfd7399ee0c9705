/*
 * Reacts to a boolean availability change for the admin login screen by logging the new value.
 * When the value is true and a sign-in client exists, it signs that client out, logs a second
 * message and sets the stored signed-in user role to 0.
 */
package app.util;

import com.zebra.mdna.dg.AdminLoginActivity;

public class AdminLoginCallback implements BooleanListener {

    public final AdminLoginActivity activity;

    public AdminLoginCallback(final AdminLoginActivity adminLoginActivity) {
        activity = adminLoginActivity;
    }

    @Override
    public void onChanged(final boolean available) {
        Logger3.debug(AdminLoginActivity.TAG, StringDecoderC.decode(
                "",
                (short) (ShiftSeed.value() ^ 0x690), (short) (ShiftSeed.value() ^ 0x6d38))
                + available);
        // getSignInClient is read twice, once for the null check and once for signOut, so the
        // check only covers the second call if both calls return the same client.
        if (available && AdminLoginActivity.getSignInClient() != null) {
            AdminLoginActivity.getSignInClient().signOut();
            String tag = AdminLoginActivity.TAG;
            short key = (short) (XorSeed.value() ^ 0xffffad4b);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Each output code point is the input code point's value plus the key plus its
                // index i. The array is sized to the input's length, and new String uses only the
                // i entries filled.
                codes[i] = mapper.fromValue(key + i + mapper.toValue(codePoint));
                i++;
            }
            Logger3.log(tag, new String(codes, 0, i), 0);
            // The role is reset only on this signed-out path; a false signal leaves the role
            // untouched.
            AdminLoginActivity.setSignedInUserRole(0);
        }

    }

}
