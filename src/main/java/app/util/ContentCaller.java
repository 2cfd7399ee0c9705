package app.util;

import android.content.Context;

import com.zebra.mdna.dg.TrackingService;

/** Reads whether a user is checked in on the device (the stored login answer) and reports it with the device. */
public class ContentCaller {

    public void fetchAndReport(Context context) {
        boolean checkedIn = DeviceGuardianUtils.getConnectionStatus(context) == ConnectionStatus.CONNECTED;
        TrackingService.reportCheckInOutData(context, checkedIn);
    }
}
