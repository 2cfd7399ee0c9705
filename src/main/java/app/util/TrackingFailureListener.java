/*
 * Task failure callback that logs a message text, the exception message and the stored device
 * record id under TrackingService's log tag, passing level 4 to Logger3. It does not rethrow or
 * retry.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import com.zebra.mdna.dg.TrackingService;

public class TrackingFailureListener  implements OnFailureListener {
    public final String deviceRecordId;
    
    public TrackingFailureListener(final String deviceRecordId) {
        this.deviceRecordId = deviceRecordId;
    }
    
    @Override
    public void onFailure(Exception exception) {
        // A null exception message is rendered as "null" by the string concatenation.
        Logger3.log(TrackingService.logTag,
                CryptoUtils.decodeString("",
                (short)(ClockSeedSource.getSeedInt() ^ 0xffffe63a), (short)(ClockSeedSource.getSeedInt() ^ 0xffffeaa3)) + exception.getMessage() + this.deviceRecordId, 4);
    }
}
