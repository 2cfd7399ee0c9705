/*
 * Describes one SAM slot for transfer over Binder: its index, presence status, type and version
 * string. Setters fill an instance before writeToParcel flattens it, and the Parcel constructor
 * rebuilds it by reading the three ints and then the string. That read order matches the write
 * order rather than the field declaration order, and the two methods must stay in step or every
 * later read shifts.
 */
package com.symbol.emdk.emdkservice.sam;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcSAMInfo implements Parcelable {

    public int samIndex;
    public String samVersion;
    public int samPresenseStatus;
    public int samType;

    public void setSamIndex(int samIndex) {
        this.samIndex = samIndex;
    }

    public void setSamPresenseStatus(int samPresenseStatus) {
        this.samPresenseStatus = samPresenseStatus;
    }

    public void setSamType(int samType) {
        this.samType = samType;
    }

    public void setSamVersion(String samVersion) {
        this.samVersion = samVersion;
    }

    public int getSamIndex() {
        return samIndex;
    }

    public int getSamPresenseStatus() {
        return samPresenseStatus;
    }

    public int getSamType() {
        return samType;
    }

    /**
     * Meant to be followed by the setters; until they run, the ints are 0 and samVersion is null.
     */
    public SvcSAMInfo(){
    }

    public SvcSAMInfo(Parcel in) {
        samIndex = in.readInt();
        samPresenseStatus = in.readInt();
        samType = in.readInt();
        // The string is read last because writeToParcel writes it last.
        samVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(samIndex);
        dest.writeInt(samPresenseStatus);
        dest.writeInt(samType);
        // Parcel.writeString accepts null and readString then returns null, so a missing version
        // survives the round trip.
        dest.writeString(samVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SvcSAMInfo> CREATOR = new Creator<SvcSAMInfo>() {
        @Override
        public SvcSAMInfo createFromParcel(Parcel in) {
            return new SvcSAMInfo(in);
        }

        @Override
        public SvcSAMInfo[] newArray(int size) {
            return new SvcSAMInfo[size];
        }
    };

}
