/*
 * Carries a SimulScan reader's index and friendly name across a Parcel, written and read in the
 * same order with the int first and the string second.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

/** A SimulScan reader the EMDK service offers. */
public class SvcSimulScanDeviceInfo implements Parcelable {
    public int deviceIndex;
    public String friendlyName;

    public SvcSimulScanDeviceInfo() {
    }

    private SvcSimulScanDeviceInfo(Parcel in) {
        deviceIndex = in.readInt();
        friendlyName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(deviceIndex);
        out.writeString(friendlyName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcSimulScanDeviceInfo from a parcel. newArray
     * gives a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcSimulScanDeviceInfo> CREATOR = new Parcelable.Creator<SvcSimulScanDeviceInfo>() {
        public SvcSimulScanDeviceInfo createFromParcel(Parcel in) {
            return new SvcSimulScanDeviceInfo(in);
        }

        public SvcSimulScanDeviceInfo[] newArray(int size) {
            return new SvcSimulScanDeviceInfo[size];
        }
    };
}
