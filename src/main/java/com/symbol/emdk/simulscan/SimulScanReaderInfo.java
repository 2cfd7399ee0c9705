package com.symbol.emdk.simulscan;

/** A SimulScan reader of the device, by its index at the EMDK service. */
public class SimulScanReaderInfo {
    public int readerIndex;
}
