/*
 * Holds notification helpers: a map from integer result codes to NotificationResults, built once
 * in the static initializer, and a toggle that adds or removes a device in the supported-device
 * list of the NotificationManager held in a static field.
 */
package com.symbol.emdk.notification;

import android.util.Log;

import app.util.CharCursor;
import app.util.RandomBits;
import app.util.Utf8Category;

import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {

    public static String TAG;
    public static Map<Integer, NotificationResults> notificationResultsLookUp;

    public static NotificationResults getNotificationResult(int result) {
        // Codes with no entry fall back to UNDEFINED rather than null.
        NotificationResults nResult = notificationResultsLookUp.get(result);
        return nResult != null ? nResult : NotificationResults.UNDEFINED;
    }

    /**
     * Update device in supported list based on isConnected status
     */
    public static void updateSupportedList(DeviceInfo device, boolean isConnected) {
        // check if the device is present in list
        for (DeviceInfo deviceInfo : NotificationManager.notificationManager.supportedDevices) {

            // Devices are matched by friendly name ignoring case, and a matching entry is removed
            // whatever isConnected says.
            if (deviceInfo.friendlyName.equalsIgnoreCase(device.friendlyName)) {
                // Its present, so remove it from the list
                NotificationManager.notificationManager.supportedDevices.remove(deviceInfo);
                // Returning right after the remove keeps the for-each loop from calling next on a
                // list changed under it, which for standard lists throws
                // ConcurrentModificationException.
                return;
            }
        }
        // Not present, so the device is added with its connection status
        device.isConnected = isConnected;
        NotificationManager.notificationManager.supportedDevices.add(device);
    }

    static {
        // Decode the log tag
        TAG = "";
        short key = (short) (RandomBits.seedValue() ^ 0x55e1);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codePoints[count] = category.encode(key + key + key + count + category.decode(codePoint));
            count++;
        }
        TAG = new String(codePoints, 0, count);
        try {
            NotificationResults[] resultArray = NotificationResults.values();
            notificationResultsLookUp = new HashMap<>(resultArray.length);
            for (NotificationResults result : resultArray) {
                // If two constants share a getValue, the later one in declaration order replaces
                // the earlier one in the map.
                notificationResultsLookUp.put(result.getValue(), result);
            }
        } catch (Exception e) {
            // A failure here may leave the map null or partly filled, and the failure is only
            // logged.
            Log.e(TAG, "" + e.getMessage());
        }
    }
}
