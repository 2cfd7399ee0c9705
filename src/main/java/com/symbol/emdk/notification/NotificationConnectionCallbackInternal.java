/*
 * Receives admin connection changes from the service over Binder and hands each one to a new
 * thread. That thread converts the status and device info into client-side types and calls each
 * registered connection listener of the given NotificationManager. Because each event gets its own
 * thread, listeners can see events from separate callbacks in any order.
 */
package com.symbol.emdk.notification;

import android.os.RemoteException;
import android.util.Log;

import app.util.ApkPathResolver;
import app.util.XorShiftState;

import com.symbol.emdk.emdkservice.notification.IAdminConnectionCallback;
import com.symbol.emdk.emdkservice.notification.SvcAdminConnectionStatus;

/**
 * 		NotificationConnectionCallbackInternal.java
 * 		The class implements the IAdminConnnectionCallback.Stub, which will be received connection status changes
 */

public class NotificationConnectionCallbackInternal extends IAdminConnectionCallback.Stub{

    public static String TAG = ApkPathResolver.decodeText("", (short)(XorShiftState.seedValue() ^ 0xffffc465));
    public NotificationManager notificationManager;

    /**
     * Constructor
     */
    public NotificationConnectionCallbackInternal(NotificationManager notificationMngr) {
        notificationManager = notificationMngr;
    }

    /**
     * A callback triggered when a connection is established or disconnected
     * @param connStatus  a reference to SvcAdminConnectionStatus object
     */
    @Override
    public void onConnectionChange(SvcAdminConnectionStatus connStatus) throws RemoteException {
        // The Binder call returns as soon as the thread starts, keeping listener code off the
        // Binder thread.
        ConnectionCallbackThread callbackThread = new ConnectionCallbackThread(notificationManager, connStatus);
        callbackThread.start();
    }

    /**
     * Thread class to call the listener's callback in new thread
     */
    public class ConnectionCallbackThread extends Thread {
        public SvcAdminConnectionStatus threadedConnectionStatus;
        public NotificationManager threadedBarcodeManager = null;
        public ConnectionCallbackThread(NotificationManager nm, SvcAdminConnectionStatus connStatus) {
            // If either argument is null, both fields stay null, so run fails at its first
            // dereference and only logs the exception.
            if(nm!=null&&connStatus!=null) {
                threadedConnectionStatus = connStatus;
                threadedBarcodeManager = nm;
            }
        }
        @Override
        public void run() {
            try {
                //  Converting SvcAdminConnectionStatus.ConnectionState to NotificationManager.ConnectionState
                NotificationManager.ConnectionState conntState = NotificationManager.ConnectionState.values()[threadedConnectionStatus.getConnectionState().ordinal()];
                //  Converting SvcNotificationDeviceInfo to DeviceInfo
                DeviceInfo deviceInfo = new DeviceInfo(threadedConnectionStatus.getSvcNotificationDeviceInfo());
                if (threadedBarcodeManager.notificationDeviceConnectionListeners != null) {
                    for (NotificationManager.NotificationDeviceConnectionListener connListener:
                            threadedBarcodeManager.notificationDeviceConnectionListeners) {
                        // Null entries are skipped, but an exception from one listener ends the
                        // loop, so the remaining listeners miss this event.
                        if(connListener != null) {
                            connListener.onConnectionChange(deviceInfo, conntState);
                        }
                    }
                }
            }
            catch (Exception e) {
                Log.e(TAG, ""+e.getMessage());
            }

        }
    }
}
