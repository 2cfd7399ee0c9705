/*
 * Opens the serial feature through the parent constructor with the caller's enhancedFeatures flag,
 * then keeps the port's friendly and system names. release is inherited and uninitializes with
 * that same flag.
 */
package com.symbol.emdk.serialcomm;

import android.content.Context;

import com.symbol.emdk.EMDKServiceConnection;

/** One serial port, opened with the EMDK service's enhanced serial features. */
public class SerialComm extends SerialCommManager {
    public final String friendlyName;
    public final String portName;

    public SerialComm(Context context, EMDKServiceConnection emdkServiceConnection, boolean enhancedFeatures,
                      String friendlyName, String portName) throws SerialCommException {
        super(context, emdkServiceConnection, enhancedFeatures);
        this.friendlyName = friendlyName;
        this.portName = portName;
    }
}
