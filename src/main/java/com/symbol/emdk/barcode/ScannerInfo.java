package com.symbol.emdk.barcode;

import com.symbol.emdk.emdkservice.barcode.SvcScannerInfo;

/** A scanner of the device, as the EMDK service lists it. */
public class ScannerInfo {
    public int deviceIndex;
    public String friendlyName;
    public boolean isConnected;

    public ScannerInfo(SvcScannerInfo svcScannerInfo) {
        deviceIndex = svcScannerInfo.deviceIndex;
        friendlyName = svcScannerInfo.friendlyName;
        isConnected = svcScannerInfo.isConnected;
    }
}
