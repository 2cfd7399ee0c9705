/*
 * Joins the EMDK service's notification feature and keeps track of what this app opened through
 * it. The constructor initializes the feature and records itself in the static
 * notificationManager. getSupportedDevicesInfo refills supportedDevices from the service, and
 * getDevice opens only devices found by that last refresh, adding each one to the static
 * createdDevices. All connection listeners share one service callback, registered with the first
 * listener and removed with the last. release undoes this: it releases the opened devices, drops
 * the callback, uninitializes the feature and clears the static reference.
 */
package com.symbol.emdk.notification;

import android.content.Context;
import android.os.RemoteException;

import com.symbol.emdk.EMDKServiceConnection;
import com.symbol.emdk.emdkservice.notification.SvcNotificationDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The notification feature: lists the notification devices the EMDK service offers (e.g. a ring
 * scanner's LED, beeper and vibrator), opens them and passes on their connection changes.
 */
public class NotificationManager {
    public enum ConnectionState { CONNECTED, DISCONNECTED }

    public enum DeviceIdentifier { DEFAULT, BLUETOOTH_IMAGER_RS5100 }

    public interface NotificationDeviceConnectionListener {
        void onConnectionChange(DeviceInfo deviceInfo, ConnectionState connectionState);
    }

    /**
     * Each successful constructor sets this, so it holds the newest manager; release clears it
     * only when it points to that manager.
     */
    public static NotificationManager notificationManager;
    /**
     * Static, so it gathers the devices opened through any manager. Being copy-on-write, the loop
     * in release iterates over a snapshot.
     */
    public static final List<NotificationDevice> createdDevices = new CopyOnWriteArrayList<>();

    public final Context context;
    public final EMDKServiceConnection emdkServiceConnection;
    public final List<DeviceInfo> supportedDevices = new CopyOnWriteArrayList<>();
    /**
     * Null means there is no listener and no registered service callback. It becomes a list with
     * the first listener and goes back to null with the last.
     */
    public List<NotificationDeviceConnectionListener> notificationDeviceConnectionListeners = null;
    public final NotificationConnectionCallbackInternal connectionCallback = new NotificationConnectionCallbackInternal(this);

    public NotificationManager(Context context, EMDKServiceConnection emdkServiceConnection) throws NotificationException {
        this.context = context;
        this.emdkServiceConnection = emdkServiceConnection;
        if (!emdkServiceConnection.isServiceConnected()) {
            throw new NotificationException(NotificationResults.FAILURE);
        }
        int result;
        try {
            result = emdkServiceConnection.getService().nfnInitialize();
        } catch (RemoteException e) {
            throw new NotificationException(NotificationResults.FAILURE);
        }
        // The static reference is set only after the service reports SUCCESS, so a failed
        // construction leaves it unchanged.
        if (result != NotificationResults.SUCCESS.getValue()) {
            throw new NotificationException(DeviceUtils.getNotificationResult(result), result);
        }
        notificationManager = this;
    }

    /** The devices the service offers now; empty when it can't be asked. */
    public List<DeviceInfo> getSupportedDevicesInfo() {
        // Cleared first, so a failed or disconnected query leaves an empty list, and getDevice
        // then finds nothing.
        supportedDevices.clear();
        if (emdkServiceConnection.isServiceConnected()) {
            try {
                List<SvcNotificationDeviceInfo> devices = emdkServiceConnection.getService().nfnGetSupportedDevicesInfo();
                if (devices != null) {
                    for (SvcNotificationDeviceInfo device : devices) {
                        supportedDevices.add(new DeviceInfo(device));
                    }
                }
            } catch (RemoteException ignored) {
                // no answer: no devices
            }
        }
        // Returns a copy, so the caller's list stays as it is when the next call clears and
        // refills supportedDevices.
        return new ArrayList<>(supportedDevices);
    }

    /** Opens the supported device with this identifier. */
    public NotificationDevice getDevice(DeviceIdentifier deviceIdentifier) throws NotificationException {
        // Searches only the list from the last getSupportedDevicesInfo call; before any such call
        // the list is empty and this method throws FAILURE.
        for (DeviceInfo deviceInfo : supportedDevices) {
            if (deviceInfo.deviceIdentifier == deviceIdentifier) {
                // Starts as FAILURE so that a RemoteException falls through to the throw below.
                int result = NotificationResults.FAILURE.getValue();
                try {
                    result = emdkServiceConnection.getService().nfnGetDevice(deviceInfo.deviceIndex);
                } catch (RemoteException ignored) {
                    // answered as a failure below
                }
                if (result != NotificationResults.SUCCESS.getValue()) {
                    throw new NotificationException(DeviceUtils.getNotificationResult(result), result);
                }
                NotificationDevice device = new NotificationDevice(deviceInfo, context, emdkServiceConnection);
                // Recorded so that release can release it; a second call with the same identifier
                // opens and records another instance.
                createdDevices.add(device);
                return device;
            }
        }
        throw new NotificationException(NotificationResults.FAILURE);
    }

    public void addConnectionListener(NotificationDeviceConnectionListener listener) {
        // The service callback is registered only here, when the list is created, so one
        // registration serves all later listeners.
        if (notificationDeviceConnectionListeners == null) {
            notificationDeviceConnectionListeners = new CopyOnWriteArrayList<>();
            if (emdkServiceConnection.isServiceConnected()) {
                try {
                    emdkServiceConnection.getService().nfnAddConnectionListener(connectionCallback);
                } catch (RemoteException ignored) {
                    // no answer: no connection events
                }
            }
        }
        if (!notificationDeviceConnectionListeners.contains(listener)) {
            notificationDeviceConnectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(NotificationDeviceConnectionListener listener) {
        if (notificationDeviceConnectionListeners == null) {
            return;
        }
        notificationDeviceConnectionListeners.remove(listener);
        // Once the last listener is gone, the list returns to null and the callback is removed, so
        // a later add registers it again.
        if (notificationDeviceConnectionListeners.isEmpty()) {
            notificationDeviceConnectionListeners = null;
            unregisterConnectionCallback();
        }
    }

    private void unregisterConnectionCallback() {
        if (emdkServiceConnection.isServiceConnected()) {
            try {
                emdkServiceConnection.getService().nfnRemoveConectionListener(connectionCallback);
            } catch (RemoteException ignored) {
                // the service is gone with its listeners
            }
        }
    }

    /** Releases the devices this manager opened and leaves the service's notification feature. */
    public void release() {
        // Devices are released first, while the service's notification feature is still
        // initialized; an exception from one device does not stop the others.
        for (NotificationDevice device : createdDevices) {
            try {
                device.release();
            } catch (NotificationException ignored) {
                // released on our side all the same
            }
        }
        if (notificationDeviceConnectionListeners != null) {
            notificationDeviceConnectionListeners = null;
            unregisterConnectionCallback();
        }
        if (emdkServiceConnection.isServiceConnected()) {
            try {
                emdkServiceConnection.getService().nfnUnInitialize();
            } catch (RemoteException ignored) {
                // the service is gone
            }
        }
        supportedDevices.clear();
        if (notificationManager == this) {
            notificationManager = null;
        }
    }
}
