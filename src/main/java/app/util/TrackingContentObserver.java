/*
 * Watches the global device-name setting for a TrackingService and, on each reported change, logs
 * it and reschedules the service's scan runnable. registerForDeviceNameChange and
 * unRegisterForDeviceNameChange are paired through the service's ContentResolver, and callbacks
 * arrive through the Handler given to the constructor. For a non-null uri, any pending scan on the
 * service handler is removed before a single new one is posted, so repeated changes keep pushing
 * the scan back.
 */
package app.util;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.zebra.mdna.dg.TrackingService;

import java.util.concurrent.TimeUnit;

public class TrackingContentObserver extends ContentObserver {
    public final TrackingService service;

    /**
     * The Handler passed to ContentObserver selects the thread that onChange runs on.
     */
    public TrackingContentObserver(final TrackingService service, Handler handler) {
        super(handler);

        this.service = service;
    }

    /** Watches the device-name setting (Settings.Global.DEVICE_NAME). */
    public void registerForDeviceNameChange() {
        // Passing false observes only the exact setting uri, not uris beneath it.
        service.getContentResolver().registerContentObserver(
                android.provider.Settings.Global.getUriFor(android.provider.Settings.Global.DEVICE_NAME), false, this);
    }

    public void unRegisterForDeviceNameChange() {
        // Removes this observer from the resolver; without this call, change callbacks keep
        // arriving after the service is done with them.
        service.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        DebugLog.log(TrackingService.logTag,
                StringDecoder.decodeWithDoubleKey("", (short) (OffsetSeed.get() ^ 0xffffbe49))
                + selfChange + StringDecoder.decodeWithTable("", (short) (HashSeed.get() ^ 0x7e8b)) + uri, 0);
        // A null uri skips both the extra logging and the rescheduling.
        if (uri != null) {
            // An extra log line is written when the uri is one of two known uris.
            boolean knownUri = uri.toString()
                    .equals(TextDecoder.decodeStringWithKey("",
                    (short) (TableSeed.get() ^ 0xffffd8a3)));
            // The second comparison runs only when the first fails, so knownUri is true if either
            // uri matches.
            if (!knownUri) {
                String uriText = uri.toString();
                short uriKey = (short) (HashSeed.get() ^ 0x7f28);
                int[] uriCodes = new int[""
                        .length()];
                CharReader uriReader = new CharReader("");
                int uriLength = 0;
                while (uriReader.hasNext()) {
                    int codePoint = uriReader.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    uriCodes[uriLength] = mapper.fromValue(uriKey + uriKey + uriKey + uriLength + mapper.toValue(codePoint));
                    uriLength++;
                }
                knownUri = uriText.equals(new String(uriCodes, 0, uriLength));
            }
            // A match only adds a log line; the scan is rescheduled whether or not the uri is
            // known.
            if (knownUri) {
                short matchBase = (short) (OffsetSeed.get() ^ 0xffffe951);
                short matchShift = (short) (OffsetSeed.get() ^ 0xffff807c);
                int[] matchCodes = new int[""
                        .length()];
                CharReader matchReader = new CharReader("");
                int matchLength = 0;
                while (matchReader.hasNext()) {
                    int codePoint = matchReader.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    matchCodes[matchLength] = mapper.fromValue(matchBase + matchLength + mapper.toValue(codePoint) + matchShift);
                    matchLength++;
                }
                DebugLog.log(TrackingService.logTag, new String(matchCodes, 0, matchLength), 0);
            }
            // Cancelling pending posts of the same runnable first means this path leaves at most
            // one scan queued.
            TrackingService.getServiceHandler(service).removeCallbacks(TrackingService.getScanRunnable(service));
            short restartKey = (short) (StartSeed.get() ^ 0xffffc3a3);
            int[] restartCodes = new int[""
                    .length()];
            CharReader restartReader = new CharReader("");
            int restartLength = 0;
            while (restartReader.hasNext()) {
                int codePoint = restartReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                restartCodes[restartLength] = mapper.fromValue(restartKey + restartLength + mapper.toValue(codePoint));
                restartLength++;
            }
            DebugLog.logMessage(TrackingService.logTag, new String(restartCodes, 0, restartLength));
            // Run the task again 30 seconds after the last change.
            TrackingService.getServiceHandler(service).postDelayed(TrackingService.getScanRunnable(service), TimeUnit.SECONDS.toMillis(30L));
        }
    }
}
