/*
 * Initializes the service's serial feature on construction and uninitializes it in release,
 * passing the same enhancedFeatures value both times. Any failure to initialize throws, so a
 * manager that is constructed has its feature initialized.
 */
package com.symbol.emdk.serialcomm;

import android.content.Context;
import android.os.RemoteException;

import com.symbol.emdk.EMDKServiceConnection;

/** The serial port feature: joins the EMDK service's serial ports for this app. */
public class SerialCommManager {
    public final Context context;
    public final EMDKServiceConnection emdkServiceConnection;
    public final boolean enhancedFeatures;

    /**
     * The public entry uses the plain feature set (false); the constructor that takes the flag is
     * package-private, and SerialComm uses it.
     */
    public SerialCommManager(Context context, EMDKServiceConnection emdkServiceConnection) throws SerialCommException {
        this(context, emdkServiceConnection, false);
    }

    SerialCommManager(Context context, EMDKServiceConnection emdkServiceConnection, boolean enhancedFeatures) throws SerialCommException {
        this.context = context;
        this.emdkServiceConnection = emdkServiceConnection;
        this.enhancedFeatures = enhancedFeatures;
        // Each failure gets its own result: no connection gives EMDK_NOT_OPENED, a RemoteException
        // gives FAILURE, and any other non-SUCCESS code is mapped by SerialCommUtils.getResult.
        if (!emdkServiceConnection.isServiceConnected()) {
            throw new SerialCommException(SerialCommResults.EMDK_NOT_OPENED);
        }
        int result;
        try {
            result = emdkServiceConnection.getService().sciIntialize(enhancedFeatures);
        } catch (RemoteException e) {
            throw new SerialCommException(SerialCommResults.FAILURE);
        }
        if (result != SerialCommResults.SUCCESS.getValue()) {
            throw new SerialCommException(SerialCommUtils.getResult(result));
        }
    }

    public void release() {
        // With the service disconnected, nothing is sent and the call returns quietly.
        if (emdkServiceConnection.isServiceConnected()) {
            try {
                emdkServiceConnection.getService().sciUnIntialize(enhancedFeatures);
            } catch (RemoteException ignored) {
                // the service is gone
            }
        }
    }
}
