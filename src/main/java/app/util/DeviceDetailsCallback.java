/*
 * Reacts to the outcome of a device-details request. Both paths first dismiss the progress
 * indicator. On success it shows the message as a short toast and refreshes the details. On
 * failure it builds error texts from the code and hands the first two to the activity.
 */
package app.util;

import android.widget.Toast;

import com.zebra.mdna.dg.DeviceDetailsActivity;

public class DeviceDetailsCallback implements ResultCallback3 {
    public final DeviceDetailsActivity activity;
    public DeviceDetailsCallback(final DeviceDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String message) {
        DeviceGuardianUtils.dismissProgress(activity);
        Toast.makeText(activity, message, 0).show();
        DeviceDetailsActivity.refreshDetails(activity);
    }

    @Override
    public void onFailure(int code, String message) {
        DeviceGuardianUtils.dismissProgress(activity);
        // The first element is passed as the error title slot and the second as the body slot.
        final String[] errorTexts = new ErrorMessages2().buildErrorTexts(code, "");
        DeviceDetailsActivity.showError(activity, code, errorTexts[0], errorTexts[1]);
    }
}
