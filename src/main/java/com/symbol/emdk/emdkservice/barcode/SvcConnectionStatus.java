/*
 * Pairs a scanner's info with whether it connected or disconnected, and moves that pair across a
 * Parcel. The nested SvcScannerInfo is written by its own writeToParcel and read back through its
 * CREATOR, followed by the state as an int.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/** A scanner that the EMDK service saw connect or disconnect. */
public class SvcConnectionStatus implements Parcelable {
    public enum ConnectionState { CONNECTED, DISCONNECTED }

    public SvcScannerInfo scannerInfo;
    public ConnectionState connectionState;

    public SvcConnectionStatus(SvcScannerInfo scannerInfo, ConnectionState connectionState) {
        this.scannerInfo = scannerInfo;
        this.connectionState = connectionState;
    }

    private SvcConnectionStatus(Parcel in) {
        // The nested info is read in place with no presence marker, which matches writeToParcel.
        // That method calls scannerInfo.writeToParcel, so scannerInfo must be non-null when the
        // status is written.
        scannerInfo = SvcScannerInfo.CREATOR.createFromParcel(in);
        // The state travels as its ordinal, CONNECTED as 0 and DISCONNECTED as 1. Reordering the
        // enum changes the meaning on the reading side, and an int outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        connectionState = ConnectionState.values()[in.readInt()];
    }

    public SvcScannerInfo getScannerInfo() {
        return scannerInfo;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        scannerInfo.writeToParcel(out, flags);
        out.writeInt(connectionState.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SvcConnectionStatus> CREATOR = new Parcelable.Creator<SvcConnectionStatus>() {
        public SvcConnectionStatus createFromParcel(Parcel in) {
            return new SvcConnectionStatus(in);
        }

        public SvcConnectionStatus[] newArray(int size) {
            return new SvcConnectionStatus[size];
        }
    };
}
