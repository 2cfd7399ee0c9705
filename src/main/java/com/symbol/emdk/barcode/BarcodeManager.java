/*
 * Sets up the barcode side of a connected EMDK service. The constructor initializes the service's
 * scanner support, copies its supported devices into ScannerInfo objects, registers a connection
 * callback, and then publishes itself in the static barcodeManager field. Construction throws
 * ScannerException when the service is not connected, when initialization returns a code other
 * than SUCCESS, or when a remote call throws RemoteException. release removes the callback and
 * uninitializes while the service is still connected, then always clears the local lists and, when
 * it points here, the static field.
 */
package com.symbol.emdk.barcode;

import android.content.Context;
import android.os.RemoteException;

import com.symbol.emdk.EMDKServiceConnection;
import com.symbol.emdk.emdkservice.IEMDKService;
import com.symbol.emdk.emdkservice.barcode.SvcScannerInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The barcode feature: the device's scanners, kept in step with the EMDK service's connection events. */
public class BarcodeManager {
    public enum ConnectionState { CONNECTED, DISCONNECTED }

    public interface ScannerConnectionListener {
        void onConnectionChange(ScannerInfo scannerInfo, ConnectionState connectionState);
    }

    /**
     * Holds the last manager whose constructor completed. release clears it only while it still
     * points to that manager, so releasing an older manager leaves a newer one in place.
     */
    public static BarcodeManager barcodeManager;

    public final Context context;
    public final EMDKServiceConnection emdkServiceConnection;
    public final List<ScannerInfo> supportedScanners = new CopyOnWriteArrayList<>();
    public final List<ScannerConnectionListener> connectionListenerCallbacks = new CopyOnWriteArrayList<>();
    /**
     * This callback object is registered in the constructor and removed in release. Both calls
     * pass the same object, so the removal matches the registration.
     */
    public final ConnectionCallbackInternal connectionCallback = new ConnectionCallbackInternal(this);

    public BarcodeManager(Context context, EMDKServiceConnection emdkServiceConnection) throws ScannerException {
        this.context = context;
        this.emdkServiceConnection = emdkServiceConnection;
        if (!emdkServiceConnection.isServiceConnected()) {
            throw new ScannerException(ScannerResults.FAILURE);
        }
        IEMDKService service = emdkServiceConnection.getService();
        try {
            int result = service.scnIntialize();
            if (result != ScannerResults.SUCCESS.getValue()) {
                // The exception carries both the ScannerResults mapped by ScannerUtils and the raw
                // code the service returned.
                throw new ScannerException(ScannerUtils.getScannerResult(result), result);
            }
            // Scanners are listed once at construction, and this list is not refreshed here.
            for (SvcScannerInfo info : service.scnGetSupportedDevicesInfo()) {
                supportedScanners.add(new ScannerInfo(info));
            }
            service.scnAddConnectionListener(connectionCallback);
        } catch (RemoteException e) {
            throw new ScannerException(ScannerResults.FAILURE);
        }
        // The field is set only after every step above has succeeded, so a constructor that throws
        // leaves the previous value in place.
        barcodeManager = this;
    }

    public void release() {
        if (emdkServiceConnection.isServiceConnected()) {
            try {
                // Removing the callback uses the same connectionCallback object that the
                // constructor registered, and it runs before the service is uninitialized.
                emdkServiceConnection.getService().scnRemoveConectionListener(connectionCallback);
                emdkServiceConnection.getService().scnUnIntialize();
            } catch (RemoteException ignored) {
                // the service is gone: nothing left to release there
            }
        }
        supportedScanners.clear();
        connectionListenerCallbacks.clear();
        if (barcodeManager == this) {
            barcodeManager = null;
        }
    }
}
