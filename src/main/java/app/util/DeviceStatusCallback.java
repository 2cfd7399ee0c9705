/*
 * Handles the result of a device state update for a details screen. On success it logs at verbose
 * level and passes the new state to the activity. On failure it logs the code and status, builds
 * error texts from the code and a fallback message, and passes them to the activity.
 */
package app.util;

import android.util.Log;

import com.zebra.mdna.dg.DeviceDetailsActivity;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;

public class DeviceStatusCallback implements Callback4<String> {

    public final DeviceDetailsActivity activity;
    public final int deviceState;

    public DeviceStatusCallback(DeviceDetailsActivity activity, int deviceState) {
        this.activity = activity;
        this.deviceState = deviceState;
    }

    @Override
    public void onSuccess(String s) {
        Logger3.logWithLevel(activity.tag, String.format("", DeviceGuardianUtils.lastThreeChars(activity.macAddress), deviceState), Log.VERBOSE);
        Logger3.log(activity.tag, "");
        DeviceDetailsActivity.onDeviceStateUpdated(activity, deviceState);
    }

    @Override
    public void onFailure(int code, String status) {
        Logger3.log(activity.tag, "");
        Logger3.logWithLevel(activity.tag, String.format("", deviceState,
                DeviceGuardianUtils.lastThreeChars(activity.macAddress), code, status), Log.VERBOSE);
        // Entries 0 and 1 of the returned array are both passed on, so buildErrorTexts must return
        // at least two strings.
        String[] errorInfo =
                new ErrorMessages2()
                        .buildErrorTexts(code, DeviceGuardianApp.appContext.getString(R.string.device_status_not_updated));
        DeviceDetailsActivity.onDeviceStateUpdateFailed(activity, code, errorInfo[0], errorInfo[1]);
    }
}
