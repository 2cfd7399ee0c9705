/*
 * Reacts to AltBeacon ranging callbacks by keeping beacons whose RSSI meets a stored threshold and
 * acting only when that kept set differs from the one saved earlier. While the scanner preference
 * is on, it records seen times for the kept UUIDs and compares them with the saved ranged beacons.
 * If they differ, it saves the new set and then, after a network check, either schedules a detail
 * fetch or reports the UUIDs as offline. An empty callback clears the saved set. Separately, a
 * stored flag starts a second pass that hands qualifying UUIDs to BeaconSync on every callback,
 * empty or not.
 */
package app.util;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

/**
 * RangeNotifier that keeps ranged beacons at or above a minimum RSSI and passes them on.
 */
public class BeaconRangeNotifier implements RangeNotifier {

    public final BeaconNotifier owner;

    public BeaconRangeNotifier(final BeaconNotifier notifier) {
        owner = notifier;
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        // The scanner setting is read twice, once for the log and once for the branch, so a change
        // between the two reads can make the log disagree with the path taken.
        String message = "" + AppPreferences2.isScannerEnabled(BeaconNotifier.getContext(owner));
        String tag = "";
        Logger3.log(tag, message, 0);
        if (AppPreferences2.isScannerEnabled(BeaconNotifier.getContext(owner))) {
            if (!beacons.isEmpty()) {
                Logger3.log(tag, "", 0);
                // The saved list is read before anything is written, so the comparison below is
                // made against the previous callback's result.
                List<Beacon> previous = AppPreferences2.getRangedBeacons(BeaconNotifier.getContext(owner));
                ArrayList<String> added = new ArrayList<>();
                List<Beacon> result = new ArrayList<>();
                // Keep only beacons at or above the minimum RSSI
                for (Beacon beacon : beacons) {
                    if (beacon.getRssi() >= AppPreferences2.getIntValue(BeaconNotifier.getContext(owner),
                            "")) {
                        result.add(beacon);
                        added.add(beacon.getId1().toUuid().toString());
                    }
                }
                // Seen times are updated for every kept UUID, even when the set turns out
                // unchanged and nothing else happens.
                BeaconNotifier.updateSeenTimesOf(owner, added);
                // Only go on when the set of beacons changed
                boolean resultSame = BeaconNotifier.isSameBeaconSetOf(owner, added, previous);
                Logger3.log(tag, "" + resultSame, 0);
                if (!resultSame) {
                    // The beacons are saved before the asynchronous network check, so a later
                    // callback already compares against this set.
                    BeaconNotifier.saveRangedBeaconsOf(owner, result);

                    DeviceGuardianUtils.checkNetworkState(BeaconNotifier.getContext(owner), networkStateMatches -> {
                        if (networkStateMatches) {
                            final Handler handler = new Handler();
                            final Runnable runnable = () -> BeaconNotifier.fetchBeaconDetailsOf(owner,
                                    added, (int) System.currentTimeMillis());
                            // The fetch runs one second later on the handler's looper and gets the
                            // current time cast to int as its last argument.
                            handler.postDelayed(runnable, 1000L);
                        } else {
                            BeaconNotifier.notifyOfflineBeaconsOf(owner, added);
                        }
                    });
                }
            } else {
                Logger3.log(tag, "", 0);
                // Passing null clears the stored ranged beacons, so the next non-empty callback
                // always counts as a changed set.
                BeaconNotifier.saveRangedBeaconsOf(owner, null);
            }
        }
        // This branch does not depend on the scanner setting, and the filter below uses its own
        // threshold with -100 as the fallback.
        if (AppPreferences2.getFlag(BeaconNotifier.getContext(owner), "")) {
            DeviceGuardianUtils.checkNetworkState(BeaconNotifier.getContext(owner), networkStateMatches -> {
                // Add beacons at or above the minimum RSSI to the list to fetch
                ArrayList<String> beaconsToFetch = new ArrayList<>();
                for (Beacon beacon : beacons) {
                    if (beacon.getRssi() >= AppPreferences2.getIntValueOrDefault(BeaconNotifier.getContext(owner),
                            "", -100)) {
                        beaconsToFetch.add(beacon.getId1().toUuid().toString());
                    }
                }
                BeaconSync.fetchBeacons(beaconsToFetch, true);
            });
        }
    }
}
