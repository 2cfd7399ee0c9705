/*
 * Success callback for a task with no result value that writes one log line under
 * TrackingService's tag. The line joins fixed texts with the record id and the parameter name,
 * which appears twice.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zebra.mdna.dg.TrackingService;

public class TrackingSuccessListener implements OnSuccessListener<Void> {

    public final String recordId;
    public final String paramName;

    public TrackingSuccessListener(final String recordId, final String paramName) {
        this.recordId = recordId;
        this.paramName = paramName;
    }

    @Override
    public void onSuccess(Void unused) {
        // The trailing 1 is passed through to Logger3.log; logging is the only thing that happens
        // on success, and failures never reach this listener.
        Logger3.log(
                TrackingService.logTag,
                LegacyUtils.decodeStringOffset(
                        "",
                        (short) (KeyProviderE.getKey() ^ 0x3e2b)
                )
                        + recordId
                        + StringDecoderC.decodeWithRange(
                                "",
                                (short) (KeyProviderE.getKey() ^ 0x3a04),
                                (short) (KeyProviderE.getKey() ^ 0x5121)
                        )
                        + paramName
                        + AppUtils.decodeString(
                                "",
                                (short) (AppSeedSource.getSeed() ^ 0xffff8207)
                        )
                        + paramName,
                1
        );
    }
}
