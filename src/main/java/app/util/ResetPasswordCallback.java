/*
 * Handles the outcome of a password reset started from AdminLoginActivity. Both paths log and hide
 * the activity's progress view first. On success the result is shown only for a non-null response
 * that reports success. On failure showResetResult is called with false and the error text.
 */
package app.util;

import com.zebra.mdna.dg.AdminLoginActivity;

public class ResetPasswordCallback implements Callback4<ApiResponse> {
    public final AdminLoginActivity activity;

    public ResetPasswordCallback(final AdminLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        Logger3.debug(AdminLoginActivity.TAG, JarVerifier.decodeWithTable("", (short) (KeyProviderE.value() ^ 0x7d93)));
        // Progress is hidden before the response check, so it clears even for a null or
        // unsuccessful response.
        AdminLoginActivity.hideProgress(activity, activity.progressView);
        Logger3.log(AdminLoginActivity.TAG, AppUtils.decodeStringWithKey("", (short) (KeyProviderE.value() ^ 0x5f18)) + response, 1);
        // A null or unsuccessful response is only logged; nothing is shown to the user.
        if (response != null && response.getSuccess()) {
            Logger3.log(AdminLoginActivity.TAG, LegacyUtils.decodeStringOffset("", (short) (KeyProviderC.value() ^ -219)), 1);
            AdminLoginActivity.showResetResult(activity, response.getSuccess(), response.getMessage());
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {
        String tag = AdminLoginActivity.TAG;
        // The debug text shifts each code point of a literal by key plus position and then adds
        // offset, both derived from KeyProviderA.
        short key = (short) (KeyProviderA.value() ^ 0xffff9a19);
        short offset = (short) (KeyProviderA.value() ^ 0xffff9426);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.of(codePoint);
            decoded[i] = shifter.encode(shifter.decode(codePoint) - (key + i) + offset);
            i++;
        }
        Logger3.debug(tag, new String(decoded, 0, i));
        AdminLoginActivity.hideProgress(activity, activity.progressView);
        // Logs the status code and the error, each after a decoded text fragment.
        Logger3.log(AdminLoginActivity.TAG, LegacyUtils.decodeStringShift("", (short) (KeyProviderC.value() ^ 0xffffdbb9)) + statusCode + JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderC.value() ^ 0xffff8bee)) + error, 1);
        // Passes false whatever the statusCode, so every failure shows as a failed reset.
        AdminLoginActivity.showResetResult(activity, false, error);
    }
}
