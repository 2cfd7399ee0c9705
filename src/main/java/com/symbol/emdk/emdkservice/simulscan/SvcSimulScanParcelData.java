/*
 * Bundles a result id with an optional file descriptor and an optional data object for a Parcel.
 * Each optional part is marked with a 1 or 0 flag so the reader knows whether a value follows.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public class SvcSimulScanParcelData implements Parcelable {

    //results id
    public int id = 0;
    //parcel data
    public ParcelFileDescriptor pfd = null;
    //aidl data
    public SvcSimulScanData aidlData = null;

    public SvcSimulScanParcelData() {

    }

    public SvcSimulScanParcelData(Parcel in) {
        id = in.readInt();
        // Only a flag of exactly 1 means a value follows; any other int leaves the field null and
        // reads nothing more for it.
        if (in.readInt() == 1) {
            pfd = (ParcelFileDescriptor) in.readValue(ParcelFileDescriptor.class.getClassLoader());
        }
        if (in.readInt() == 1) {
            aidlData = (SvcSimulScanData) in.readValue(SvcSimulScanData.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // Example: id 7, pfd null and aidlData set are written as 7, 0, 1, then the aidlData
        // value.
        arg0.writeInt(id);
        if (pfd != null) {
            arg0.writeInt(1);
            arg0.writeValue(pfd);
        } else {
            arg0.writeInt(0);
        }
        if (aidlData != null) {
            arg0.writeInt(1);
            arg0.writeValue(aidlData);
        } else {
            arg0.writeInt(0);
        }
    }

    public static final Creator<SvcSimulScanParcelData> CREATOR = new Creator<SvcSimulScanParcelData>() {

        public SvcSimulScanParcelData createFromParcel(Parcel source) {
            return new SvcSimulScanParcelData(source);
        }

        public SvcSimulScanParcelData[] newArray(int size) {
            return new SvcSimulScanParcelData[size];
        }
    };

}
