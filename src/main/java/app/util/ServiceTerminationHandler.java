/*
 * When the tracking service terminates, this logs a built message under the service's log tag,
 * then chooses a shutdown path by scanner status. If checkScannerStatus is false, it stops local
 * tracking, releases local resources and stops foreground work, in that order. Otherwise it
 * removes the Firestore device sync listeners, restarts that sync and stops remote tracking.
 */
package app.util;

import com.zebra.mdna.dg.TrackingService;

public class ServiceTerminationHandler implements TerminationListener {
    public final TrackingService service;

    public ServiceTerminationHandler(TrackingService service) {
        this.service = service;
    }

    @Override
    public void onTerminate() {
        String tag = TrackingService.logTag;
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff9cbc);
        short step = (short) (MersenneTwister.getSeedInt() ^ 0xffffe2f3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            CharCodec codec = CharCodec.forChar(nextChar);
            // Each character's code is shifted up by (i * step XOR key).
            codes[i] = codec.peek((i * step ^ key) + codec.codeOf(nextChar));
            i++;
        }
        Logger3.log(tag, new String(codes, 0, i));
        // Chooses between tearing down local work and resetting the remote sync.
        if (!AppPreferences2.checkScannerStatus()) {
            TrackingService.stopLocalTracking(this.service);
            TrackingService.releaseLocalResources(this.service);
            TrackingService.stopForegroundWork(this.service);
        } else {
            FirestoreDeviceSync.getInstance().removeListeners();
            FirestoreDeviceSync.getInstance().restart();
            TrackingService.stopRemoteTracking(this.service);
        }
        // Runs on both branches, so the receiver is unregistered whatever the scanner status.
        TrackingService.getDlrReceiver(this.service).unregister(this.service);
    }
}
