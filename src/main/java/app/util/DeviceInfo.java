/*
 * Builds a fresh HashMap of seven facts on each call. Battery level and charging come from the
 * DeliveryRecord that DeviceStateManager holds, and lastSeen is the moment of collection.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** What TrackingRunnable reports of this device on each scan: model, serial, OS, name, battery and the time. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static Map<String, Object> collectDeviceInfo(Context context) {
        DeliveryRecord battery = DeviceStateManager.getInstance().getDeviceInfo();
        Map<String, Object> info = new HashMap<>();
        info.put("model", Build.MODEL);
        // This is Build.UNKNOWN when the serial can't be read.
        info.put("serialNumber", DeviceInfoCollector.getSerialNumber(context));
        info.put("osVersion", Build.VERSION.RELEASE);
        // Settings.Global gives null when no device name is set, and the HashMap keeps that null.
        info.put("deviceName", DeviceInfoCollector.getGlobalSetting(context));
        // This is -1 when battery status, level or scale is unavailable. For example, level 45 on
        // scale 200 gives 45 * 100 / 200 = 22.
        info.put("batteryLevel", battery.getPrimaryValue());
        info.put("charging", battery.getSecondaryValue());
        info.put("lastSeen", System.currentTimeMillis());
        return info;
    }
}
