/*
 * Initializes the service's SimulScan feature when constructed and uninitializes it in release; a
 * constructor that returns means the service answered SUCCESS.
 */
package com.symbol.emdk.simulscan;

import android.content.Context;
import android.os.RemoteException;

import com.symbol.emdk.EMDKServiceConnection;

/** The SimulScan feature: joins the EMDK service's SimulScan readers for this app. */
public class SimulScanManager {
    public final Context context;
    public final EMDKServiceConnection emdkServiceConnection;

    public SimulScanManager(Context context, EMDKServiceConnection emdkServiceConnection) throws SimulScanException {
        this.context = context;
        this.emdkServiceConnection = emdkServiceConnection;
        // Failures are told apart: no connection gives EMDK_NOT_OPENED, and a RemoteException
        // gives FAILURE.
        if (!emdkServiceConnection.isServiceConnected()) {
            throw new SimulScanException(SimulScanResults.EMDK_NOT_OPENED);
        }
        int result;
        try {
            result = emdkServiceConnection.getService().ssdcIntialize();
        } catch (RemoteException e) {
            throw new SimulScanException(SimulScanResults.FAILURE);
        }
        if (result != SimulScanResults.SUCCESS.getValue()) {
            // Maps the service's code by value: 6 becomes FAILED_TO_LOAD_TEMPLATE, and a code with
            // no constant, such as 9, becomes FAILURE.
            throw new SimulScanException(SimulScanResults.getSimulScanResult(result));
        }
    }

    public void release() {
        // When the service is disconnected, this does nothing.
        if (emdkServiceConnection.isServiceConnected()) {
            try {
                emdkServiceConnection.getService().ssdcUnIntialize();
            } catch (RemoteException ignored) {
                // the service is gone
            }
        }
    }
}
