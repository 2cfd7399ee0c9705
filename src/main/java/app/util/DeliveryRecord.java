package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery part of a DLR report for DeviceStateManager: the level (percent), whether the device is plugged in,
 * and when the last report was delivered. A report is due once AlertManager.intervalMinutes have passed since.
 */
public class DeliveryRecord {

    public final DeviceStateManager owner;
    public long lastDelivery = System.currentTimeMillis();

    public DeliveryRecord(DeviceStateManager owner) {
        this.owner = owner;
    }

    private static Intent batteryStatus() {
        Context context = DeviceStateManager.appContext;
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** The battery level in percent, -1 when unknown. */
    public int getPrimaryValue() {
        Intent status = batteryStatus();
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** Whether the device is plugged in. */
    public boolean getSecondaryValue() {
        Intent status = batteryStatus();
        return status != null && status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /** When the last report was delivered (milliseconds). */
    public long getTertiaryValue() {
        return lastDelivery;
    }

    /** A report is due when the interval has passed since the last one; the new one counts as delivered. */
    public boolean isDeliveryDue() {
        long now = System.currentTimeMillis();
        if (now - lastDelivery < AlertManager.intervalMinutes * 60000L) {
            return false;
        }
        lastDelivery = now;
        return true;
    }
}
