package com.symbol.emdk.simulscan;

import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanData;

/** The processed result of a SimulScan read, handed to the reader's data listeners. */
public class SimulScanData {
    public final SvcSimulScanData serviceData;

    public SimulScanData(SvcSimulScanData serviceData) {
        this.serviceData = serviceData;
    }
}
