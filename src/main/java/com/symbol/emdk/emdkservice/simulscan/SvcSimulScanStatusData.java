/*
 * Carries a reader's friendly name and state across a binder call. writeToParcel writes the name
 * and then the state, and the private Parcel constructor behind CREATOR reads them in that same
 * order, which both sides must keep.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

/** A SimulScan reader's state change. */
public class SvcSimulScanStatusData implements Parcelable {
    public String friendlyName;
    public int state;

    /**
     * Leaves friendlyName null and state 0 until they are set.
     */
    public SvcSimulScanStatusData() {
    }

    private SvcSimulScanStatusData(Parcel in) {
        friendlyName = in.readString();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(friendlyName);
        out.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SvcSimulScanStatusData> CREATOR = new Parcelable.Creator<SvcSimulScanStatusData>() {
        public SvcSimulScanStatusData createFromParcel(Parcel in) {
            return new SvcSimulScanStatusData(in);
        }

        public SvcSimulScanStatusData[] newArray(int size) {
            return new SvcSimulScanStatusData[size];
        }
    };
}
