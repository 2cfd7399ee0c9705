/*
 * Binder stub the service calls with a reader's processed data. It wraps the parcel's aidlData in
 * one SimulScanData and passes that same object to each listener in the reader's
 * dataListenerCallbacks.
 */
package com.symbol.emdk.simulscan;

import com.symbol.emdk.EMDKServiceConnection;
import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanParcelData;

import java.util.List;

/** Receives a reader's processed data from the EMDK service and hands it to the reader's data listeners. */
public class SimulScanOnDataCallbackInternal extends ISvcSimulScanProcessedDataCallback.Stub {
    public final SimulScanReader reader;
    public final EMDKServiceConnection emdkServiceConnection;

    public SimulScanOnDataCallbackInternal(SimulScanReader reader, EMDKServiceConnection emdkServiceConnection) {
        this.reader = reader;
        this.emdkServiceConnection = emdkServiceConnection;
    }

    @Override
    public void onSSDCData(SvcSimulScanParcelData parcelData) {
        // The list is read once into a local, so replacing the reader's field during delivery does
        // not affect this pass.
        List<SimulScanReader.DataListerner> listeners = reader.dataListenerCallbacks;
        // With no listener list or no data, the event is dropped.
        if (listeners == null || parcelData == null) {
            return;
        }
        SimulScanData data = new SimulScanData(parcelData.aidlData);
        for (SimulScanReader.DataListerner listener : listeners) {
            listener.onData(data);
        }
    }
}
