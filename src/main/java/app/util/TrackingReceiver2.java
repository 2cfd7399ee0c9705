/*
 * Broadcast receiver bound to one TrackingService. On each broadcast it logs a decoded message,
 * then posts a device scan followed by a location scan to that service. It does not read the
 * intent's contents or the context.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zebra.mdna.dg.TrackingService;

public class TrackingReceiver2 extends BroadcastReceiver {

    public final TrackingService service;

    public TrackingReceiver2(final TrackingService trackingService) {
        this.service = trackingService;
    }

    @Override
    public void onReceive(final Context ctxt, final Intent i) {
        Logger3.info(TrackingService.logTag,
                KeyNameLookupD.decodeWithKeyPair("", (short) (MersenneTwister.getSeedInt() ^ 0xffff89a6), (short) (MersenneTwister.getSeedInt() ^ 0xffffb66d)));

        TrackingService.postDeviceScan(service);
        TrackingService.postLocationScan(service);
    }
}
