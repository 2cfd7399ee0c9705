package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zebra.mdna.dg.TrackingService;

/** 
 * Listener that logs the successful storing of a Device Record
 */
public class DeviceRecordSuccessListener implements OnSuccessListener<Void>
{
    /* the id of the stored Device Record */
    public final String deviceRecordId;

    public DeviceRecordSuccessListener(final String deviceRecordID)
    {
        deviceRecordId = deviceRecordID;
    }

    @Override
    public void onSuccess(Void aVoid)
    {
        Logger3.logWithLevel(TrackingService.logTag, ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xffffffec)) + deviceRecordId, 0);
    }
}
