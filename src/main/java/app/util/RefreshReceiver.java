package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Tells a {@link PeriodicRefresher} whether the device runs on its battery: the refresher's refresh is
 * scheduled only then, and cancelled once the device is plugged in.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final PeriodicRefresher refresher;

    public RefreshReceiver(PeriodicRefresher refresher, Object unused) {
        this.refresher = refresher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PeriodicRefresher.ACTION.equals(intent.getAction())) {
            boolean onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
            PeriodicRefresher.handlerOf(refresher).post(() -> PeriodicRefresher.applyScheduled(refresher, onBattery));
        }
    }
}
