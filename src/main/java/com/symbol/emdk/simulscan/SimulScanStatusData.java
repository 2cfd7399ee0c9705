package com.symbol.emdk.simulscan;

import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanStatusData;

/** A SimulScan reader's state change, handed to the reader's status listeners. */
public class SimulScanStatusData {
    public final SvcSimulScanStatusData serviceStatus;

    public SimulScanStatusData(SvcSimulScanStatusData serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
