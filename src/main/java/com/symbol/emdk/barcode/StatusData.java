package com.symbol.emdk.barcode;

/** A scanner's state, handed to its status listeners. */
public class StatusData {
    public enum ScannerStates { IDLE, SCANNING }

    public String friendlyName;
    public ScannerStates scannerState;

    public ScannerStates getState() {
        return scannerState;
    }
}
