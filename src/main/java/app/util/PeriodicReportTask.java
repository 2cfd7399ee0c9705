/*
 * Runs on a timer to log the stored connection state and, when charging is first seen, to record
 * state 2 and report a device event. Each run rebuilds the shared last tag from a decoded prefix
 * plus the current state and writes it to the log and to a file log. Only after that does it check
 * the charging condition. The static last tag and the app context reached through the owner are
 * shared with RefreshTimer.
 */
package app.util;

import com.zebra.mdna.dg.TrackingService;

import java.util.TimerTask;

public class PeriodicReportTask extends TimerTask{

    public final RefreshTimer owner;

    public PeriodicReportTask(final RefreshTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RefreshTimer.setLastTag(StringDecoderC.decodeWithDelta("",
            (short) (SeededRandom.nextInt() ^ 0xffffb3e3),
            (short) (SeededRandom.nextInt() ^ 0xffffb937)) +
            AppPreferences2.getConnectionState(RefreshTimer.getAppContext(owner)));

        final String lastTag = RefreshTimer.getLastTag();
        final String TAG = AppUtils.decodeString("", (short) (KeyProviderE.nextKey() ^ 0x711b));
        Logger3.log(TAG, lastTag);
        FileLogger.writeLog(TAG + RefreshTimer.getLastTag());

        // report once when charging is detected and the stored state is not yet 2
        if (AppPreferences2.getConnectionState(RefreshTimer.getAppContext(owner)) != 2
                && AppPreferences2.isCharging(RefreshTimer.getAppContext(owner))) {
            short base = (short) (SeededRandom.nextInt() ^ 0xffffb267);
            short step = (short) (SeededRandom.nextInt() ^ 0xffff8b1d);
            // build the tag from its encoded code points
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                // Each code point moves forward by the table key for its position XOR (2*base +
                // position*step). By precedence the XOR covers that whole sum.
                codePoints[count] = mapper.fromIndex((keys[count % keys.length] ^ base + base + count * step) + index);
                count++;
            }
            RefreshTimer.setLastTag(new String(codePoints, 0, count));
            Logger3.log(TAG, RefreshTimer.getLastTag());
            FileLogger.writeLog(TAG + RefreshTimer.getLastTag());
            // The state is saved before the event is reported, so even if the report throws, the
            // block does not repeat on later runs.
            AppPreferences2.saveConnectionState(RefreshTimer.getAppContext(owner), 2);
            TrackingService.reportDeviceEventChangeForAutomation(RefreshTimer.getAppContext(owner));
        }
    }
}
