/*
 * Carries one decoded label, its data and its label type, across a Parcel. Both strings are
 * written and read in the same order, data first, and either may be null.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/** One decoded label of a scan: its data and label type. */
public class SvcScanData implements Parcelable {
    public String data;
    public String labelType;

    public SvcScanData() {
    }

    private SvcScanData(Parcel in) {
        data = in.readString();
        labelType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(data);
        out.writeString(labelType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcScanData from a parcel. newArray gives a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcScanData> CREATOR = new Parcelable.Creator<SvcScanData>() {
        public SvcScanData createFromParcel(Parcel in) {
            return new SvcScanData(in);
        }

        public SvcScanData[] newArray(int size) {
            return new SvcScanData[size];
        }
    };
}
