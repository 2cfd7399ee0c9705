package app.util;

import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;

/**
 * The advertising-set callback of {@link BeaconAdvertiser} (API 26 and later): the beacon counts as advertised
 * once its set has started, and no longer once the set has stopped.
 */
public class AdvertisingCallback extends AdvertisingSetCallback {

    @Override
    public void onAdvertisingSetStarted(AdvertisingSet advertisingSet, int txPower, int status) {
        Logger3.log(BeaconAdvertiser.logTag, "" + status, status == ADVERTISE_SUCCESS ? 0 : 4);
        BeaconAdvertiser.setAdvertisingState(status == ADVERTISE_SUCCESS);
    }

    @Override
    public void onAdvertisingSetStopped(AdvertisingSet advertisingSet) {
        BeaconAdvertiser.setAdvertisingState(false);
    }
}
