/*
 * Carries a cradle's firmware version and serial number across a Parcel. Both are strings written
 * and read in that order, and either may be null.
 */
package com.symbol.emdk.emdkservice.cradle;

import android.os.Parcel;
import android.os.Parcelable;

/** What the EMDK service reports of the cradle a device sits in. */
public class SvcCradleInfo implements Parcelable {
    public String firmwareVersion;
    public String serialNumber;

    public SvcCradleInfo() {
    }

    private SvcCradleInfo(Parcel in) {
        firmwareVersion = in.readString();
        serialNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firmwareVersion);
        out.writeString(serialNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcCradleInfo from a parcel. newArray gives a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcCradleInfo> CREATOR = new Parcelable.Creator<SvcCradleInfo>() {
        public SvcCradleInfo createFromParcel(Parcel in) {
            return new SvcCradleInfo(in);
        }

        public SvcCradleInfo[] newArray(int size) {
            return new SvcCradleInfo[size];
        }
    };
}
