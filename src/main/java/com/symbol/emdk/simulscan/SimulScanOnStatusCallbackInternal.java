/*
 * Binder stub the service calls with a reader's state change. It wraps the status in one
 * SimulScanStatusData and hands that same object to every listener in the reader's
 * statusListenerCallbacks.
 */
package com.symbol.emdk.simulscan;

import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanStatusData;

import java.util.List;

/** Receives a reader's state changes from the EMDK service and hands them to the reader's status listeners. */
public class SimulScanOnStatusCallbackInternal extends ISvcSimulScanReaderStatusCallback.Stub {
    public final SimulScanReader reader;

    public SimulScanOnStatusCallbackInternal(SimulScanReader reader) {
        this.reader = reader;
    }

    @Override
    public void onSSDCStatus(SvcSimulScanStatusData statusData) {
        List<SimulScanReader.StatusListerner> listeners = reader.statusListenerCallbacks;
        // A null list or a null status drops the event; the list is read once, so a change to the
        // field during delivery is not seen.
        if (listeners == null || statusData == null) {
            return;
        }
        SimulScanStatusData status = new SimulScanStatusData(statusData);
        for (SimulScanReader.StatusListerner listener : listeners) {
            listener.onStatus(status);
        }
    }
}
