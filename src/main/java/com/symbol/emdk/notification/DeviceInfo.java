/*
 * Copies one service-side notification device entry into the library's types: its index, name,
 * connection flag and identifier. updateDeviceInfo does the copy for the constructor and can also
 * refresh an existing instance.
 */
package com.symbol.emdk.notification;

import com.symbol.emdk.emdkservice.notification.SvcNotificationDeviceInfo;

/** A notification device, as the EMDK service lists it. */
public class DeviceInfo {
    public int deviceIndex;
    public String friendlyName;
    public NotificationManager.DeviceIdentifier deviceIdentifier;
    public boolean isConnected;

    public DeviceInfo(SvcNotificationDeviceInfo svcDeviceInfo) {
        updateDeviceInfo(svcDeviceInfo);
    }

    public void updateDeviceInfo(SvcNotificationDeviceInfo svcDeviceInfo) {
        deviceIndex = svcDeviceInfo.deviceIndex;
        friendlyName = svcDeviceInfo.friendlyName;
        // The service sends the identifier as an ordinal: 0 gives DEFAULT, 1 gives
        // BLUETOOTH_IMAGER_RS5100, and any other number throws ArrayIndexOutOfBoundsException.
        deviceIdentifier = NotificationManager.DeviceIdentifier.values()[svcDeviceInfo.deviceIdentifier];
        isConnected = svcDeviceInfo.isConnected;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public NotificationManager.DeviceIdentifier getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
