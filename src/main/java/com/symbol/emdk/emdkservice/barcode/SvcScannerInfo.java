/*
 * Carries a scanner's index, friendly name and connected flag across a Parcel. The three fields
 * are written and read in the same order: int, string, then the flag as an int.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/** A scanner the EMDK service offers, by index and friendly name. */
public class SvcScannerInfo implements Parcelable {
    public int deviceIndex;
    public String friendlyName;
    public boolean isConnected;

    public SvcScannerInfo() {
    }

    private SvcScannerInfo(Parcel in) {
        deviceIndex = in.readInt();
        friendlyName = in.readString();
        // The flag travels as 1 for true and 0 for false, and any value other than 1 reads back as
        // false.
        isConnected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(deviceIndex);
        out.writeString(friendlyName);
        out.writeInt(isConnected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcScannerInfo from a parcel. newArray gives a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcScannerInfo> CREATOR = new Parcelable.Creator<SvcScannerInfo>() {
        public SvcScannerInfo createFromParcel(Parcel in) {
            return new SvcScannerInfo(in);
        }

        public SvcScannerInfo[] newArray(int size) {
            return new SvcScannerInfo[size];
        }
    };
}
